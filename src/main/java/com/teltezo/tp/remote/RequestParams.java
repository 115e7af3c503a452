/*
 * Extends the base request parameters so that each new instance puts the cached token into a
 * sha256 header at construction time.
 */
package com.teltezo.tp.remote;

import com.tpnet.params.VpRequestParams;
import com.teltezo.tp.utils.CacheSharedUtils;

import okhttp3.RequestBody;

public class RequestParams extends VpRequestParams {

    public RequestParams() {
        //Sha256
        putHead("sha256", CacheSharedUtils.getInstance().getString("token"));
        RequestBody.create(JSON_TYPE, " params.jsonParams");
    }

}
