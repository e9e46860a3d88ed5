package com.pribevia.work.merchant.override.alipay;

import java.util.Map;

/**
 * Result map of the Alipay SDK's payV2: resultStatus "9000" success, "6001" cancelled.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
