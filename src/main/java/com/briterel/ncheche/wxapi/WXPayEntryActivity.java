/*
 * Receives WeChat payment results and rebroadcasts them inside this app. onCreate and onNewIntent
 * both hand the delivered intent to the WeChat API, which calls back onResp. onResp maps the
 * result code to -1, -2 or 0, sends it as the errCode extra of a "we.chat.pay" broadcast, then
 * closes the activity.
 */
package com.briterel.ncheche.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.briterel.ncheche.constant.Constants;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    private IWXAPI api;
    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        // Must run before onNewIntent, which uses api without a null check.
        api = WXAPIFactory.createWXAPI(this, Constants.AppID_WEIXIN);
        api.handleIntent(this.getIntent(), this);


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the one just handled.
        this.setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("tag", "onPayFinish, errCode = 1");

    }

    @Override
    public void onResp(BaseResp resp) {
        // Forward the pay result code to listeners
        switch (resp.errCode){
            case -1:
                // setPackage limits delivery to receivers in this app.
                sendBroadcast(new Intent("we.chat.pay").setPackage(getPackageName()).putExtra("errCode",-1));
                break;
            case -2:
                sendBroadcast(new Intent("we.chat.pay").setPackage(getPackageName()).putExtra("errCode",-2));
                break;
            case 0:
                sendBroadcast(new Intent("we.chat.pay").setPackage(getPackageName()).putExtra("errCode",0));
                break;
            // Any other code, for example -5, falls here and is broadcast as -1, so listeners only
            // ever see -1, -2 or 0.
            default:
                sendBroadcast(new Intent("we.chat.pay").setPackage(getPackageName()).putExtra("errCode",-1));
                break;
        }
        this.finish();

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly; returning true marks the key as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
                return true;
            } catch (Exception e) {
                return super.onKeyDown(keyCode, event);
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
