/*
 * Tests how ReformFlutterRouter fetches its route config and how ConfigUpdater orders its
 * callbacks, with a local MockWebServer answering the config URL. setUp points the static
 * ConfigUpdater.configUrl at the server and swaps the io scheduler for trampoline, so each fetch
 * finishes before the call returns. It also empties the static jumpEntities list, which would
 * otherwise carry entries from one test into the next. Each test queues its responses in the same
 * order its calls will use them.
 */
package app.flutter;

import static org.junit.Assert.assertEquals;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import config.ConfigCallback;
import lib.config.ConfigUpdater;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.jetbrains.annotations.NotNull;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ReformFlutterRouterTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws IOException {
        // Fetches run on the io scheduler: run them in the calling thread here.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.start();
        // Built after start, so the URL carries the port the server is bound to.
        ConfigUpdater.configUrl = "http://127.0.0.1:" + server.getPort() + "/config";
        // The fetch appends to this static list, so earlier tests would change the counts asserted
        // below.
        ReformFlutterRouter.jumpEntities.clear();
    }

    @After
    public void tearDown() throws IOException {
        // Undoes the io scheduler handler, so later tests run on the real scheduler again.
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Test
    public void appendsEntriesOnEveryFetch() throws Exception {
        // One queued response per fetch; each body holds two empty objects.
        server.enqueue(new MockResponse().setBody("[{},{}]"));
        server.enqueue(new MockResponse().setBody("[{},{}]"));

        ReformFlutterRouter.getReformPageFlutterRouter();
        // Because of the trampoline scheduler, the list is already filled when the call returns.
        assertEquals(2, ReformFlutterRouter.jumpEntities.size());
        RecordedRequest request = server.takeRequest();
        assertEquals("student_reform_page_flutter", request.getRequestUrl().queryParameter("name"));
        assertEquals("com.obdatix.mobile.android", request.getRequestUrl().queryParameter("package"));

        ReformFlutterRouter.getReformPageFlutterRouter();
        // 2 + 2 = 4: a second fetch adds to the list rather than replacing it.
        assertEquals(4, ReformFlutterRouter.jumpEntities.size());
    }

    @Test
    public void badAnswersLeaveTheListAsItWas() throws Exception {
        server.enqueue(new MockResponse().setBody("[{},{}]"));
        server.enqueue(new MockResponse().setBody("{not json"));
        server.enqueue(new MockResponse().setBody("[]"));
        // The sequence traces to 2: the first answer adds two, then malformed JSON, an empty array
        // and a 500 add nothing. The 500 body "[{}]" would add one if the status were ignored.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("[{}]"));
        for (int i = 0; i < 4; i++) {
            ReformFlutterRouter.getReformPageFlutterRouter();
        }
        // With the server down, the fifth fetch fails to connect and must leave the list unchanged
        // too.
        server.shutdown();
        ReformFlutterRouter.getReformPageFlutterRouter();

        assertEquals(2, ReformFlutterRouter.jumpEntities.size());
    }

    @Test
    public void configUpdaterEndsEveryOutcomeWithComplete() throws Exception {
        final List<String> calls = new ArrayList<>();
        ConfigCallback callback = new ConfigCallback() {
            @Override
            public void onError() {
                calls.add("error");
            }

            @Override
            public void onSuccess(@NotNull String json) {
                calls.add("success " + json);
            }

            @Override
            public void onComplete() {
                calls.add("complete");
            }
        };
        server.enqueue(new MockResponse().setBody("{\"a\":1}"));
        server.enqueue(new MockResponse().setResponseCode(404));

        ConfigUpdater.updateConfigs("n", "p", callback);
        ConfigUpdater.updateConfigs("n", "p", callback);

        // Both a success, which carries the raw body, and a 404, which gives onError, are expected
        // to be followed by exactly one onComplete.
        assertEquals(List.of("success {\"a\":1}", "complete", "error", "complete"), calls);
    }
}
