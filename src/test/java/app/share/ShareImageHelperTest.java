/*
 * Tests ShareImageHelper.ShareTaskSalary and its CircleTransform under Robolectric. A
 * MockWebServer dispatcher serves one generated 40x40 PNG for the head and code paths and a 404
 * for everything else. The share helper then pumps the main looper until the callback drops a
 * bitmap into shared. Tests check how many callbacks came, the bitmap's size and which image paths
 * were requested, with and without a head URL saved in shared preferences.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.obdatix.common.util.SPUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import modules.app.common.util.ScreenUtil;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The image host on 127.0.0.1 serves /head.png and /code.png; anything else is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareImageHelperTest {

    private final MockWebServer images = new MockWebServer();
    /**
     * Collects every bitmap the share callback delivers, so its size counts the callbacks.
     */
    private final List<Bitmap> shared = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The PNG is encoded once and the same bytes go into every image response.
        Bitmap icon = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] bytes = png.toByteArray();
        images.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes any query string, so only these exact paths get an image.
                if (request.getPath().equals("/head.png") || request.getPath().equals("/code.png")) {
                    return new MockResponse().setBody(new Buffer().write(bytes));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        images.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Drops the Glide singleton, so the next test does not reuse its state or the old server.
        Glide.tearDown();
        images.shutdown();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + images.getPort() + path;
    }

    /** Shares, then runs the main looper until the callback came and a little longer. */
    private void share(String miniCodeUrl) throws InterruptedException {
        ShareImageHelper.ShareTaskSalary(activity, "Earn 120 today", miniCodeUrl, shared::add);
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper in each round
        // because the result is delivered there; the loop stops at the first bitmap.
        for (int i = 0; i < 500 && shared.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // About 100 ms more of idling after the first bitmap, so that a second, unwanted callback
        // would show up in shared.size().
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void sharesOneScreenSizedBitmapWithTheDefaultHead() throws Exception {
        share(url("/code.png"));

        assertEquals(1, shared.size());
        assertEquals(ScreenUtil.getScreenWidth(activity), shared.get(0).getWidth());
        assertEquals(ScreenUtil.getScreenHeight(activity), shared.get(0).getHeight());
        // With no head URL saved, only the mini code is fetched from the server.
        assertEquals(1, images.getRequestCount());
        assertEquals("/code.png", images.takeRequest().getPath());
    }

    @Test
    public void savedHeadUrlIsLoaded() throws Exception {
        // commit writes synchronously, so the URL is saved before the share reads it.
        activity.getSharedPreferences(SPUtil.SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(SPUtil.KEY_HEAD_IMAGE, url("/head.png")).commit();

        share(url("/code.png"));

        assertEquals(1, shared.size());
        assertEquals(2, images.getRequestCount());
        // The two loads may arrive in either order, so the paths are checked with contains.
        List<String> paths = List.of(images.takeRequest().getPath(), images.takeRequest().getPath());
        assertTrue(paths.contains("/head.png"));
    }

    @Test
    public void failedMiniCodeStillSharesOnce() throws Exception {
        // The code image gets a 404, yet exactly one bitmap is still expected.
        share(url("/missing.png"));

        assertEquals(1, shared.size());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void circleTransformCropsTheCentredSquare() {
        // The comment's numbers: a 200x300 source with a 6 px border at density 3 gives 197x197.
        Bitmap source = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);

        // The 50x50 target size is passed but the expected result is 197x197, so the output size
        // comes from the source and not from these arguments.
        Bitmap result = new ShareImageHelper.CircleTransform().transform(new BitmapPoolAdapter(), source, 50, 50);

        assertEquals(197, result.getWidth());
        assertEquals(197, result.getHeight());
    }
}
