/*
 * Turns a location result into a statistics event with scene id 26 and saves it through
 * DatabaseManager.
 */
package com.belvoro.player.activity;

import android.os.Build;
import android.text.TextUtils;

import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.LocationUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取定位结果后保存埋点数据
 *
 */
class HomeLocationCallback implements LocationUtils.LocationCallback {
    final HomeActivity activity;
    HomeLocationCallback(HomeActivity a) { activity = a; }

    @Override
    public void onLocation(int type, double latitude, double longitude, String area) {
        // Only type 0 results are recorded; any other type returns without saving.
        if (type != 0) {
            return;
        }
        //保存埋点事件（scene_id=26）
        //event_params:scene_id,latitude,longitude,area,identifier,channel,appver
        JSONObject jsonObject = null;
        // If a put throws, the stack trace is printed and the partly filled object is still saved
        // below.
        try {
            jsonObject = new JSONObject();
            jsonObject.put("scene_id", "26");
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("area", area);
            jsonObject.put("identifier", Build.MODEL);
            String channel = com.leon.channel.helper.ChannelReaderUtil.getChannel(App.getInstance());
            // An empty channel is reported as "website".
            if (TextUtils.isEmpty(channel)) {
                jsonObject.put("channel", "website");
            } else {
                jsonObject.put("channel", channel);
            }
            // The app version is a fixed string, not read from the package.
            jsonObject.put("appver", "1.2.3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DatabaseManager.saveEvent(jsonObject);
    }
}
