/*
 * Lazily creates one shared manager bound to a fixed base URL and returns Api implementations from
 * it. Api() goes through newInstance, so the first call also builds the client.
 */
package com.teltezo.tp.remote.netbean;

import com.tpnet.VpHttpClient;
import com.tpnet.remote.BasicDataManager;
import com.teltezo.tp.remote.api.Api;

public class GiteeManager extends BasicDataManager {
    public static final String BASE_URL="https://gitee.com/";
    private static GiteeManager dataManager;

    GiteeManager(){

    }
    /**
     * Synchronized so that concurrent first calls create and initialize only one instance.
     */
    public static synchronized GiteeManager newInstance() {
        if (dataManager == null) {
            dataManager = new GiteeManager();
            dataManager.init(BASE_URL);
        }
        return dataManager;
    }

    @Override
    public void init(String baseUrl ) {
        // Replaces the inherited client field with one built with addConverterIsGson(false).
        vpNewtWork = new VpHttpClient.Builder().addConverterIsGson(false).addBaseUrl(baseUrl).build();
    }

    public static Api Api(){
        return newInstance().getInterIml(Api.class );
    }
}
