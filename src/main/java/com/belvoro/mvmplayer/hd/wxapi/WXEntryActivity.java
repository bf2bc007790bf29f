/*
 * Intercepts WeChat requests of type 4 that arrive as ShowMessageFromWX: it logs the message
 * description plus the app-extend object's extInfo and filePath. When extInfo is non-empty, it
 * opens a movie-info view intent built from extInfo and finishes without passing the request on.
 * Every other request, including one with empty extInfo, falls through to the parent callback
 * activity's onReq.
 */
package com.belvoro.mvmplayer.hd.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onReq(BaseReq req) {
        if (req != null && req.getType() == 4) {
            Log.d("WXCallbackActivity", req.getType() + "");

            if(req instanceof ShowMessageFromWX.Req) {
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
                WXMediaMessage wxMsg = showReq.message;
                WXAppExtendObject appExtendObject = (WXAppExtendObject) wxMsg.mediaObject;

                StringBuffer msg = new StringBuffer();
                msg.append("description: ");
                msg.append(wxMsg.description);
                msg.append("\n");
                msg.append("extInfo: ");
                msg.append(appExtendObject.extInfo);
                msg.append("\n");
                msg.append("filePath: ");
                msg.append(appExtendObject.filePath);

                Log.d("WXCallbackActivity", msg.toString());

                if (!TextUtils.isEmpty(appExtendObject.extInfo)) {
                    // extInfo is appended unchanged as the mid query value of the view intent.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belvoro://movieinfo?mid="+appExtendObject.extInfo));
                    try {
                        startActivity(intent);
                    }catch (Exception e) {
                        Log.e("WXEntryActivity", e.toString());
                    }
                    finish();
                    return;
                }
            }
        }
        super.onReq(req);
    }
}
