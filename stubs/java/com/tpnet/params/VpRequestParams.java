// Stand-in for the tpnet network library's request parameters: heads and values sent as one JSON body.
package com.tpnet.params;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VpRequestParams {

    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final Map<String, Object> heads = new LinkedHashMap<>();
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void putHead(String key, String value) {
        heads.put(key, value);
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    /** The JSON object of the heads followed by the values (a value wins over a head of the same key). */
    public RequestBody createRequestBody() {
        Map<String, Object> all = new LinkedHashMap<>(heads);
        all.putAll(params);
        return RequestBody.create(JSON_TYPE, new Gson().toJson(all));
    }
}
