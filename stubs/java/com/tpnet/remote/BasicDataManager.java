// Stand-in for the tpnet network library's data manager: a subclass builds vpNewtWork in init(baseUrl)
// and gets its Retrofit interfaces from getInterIml.
package com.tpnet.remote;

import com.tpnet.VpHttpClient;

public abstract class BasicDataManager {

    protected VpHttpClient vpNewtWork;

    public abstract void init(String baseUrl);

    public <T> T getInterIml(Class<T> service) {
        return vpNewtWork.create(service);
    }
}
