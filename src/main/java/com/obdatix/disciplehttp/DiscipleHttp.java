/*
 * Builds one OkHttp client whose only interceptor is route, then one Retrofit on that client;
 * create hands out service proxies from that Retrofit, so every call they make passes through
 * route on its way out. The domains map is filled in the constructor before the client exists and
 * is only read afterwards, inside route.
 */
package com.obdatix.disciplehttp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the API services on Retrofit with Gson and RxJava2. A call's Multi-Domain-Name header
 * names a host group: the group's base URL replaces scheme, host and port, a path under the
 * client's base path moves under the group's path, and a path that Retrofit resolved from the host
 * root (a leading slash) stays at the group's host root. The header itself is not sent. Calls
 * without it, and absolute URLs, go where Retrofit resolved them.
 */
public class DiscipleHttp {

    public static final String DOMAIN_HEADER = "Multi-Domain-Name";

    public final HttpUrl baseUrl;
    /**
     * Filled once from domainUrls, so later edits to the caller's map do not reach it; a malformed
     * URL makes HttpUrl.get throw in the constructor.
     */
    public final Map<String, HttpUrl> domains = new HashMap<>();
    public final Retrofit retrofit;

    /**
     * @param baseUrl    the client's base URL, ending in '/'
     * @param domainUrls the base URL of each host group, by the name the header gives
     */
    public DiscipleHttp(String baseUrl, Map<String, String> domainUrls) {
        this.baseUrl = HttpUrl.get(baseUrl);
        for (Map.Entry<String, String> entry : domainUrls.entrySet()) {
            domains.put(entry.getKey(), HttpUrl.get(entry.getValue()));
        }
        // The interceptor must be in place before Retrofit is built, since every service from
        // create shares this client.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(this::route).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(this.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private Response route(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String name = request.header(DOMAIN_HEADER);
        if (name == null) {
            return chain.proceed(request);
        }
        // The header is dropped even when its name matches no group, so it is never sent to any
        // server.
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_HEADER);
        HttpUrl domain = domains.get(name);
        HttpUrl url = request.url();
        // Only URLs on the base host and port are moved; the scheme is not compared, and calls to
        // other hosts keep their URL.
        if (domain != null && url.host().equals(baseUrl.host()) && url.port() == baseUrl.port()) {
            String path = url.encodedPath();
            // Example: with base /gateway/ and group /api/, the path /gateway/jobApplyCenter/x
            // becomes /api/jobApplyCenter/x, while /apis/up/deqrimg does not start with /gateway/
            // and keeps its path on the group's host.
            if (path.startsWith(baseUrl.encodedPath())) {
                path = domain.encodedPath() + path.substring(baseUrl.encodedPath().length());
            }
            // Built from the old URL, so the query string carries over unchanged.
            builder.url(url.newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port())
                    .encodedPath(path)
                    .build());
        }
        return chain.proceed(builder.build());
    }
}
