/*
 * Requests phone-state and external-storage permissions for a BaseActivity and runs its permission
 * action once both are granted. If the permissions are already held, the action runs at once. If
 * the system asks for a rationale, a rationale dialog is shown; otherwise the system is asked
 * directly. The activity must pass its permission results to onRequestPermissionsResult.
 */
package com.belvoro.player.activity;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    private static final int REQUEST_PERMISSIONS = 0;

    private StoragePermissionHelper() {
    }

    static void requestStoragePermission(@NonNull BaseActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.performPermissionAction();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.showRationaleDialog(new PermissionRetryCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    static void onRequestPermissionsResult(@NonNull BaseActivity activity, int requestCode, int[] grantRsults) {
        // Every entry must be granted; with any denial the action does not run and nothing else
        // happens here.
        if (requestCode == REQUEST_PERMISSIONS && PermissionUtils.verifyPermissions(grantRsults)) {
            activity.performPermissionAction();
        }
    }

    /**
     * Holds the activity weakly, so an open rationale dialog does not keep a finished activity
     * alive; proceed asks again only while the activity still exists.
     */
    private static final class PermissionRetryCallback implements PermissionRequest {

        private final WeakReference<BaseActivity> activityRef;

        private PermissionRetryCallback(@NonNull BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            BaseActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_PERMISSIONS);
        }

        @Override
        public void cancel() {

        }

    }

}
