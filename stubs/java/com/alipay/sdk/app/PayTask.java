/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask). The served SDK hands the
 * order to Alipay's gateway and pay app, neither of which can be reached here, so it only ever
 * reports a failure. This one takes the order and answers as the pay app does when the user leaves
 * without paying: resultStatus "6001". Nothing is ever paid through it; only a test may make it
 * answer "9000".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call (run it off the main thread); answers the pay app's result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo is never read, so any order string, even a malformed one, gets the same
        // answer.
        Map<String, String> result = new HashMap<>();
        boolean paid = paidForTest;
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }

    /** Tests only: makes payV2 answer "9000" (paid) while set. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
