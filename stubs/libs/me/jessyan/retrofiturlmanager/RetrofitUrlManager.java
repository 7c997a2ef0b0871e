// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager, not served by any registry).
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends the requests of an OkHttp client to the global domain: once one is set, each request's
 * scheme, host and port are replaced by the domain's.
 */
public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private volatile HttpUrl mGlobalDomain;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the client built from this builder follow the global domain.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    /**
     * @throws IllegalArgumentException when the url is not an http or https url
     */
    public void setGlobalDomain(String globalDomain) {
        HttpUrl url = HttpUrl.parse(globalDomain);
        if (url == null) {
            throw new IllegalArgumentException("invalid url: " + globalDomain);
        }
        mGlobalDomain = url;
    }

    private Request processRequest(Request request) {
        HttpUrl domain = mGlobalDomain;
        if (domain == null) {
            return request;
        }
        // The domain's path is dropped; RetrofitUrlManager puts it before the request's path.
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
