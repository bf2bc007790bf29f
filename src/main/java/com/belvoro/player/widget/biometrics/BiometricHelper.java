/*
 * Answers a yes-or-no availability check through FingerprintManager, which exists only from API
 * 23, so older devices always report false.
 */
package com.belvoro.player.widget.biometrics;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Tells whether the device can unlock by fingerprint: it has a sensor and at least one finger is
 * enrolled.
 */
public final class BiometricHelper {

    private BiometricHelper() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isAvailable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        // getSystemService returns null where the platform offers no fingerprint service, and the
        // null check below covers that case.
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        try {
            return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }
}
