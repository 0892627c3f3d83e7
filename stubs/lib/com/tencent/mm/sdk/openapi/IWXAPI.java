// Stand-in for the WeChat SDK's IWXAPI: hands an Intent's WeChat response (if any) to the handler.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
