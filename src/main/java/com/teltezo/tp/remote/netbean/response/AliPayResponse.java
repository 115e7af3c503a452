package com.teltezo.tp.remote.netbean.response;

/**
 * Alipay order response; content is the signed order string handed to PayTask.payV2.
 */
public class AliPayResponse {

    /**
     * Set by Gson from the JSON field of the same name.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
