package cn.callazo.jucat.app.provider;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request of the app's own clients to the configured server: scheme, host and port
 * are replaced, path and query kept. The setting is the system property {@value #SERVER}; without
 * it requests go to the hosts the code names.
 */
public class ServerInterceptor implements Interceptor {

    public static final String SERVER = "jucat.server";
    public static final String DEFAULT_BASE_URL = "https://api.shop.example/";

    /** The base URL of the app's server. */
    public static String baseUrl() {
        return System.getProperty(SERVER, DEFAULT_BASE_URL);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String configured = System.getProperty(SERVER);
        if (configured == null) {
            return chain.proceed(request);
        }
        HttpUrl server = HttpUrl.get(configured);
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
