/*
 * Receives a tap on a push notification, pulls the payload out of the message body, hands it to
 * ToolsInitializer.handlePushMessage and closes itself.
 */
package com.belvoro.player.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.belvoro.player.utils.manager.ToolsInitializer;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotifyActivity extends UmengNotifyClickActivity {
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        com.blankj.utilcode.util.LogUtils.d("onMessage", intent);
        String message = intent.getStringExtra("body");
        try {
            JSONObject body = new JSONObject(message);
            JSONObject jsonExtra = body.getJSONObject("extra");
            // optString yields an empty string when the inner extra is absent, and then the whole
            // extra object is passed as JSON instead.
            String extra = jsonExtra.optString("extra");
            ToolsInitializer.handlePushMessage(PushNotifyActivity.this,
                    TextUtils.isEmpty(extra) ? jsonExtra.toString() : extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing succeeded.
        this.finish();
    }
}
