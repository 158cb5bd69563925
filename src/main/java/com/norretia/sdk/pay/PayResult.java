/*
 * A null map leaves both fields null, and a map without a key gives null for that field. The
 * status stays text, such as "9000", and is never parsed to a number.
 */
package com.norretia.sdk.pay;

import java.util.Map;

/**
 * A wallet's pay result, built from the map it returns: resultStatus ("9000" is paid) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
