package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Settings shared by every HTTP client of the push SDK.
 */
public class ClientConfigurator {

    /**
     * Read and write timeouts are 60 seconds each; the connect timeout is left as the builder
     * already has it.
     */
    public static OkHttpClient.Builder configure(OkHttpClient.Builder builder) {
        return builder.readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
    }
}
