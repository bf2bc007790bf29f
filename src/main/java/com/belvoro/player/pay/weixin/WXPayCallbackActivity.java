/*
 * Exists only long enough to pass one WeChat result on. onCreate gets the pay manager and its app
 * id, and the SDK's handleIntent parses the intent and calls back onReq or onResp. onResp reports
 * payment results and then finishes, as does onCreate when there is no manager. The screen
 * therefore never stays open after it has handled a response.
 */
package com.belvoro.player.pay.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat opens with the result of a payment (registered as
 * <application id>.wxapi.WXPayEntryActivity): hands the result to WxPayManager and closes.
 */
public class WXPayCallbackActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxPayManager manager = WxPayManager.getInstance();
        // Without a payment started in this process there is no one to tell.
        if (manager == null) {
            finish();
            return;
        }
        // The api object is created with the manager's app id so the SDK can read the intent;
        // wxapi stays null when onCreate returns early.
        wxapi = WXAPIFactory.createWXAPI(this, manager.getAppId());
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this instance is reused.
        setIntent(intent);
        // Skips an instance whose onCreate returned early without creating wxapi.
        if (wxapi != null) {
            wxapi.handleIntent(intent, this);
        }
    }

    /**
     * Requests from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are passed on; any other response type just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayManager manager = WxPayManager.getInstance();
            // The extData sent with the order comes back in the PayResp and is handed over before
            // the result code, so the manager already has it when onPayResult runs.
            manager.setExtData(this, ((PayResp) resp).extData);
            manager.onPayResult(resp.errCode);
        }
        finish();
    }
}
