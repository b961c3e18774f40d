/*
 * Builds a GET URL from configUrl with name and package query parameters, runs the request on an
 * RxJava io thread, and maps the outcome onto ConfigCallback. One OkHttpClient is shared by every
 * fetch.
 */
package lib.config;

import config.ConfigCallback;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one remote config from the config server on the io scheduler. The server's URL is a
 * setting the app gives before the first fetch.
 */
public class ConfigUpdater {

    /**
     * Read at each fetch, so a change applies from the next call; it must be a full URL that
     * HttpUrl.get accepts.
     */
    public static String configUrl;

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Asks the config server for the config of that name and package. The response body goes to
     * onSuccess; a failure or a non-2xx status to onError; onComplete follows either.
     */
    public static void updateConfigs(final String name, final String packageName, final ConfigCallback callback) {
        Observable.fromCallable(() -> fetch(name, packageName))
                .subscribeOn(Schedulers.io())
                .subscribe(callback::onSuccess, e -> {
                    // RxJava ends a failed stream with onError alone, so onComplete is called here
                    // to keep it following every fetch.
                    callback.onError();
                    callback.onComplete();
                }, callback::onComplete);
    }

    private static String fetch(String name, String packageName) throws IOException {
        HttpUrl url = HttpUrl.get(configUrl).newBuilder()
                .addQueryParameter("name", name)
                .addQueryParameter("package", packageName)
                .build();
        // try-with-resources closes the response; the body is read fully into a String before that
        // happens.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx status becomes an exception so it takes the same error path as a
                // network failure.
                throw new IOException("config server answered " + response.code());
            }
            return response.body().string();
        }
    }
}
