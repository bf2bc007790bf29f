/*
 * Uploads locally stored events to the statistics server in batches, each batch holding one user's
 * events. onHandleWork records the sync start time and device code, then either waits for a
 * location fix through SyncLocationListener or calls syncPendingEvents directly. syncPendingEvents
 * picks the next batch and uploadEvents posts it. SyncDataCallback then deletes the sent rows and
 * calls syncPendingEvents again, so the chain runs until no events from before the start time
 * remain. hasLocation, latitude and longitude are set by the location listener and read when each
 * request is built.
 */
package com.belvoro.player.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.belvoro.player.config.App;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalEventModel;
import com.belvoro.player.daogen.LocalEventModelDao;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.LocationUtils;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.utils.RxSchedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步用户数据服务
 */
public class SyncDataService extends androidx.core.app.JobIntentService {
    public static final int JOB_ID = 10;
    public static final long TWO_DAYS_MILLIS = 172800000L;

    static String EXTRA_HAS_LOCATION_PERMISSION = "hasLocationPermission";
    boolean hasLocation = false;
    double latitude;
    double longitude;
    /**
     * Events created after this moment are left for a later run, so rows written during the sync
     * do not prolong it.
     */
    private long lastSyncTime;
    private String activeDeviceCode;


    public static void enqueue(Context context, boolean hasLocationPermission) {
        Intent intent = new Intent(context, SyncDataService.class);
        intent.putExtra(EXTRA_HAS_LOCATION_PERMISSION, hasLocationPermission);

        enqueueWork(context, SyncDataService.class,
                JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        lastSyncTime = System.currentTimeMillis();
        activeDeviceCode = new PreferenceStore().withName("runRecordStore").getString("activeDeviceCode");
        boolean hasLocationPermission = false;
        if (intent != null) {
            hasLocationPermission = intent.getBooleanExtra(EXTRA_HAS_LOCATION_PERMISSION, false);
        }
        // 定位请求已发起时，由定位回调继续同步
        if (hasLocationPermission && LocationUtils.requestLocation(this, new SyncLocationListener(this))) {
            return;
        }
        syncPendingEvents();
    }

    final void syncPendingEvents() {
        // Reads at most 1000 events created at or before lastSyncTime, sorted by uid and then by
        // creation time, so each user's events are next to each other.
        List<LocalEventModel> models = DatabaseManager.getInstance().getDaoSession().getLocalEventModelDao()
                .queryBuilder()
                .where(LocalEventModelDao.Properties.createTime.le(lastSyncTime))
                .orderAsc(LocalEventModelDao.Properties.uid)
                .orderAsc(LocalEventModelDao.Properties.createTime)
                .limit(1000)
                .list();
        if (ListUtils.isNotEmpty(models)) {
            // 按用户分批上传，每次只上传同一用户的事件
            for (int i = 0; i < models.size(); i++) {
                // The batch ends at the first index whose uid differs from the next one, with null
                // uids treated as empty. Example: uids a, a, b give a batch of the first two. If
                // all uids match, the whole list is sent when the loop reaches its last index.
                if (i + 1 < models.size()) {
                    String uid = models.get(i).getUid();
                    String nextUid = models.get(i + 1).getUid();
                    if (uid == null) {
                        uid = "";
                    }
                    if (nextUid == null) {
                        nextUid = "";
                    }
                    if (!uid.equals(nextUid)) {
                        uploadEvents(models.subList(0, i + 1));
                        return;
                    }
                } else {
                    uploadEvents(models);
                }
            }
        }
    }

    private void uploadEvents(List<LocalEventModel> models) {
        if (ListUtils.isEmpty(models)) {
            return;
        }
        JSONArray eventArray = new JSONArray();
        for (LocalEventModel localEventModel : models) {
            String eventData = localEventModel.getEventData();
            if (!TextUtils.isEmpty(eventData)) {
                JSONObject eventJson = null;
                try {
                    eventJson = new JSONObject(eventData);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                eventArray.put(eventJson);
            }
        }
        // When no event had data, the rows are deleted without a request and the next batch is
        // picked at once.
        if (eventArray.length() <= 0) {
            DatabaseManager.getInstance().getDaoSession().getLocalEventModelDao().deleteInTx(models);
            syncPendingEvents();
            return;
        }
        // With a location fix, one extra device object is appended to the events. It holds the
        // coordinates, model, time in seconds, channel and the fixed app version.
        if (hasLocation) {
            JSONObject device = null;
            try {
                device = new JSONObject();
                device.put("scene_id", "26");
                device.put("latitude", latitude);
                device.put("longitude", longitude);
                device.put("identifier", Build.MODEL);
                device.put("time", System.currentTimeMillis() / 1000);
                String channel = com.leon.channel.helper.ChannelReaderUtil.getChannel(App.getInstance());
                if (TextUtils.isEmpty(channel)) {
                    device.put("channel", "website");
                } else {
                    device.put("channel", channel);
                }
                device.put("appver", "1.2.3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            eventArray.put(device);
        }

        RequestModel model = new RequestModel();
        // The uid comes from the first event, which stands for the whole batch since all its rows
        // share one uid. An empty uid or device code is sent as 0.
        String uid=models.get(0).getUid();
        model.put("uid", TextUtils.isEmpty(uid)?0:uid);
        model.put("aaid", TextUtils.isEmpty(activeDeviceCode)?0:activeDeviceCode);
        model.put("result", eventArray);

        // The callback receives this same batch, so on success it deletes exactly the rows sent
        // here.
        ApiServices.getPrivateApi().postByUrl(UrlConfig.getCensusUrl(), model.getPriParams())
                .compose(RxSchedulers
                        .applySchedulers())
                .subscribe(new SyncDataCallback(this,null,false,false,models));
    }
}
