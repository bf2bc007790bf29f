/*
 * Stand-in of the Alipay SDK's PayTask for this project. There is no Alipay client or gateway here,
 * so a payment never completes: payV2 answers with resultStatus 6001 (the user left the payment),
 * the order stays unpaid. Only a test may make it answer otherwise, through setTestResultStatus.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Result code of a payment the user left without paying. */
    public static final String RESULT_CANCELED = "6001";

    private static volatile String testResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Test hook: the resultStatus the next payments answer with (for example "9000" for paid);
     * null restores the unpaid answer. Nothing in the app calls it.
     */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Runs the payment for the signed order string and returns the SDK's result map
     * (resultStatus, result, memo). Called off the main thread, like the real SDK.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // payV2 ignores orderInfo and showPayLoading and shows no payment screen. It answers
        // testResultStatus or 6001, unlike the real SDK, whose result comes from the payment the
        // user goes through.
        String status = testResultStatus;
        if (status == null) {
            status = RESULT_CANCELED;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", RESULT_CANCELED.equals(status) ? "用户中途取消" : "");
        return result;
    }
}
