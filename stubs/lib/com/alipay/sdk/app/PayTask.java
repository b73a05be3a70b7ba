// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK), written from the app's calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in. There is no Alipay here, so a payment is never made: payV2 answers
 * resultStatus "6001" (not paid). Only a test may set another answer, for the next call only,
 * with setNextResultForTest. The app calls payV2 off the main thread; it returns at once.
 */
public class PayTask {
    private static String nextResultStatus;

    /**
     * The activity is ignored here; Alipay's PayTask uses it to open its payment page.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus (e.g. "9000") the next payV2 call answers; then back to unpaid. */
    public static synchronized void setNextResultForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeNextResultStatus() {
        String s = nextResultStatus;
        nextResultStatus = null;
        return s;
    }

    /** Answers a map with resultStatus, result and memo, as the app's PayResult reads it. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = takeNextResultStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status != null ? status : "6001");
        result.put("result", "");
        result.put("memo", status != null ? "result set by test" : "payment not made: Alipay is not available");
        return result;
    }
}
