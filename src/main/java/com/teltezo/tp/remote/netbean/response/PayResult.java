package com.teltezo.tp.remote.netbean.response;

/**
 * Alipay result, read from the text of payV2's result map ("{resultStatus=9000, result=..., memo=...}").
 */
public class PayResult {

    private static final String[] KEYS = {"resultStatus", "result", "memo"};

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // Braces are stripped only when both ends carry one.
        String text = rawResult.startsWith("{") && rawResult.endsWith("}")
                ? rawResult.substring(1, rawResult.length() - 1) : rawResult;
        resultStatus = valueOf(text, "resultStatus");
        result = valueOf(text, "result");
    }

    /** The text after "key=" up to the next ", otherKey=" or the end. */
    private static String valueOf(String text, String key) {
        // indexOf gives -1 for a key that isn't there, and -1 + 2 = 1 marks it as missing. For
        // "resultStatus=9000, result=ok" and key "result", the match is at 17, so start is 19,
        // then 26.
        int start = text.startsWith(key + "=") ? 0 : text.indexOf(", " + key + "=") + 2;
        if (start == 1) {
            return null;
        }
        start += key.length() + 1;
        int end = text.length();
        for (String other : KEYS) {
            // A value that itself contains ", memo=" is cut there.
            int next = text.indexOf(", " + other + "=", start);
            if (next >= 0 && next < end) {
                end = next;
            }
        }
        return text.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
