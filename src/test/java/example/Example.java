/*
 * A single Robolectric test that drives each feature in turn and prints the results instead of
 * asserting them. One MockWebServer dispatcher answers every host. Paths starting with /config get
 * a bare JSON array and .png paths get a generated PNG. Every other path gets a
 * code/msg/success/data envelope whose data is chosen by how the path ends. J1–J3 block on three
 * API calls through DiscipleHttp, J4 polls the Flutter route list and J5 pumps the main looper for
 * the share bitmap. J6–J10 bind, click and expose holders, and report drains the Intents and
 * tracking lines each one produced.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.api.JobApi;
import app.api.MiscApi;
import app.flutter.ReformFlutterRouter;
import app.share.ShareImageHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdatix.common.entity.TrackPositionIdEntity;
import com.obdatix.common.entity.WorkEntity;
import com.obdatix.common.route.entity.JumpEntity;
import com.obdatix.customer.jobs.R;
import com.obdatix.customer.jobs.job.entity.LabelInfo;
import com.obdatix.customer.jobs.job.viewholder.NewResVH;
import com.obdatix.customer.jobs.job.viewholder.NewResVHType2;
import com.obdatix.customer.jobs.job.viewholder.SignFailedJobTitleVh;
import com.obdatix.customer.jobs.job.viewholder.SimilarWorkListHolder;
import com.obdatix.customer.jobs.job.viewholder.WorkTagHeadViewHolder;
import com.obdatix.customer.me.api.AccountApi;
import com.obdatix.disciplehttp.DiscipleHttp;
import com.obdatix.disciplehttp.response.BaseResponse;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import lib.config.ConfigUpdater;
import modules.app.common.AppConstants;
import modules.app.jobs.feature.list.worktag.WorkTagCallback;
import modules.app.router.api.route.navigation.RouterHelper;
import modules.app.common.util.TrackUtil;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the caller's part of every job, with the backend, the config server and the image host
 * answered on 127.0.0.1. Run: mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * report reads started Intents from this activity's shadow, the same activity the router is
     * initialised with.
     */
    private Activity activity;

    @Test
    public void run() throws Exception {
        // Raises MockWebServer's logger to WARNING, so its per-request info lines stay out of the
        // printed results.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // This check comes first, so a path starting with /config never reaches the
                // envelope below.
                if (path.startsWith("/config")) {
                    return new MockResponse().setBody("[{},{}]");
                }
                if (path.endsWith(".png")) {
                    return new MockResponse().setBody(new Buffer().write(png()));
                }
                // The "/config" ending only matches paths not starting with it:
                // "/gateway/x/config" gets data 2, a path ending in "jump/info" gets three empty
                // objects, and anything else gets one banner.
                String data = path.endsWith("/config") ? "2" : path.endsWith("jump/info") ? "[{},{},{}]" : "[{\"title\":\"Banner\"}]";
                return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"success\":true,\"data\":" + data + "}");
            }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getPort();
        // The activity must exist before RouterHelper.init receives it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.init(activity);

        // J1-J3: the services through the project's client.
        Map<String, String> domains = new HashMap<>();
        // Every name points at this one host, so all calls reach the dispatcher above.
        domains.put("api", host + "/api/");
        domains.put("QRCODE_DECODE_URL", host + "/qr/");
        DiscipleHttp http = new DiscipleHttp(host + "/gateway/", domains);
        Map<String, String> params = new HashMap<>();
        params.put("partJobId", "42");
        // blockingFirst waits on the test thread for the first emission; body() is the parsed
        // envelope that print shows.
        print("J1 contactConfig", http.create(JobApi.class).contactConfig(params).blockingFirst().body());
        print("J2 getJumpMap", http.create(MiscApi.class).getJumpMap(params).blockingFirst().body());
        print("J3 getMineBanner", http.create(AccountApi.class).getMineBanner(params).blockingFirst().body());

        // J4: the Flutter route config.
        ConfigUpdater.configUrl = host + "/config";
        ReformFlutterRouter.getReformPageFlutterRouter();
        // No trampoline scheduler is set here, so the list is polled for about two seconds. If the
        // fetch has not finished by then, 0 is printed.
        for (int i = 0; i < 200 && ReformFlutterRouter.jumpEntities.isEmpty(); i++) {
            Thread.sleep(10);
        }
        System.out.println("J4 jumpEntities: " + ReformFlutterRouter.jumpEntities.size() + " entries");

        // J5: the share image.
        final List<Bitmap> shared = new ArrayList<>();
        ShareImageHelper.ShareTaskSalary(activity, "Earn 120 today", host + "/code.png", shared::add);
        // The same looper pumping as in ShareImageHelperTest. If no bitmap arrives in about five
        // seconds, get(0) throws IndexOutOfBoundsException.
        for (int i = 0; i < 500 && shared.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("J5 share bitmap: " + shared.get(0).getWidth() + "x" + shared.get(0).getHeight());

        // J6-J10: the holders as their adapters drive them.
        JumpEntity entry = new JumpEntity();
        entry.title = "Jobs";
        entry.jumpKey = "job_list";
        entry.param = "id=1";
        NewResVH newRes = new NewResVH(LayoutInflater.from(activity).inflate(R.layout.item_at_home_new_res_type2,
                new LinearLayout(activity), false), new TrackPositionIdEntity(1001L, 1002L));
        // Position 0 of a row of 5.
        newRes.render(entry, 0, 5);
        newRes.itemView.performClick();
        newRes.show();
        report("J6 NewResVH");

        NewResVHType2 type2 = new NewResVHType2(activity, new LinearLayout(activity));
        type2.onBindViewHolder(entry, 1);
        type2.rootView.performClick();
        type2.callbackExposure(1);
        report("J7 NewResVHType2");

        // homeStyle is static, so it must be set before the holder is built, and it stays "3" for
        // the holders after it.
        AppConstants.homeStyle = "3";
        // A RecyclerView parent gives the item the RecyclerView.LayoutParams that the cast below
        // needs.
        SignFailedJobTitleVh title = new SignFailedJobTitleVh(activity, new RecyclerView(activity));
        title.onBindViewHolder("Jobs you may like", 0);
        System.out.println("J8 SignFailedJobTitleVh bottom margin: "
                + ((RecyclerView.LayoutParams) title.itemView.getLayoutParams()).bottomMargin);

        SimilarWorkListHolder similar = new SimilarWorkListHolder(activity, new LinearLayout(activity));
        similar.onBindViewHolder(new Gson().<ArrayList<LabelInfo>>fromJson("[{labelId:12,labelName:'Cashier',jumpKey:'label',param:'12'}]",
                new TypeToken<ArrayList<LabelInfo>>() {
                }.getType()), 0);
        similar.callbackExposure(0);
        similar.workContainer.row.getChildAt(0).performClick();
        report("J9 SimilarWorkListHolder");

        WorkTagHeadViewHolder head = new WorkTagHeadViewHolder(activity, new LinearLayout(activity));
        // The back image is served by the .png branch of the same dispatcher.
        head.setHolderCallback((WorkTagCallback) () -> host + "/back.png");
        WorkEntity job = new WorkEntity();
        job.title = "Cashier";
        head.onBindViewHolder(job, 0);
        System.out.println("J10 WorkTagHeadViewHolder bottom margin: "
                + ((LinearLayout.LayoutParams) head.itemView.getLayoutParams()).bottomMargin);

        Glide.tearDown();
        server.shutdown();
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank 40x40 bitmap; PNG is lossless, so the quality of 100 has no effect.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * data is re-serialised with Gson, so the line shows the value as it was parsed.
     */
    private static void print(String call, BaseResponse<?> body) {
        System.out.println(call + ": code=" + body.code + " msg=" + body.msg + " success=" + body.success
                + " data=" + new Gson().toJson(body.data));
    }

    /** Prints the Intents started and the tracked events since the last report. */
    private void report(String holder) {
        // getNextStartedActivity removes each Intent, so this loop drains the queue and the next
        // report starts empty.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println(holder + " started " + intent.getAction() + " path="
                    + intent.getStringExtra(RouterHelper.EXTRA_PATH) + " param=" + intent.getStringExtra(RouterHelper.EXTRA_PARAM));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TrackUtil.TAG)) {
            System.out.println(holder + " tracked " + item.msg);
        }
        // Clears the log, so the next report prints only the lines logged after this one.
        ShadowLog.clear();
    }
}
