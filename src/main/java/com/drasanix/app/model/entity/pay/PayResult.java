/*
 * Splits a raw payment result string into its resultStatus and result parts; any other keys are
 * ignored.
 */
package com.drasanix.app.model.entity.pay;

/**
 * 支付宝 PayTask.pay 的返回串, 形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * Each ';' piece must contain '={' and end with '}'. For "resultStatus={42}", '={' is found at
     * index 12, so the key is "resultStatus" and the value is substring(14, 16) = "42". If a key
     * repeats, the later value wins. A missing key leaves its field null. A null rawResult throws
     * on split.
     */
    public PayResult(String rawResult) {
        for (String item : rawResult.split(";")) {
            int start = item.indexOf("={");
            // A value that contains ';' is split apart and skipped, because no piece both contains
            // '={' and ends with '}'.
            if (start < 0 || !item.endsWith("}")) {
                continue;
            }
            String key = item.substring(0, start);
            String value = item.substring(start + 2, item.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
