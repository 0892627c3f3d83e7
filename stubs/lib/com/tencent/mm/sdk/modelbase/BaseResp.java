// Stand-in for the WeChat SDK's BaseResp: a response WeChat hands back (errCode 0 ok, -1 error, -2 cancelled),
// carried in an Intent's extras (wx_resp_errcode, wx_resp_errstr, wx_resp_type).
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public class BaseResp {
    public static final String EXTRA_ERRCODE = "wx_resp_errcode";
    public static final String EXTRA_ERRSTR = "wx_resp_errstr";
    public static final String EXTRA_TYPE = "wx_resp_type";

    public int errCode;
    public String errStr;
    private int type;

    public int getType() {
        return type;
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(EXTRA_ERRCODE);
        errStr = bundle.getString(EXTRA_ERRSTR);
        type = bundle.getInt(EXTRA_TYPE);
    }
}
