/*
 * Robolectric tests for the job list's view holders. Each test builds a holder on the test
 * application, binds data, clicks or exposes it, and then reads three kinds of effect. These are
 * view properties, the next Intent started through RouterHelper (read back as path?param) and the
 * tracking lines logged under TrackUtil.TAG in ShadowLog. Padding, margins and layouts depend on
 * the static AppConstants styles. Tests change those styles, so setUp resets them to "1" and
 * clears the log before each test.
 */
package com.obdatix.customer.jobs.job.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdatix.common.entity.TrackPositionIdEntity;
import com.obdatix.common.entity.WorkEntity;
import com.obdatix.common.route.entity.JumpEntity;
import com.obdatix.customer.jobs.R;
import com.obdatix.customer.jobs.job.entity.LabelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import modules.app.common.AppConstants;
import modules.app.common.util.ScreenUtil;
import modules.app.common.util.TrackUtil;
import modules.app.jobs.feature.list.worktag.WorkTagCallback;
import modules.app.router.api.route.navigation.RouterHelper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ViewHoldersTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Initialised with the same application that nextRoute reads the started Intents from.
        RouterHelper.init(app);
        // These statics outlive a test, and several tests set homeStyle to "3" or "2".
        AppConstants.homeStyle = "1";
        AppConstants.workTagStyle = "1";
        // Clears log lines left by earlier tests, so events() sees only this test's lines.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private List<String> events() {
        // Keeps only the message text of TrackUtil.TAG lines, in the order they were logged.
        return ShadowLog.getLogsForTag(TrackUtil.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private String nextRoute() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity removes the Intent it returns, so each call sees the next one. A
        // missing param prints as "null", as in "/subsidy/home?null".
        return intent == null ? null : intent.getStringExtra(RouterHelper.EXTRA_PATH) + "?" + intent.getStringExtra(RouterHelper.EXTRA_PARAM);
    }

    private int dp(float dp) {
        // Expectations are converted at the test's density, so they hold on any configured screen.
        return ScreenUtil.dp2px(app, dp);
    }

    /**
     * Fixed title and param; jumpType alone decides which route NewResVH and NewResVHType2 take.
     */
    private static JumpEntity entry(String jumpKey, String jumpType) {
        JumpEntity entity = new JumpEntity();
        entity.title = "Jobs";
        entity.jumpKey = jumpKey;
        entity.param = "id=1";
        entity.jumpType = jumpType;
        return entity;
    }

    private NewResVH newResVH() {
        // The parent is given but not attached to, so the item gets layout params without being
        // added.
        View item = LayoutInflater.from(app).inflate(R.layout.item_at_home_new_res_type2, new LinearLayout(app), false);
        // 1001 and 1002 show up as the first two parts of every tracking line this holder logs.
        return new NewResVH(item, new TrackPositionIdEntity(1001L, 1002L));
    }

    @Test
    public void newResVHRendersJumpsAndTracks() {
        NewResVH holder = newResVH();
        holder.render(entry("job_list", "/job/list"), 1, 5);
        assertEquals("Jobs", holder.titleView.getText().toString());

        holder.itemView.performClick();
        holder.show();

        assertEquals("job_list?id=1", nextRoute());
        // A click logs "click rootView" and then a "C" line, and show logs a "P" line. The third
        // number is 2 for position 1, which is the position plus one.
        assertEquals(List.of("click rootView", "C 1001-1002-2 {\"jumpKey\":\"job_list\",\"title\":\"Jobs\"}",
                "P 1001-1002-2 {\"jumpKey\":\"job_list\",\"title\":\"Jobs\"}"), events());
    }

    @Test
    public void newResVHRules() {
        NewResVH holder = newResVH();
        // show reports nothing before render and after reset.
        holder.show();
        holder.render(entry("a", "/subsidy/home"), 0, 5);
        holder.reset();
        holder.show();
        assertTrue(events().isEmpty());
        // After reset the title is left INVISIBLE.
        assertEquals(View.INVISIBLE, holder.titleView.getVisibility());

        // Style "1": paddings by place in the row, five icons across the screen.
        holder.render(entry("a", "/subsidy/home"), 0, 5);
        // With style "1" in a row of 5, the first item gets 12dp on the left and 5dp on the right,
        // the last gets 5dp and 24dp, and middle items get 5dp on each side.
        assertEquals(List.of(dp(12), 0, dp(5), 0), padding(holder.rootView));
        // Integer division: on a 320 px wide screen at density 1 this gives (320 - 91) / 5 = 45
        // px.
        assertEquals((ScreenUtil.getScreenWidth(app) - dp(91)) / 5, holder.imageView.getLayoutParams().width);
        holder.render(entry("a", "/subsidy/home"), 4, 5);
        assertEquals(List.of(dp(5), 0, dp(24), 0), padding(holder.rootView));
        holder.render(entry("a", "/subsidy/home"), 2, 5);
        assertEquals(List.of(dp(5), 0, dp(5), 0), padding(holder.rootView));
        // Style "3": vertical paddings, a left gap after the first; other styles keep the padding.
        AppConstants.homeStyle = "3";
        holder.render(entry("a", "/subsidy/home"), 0, 5);
        assertEquals(List.of(0, dp(8), 0, dp(12)), padding(holder.rootView));
        holder.render(entry("a", "/subsidy/home"), 1, 5);
        // Only the left padding depends on position here: 0 for the first item, 22dp after it.
        assertEquals(List.of(dp(22), dp(8), 0, dp(12)), padding(holder.rootView));
        AppConstants.homeStyle = "2";
        holder.render(entry("a", "/subsidy/home"), 0, 5);
        // Style "2" sets nothing, so position 0 keeps the 22dp left padding from the previous
        // bind.
        assertEquals(List.of(dp(22), dp(8), 0, dp(12)), padding(holder.rootView));

        // "/subsidy/home" goes to that route itself; other types to the entry's jumpKey.
        holder.itemView.performClick();
        // The "/subsidy/home" type opens that path itself with no param, hence "?null".
        assertEquals("/subsidy/home?null", nextRoute());
        holder.render(entry("a", "/subsidy/list"), 0, 5);
        holder.itemView.performClick();
        // Any other jumpType opens the entry's jumpKey with its param.
        assertEquals("a?id=1", nextRoute());
    }

    /**
     * The same order as setPadding: left, top, right, bottom.
     */
    private static List<Integer> padding(View view) {
        return List.of(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    @Test
    public void newResVHType2BindsClicksAndExposes() {
        NewResVHType2 holder = new NewResVHType2(app, new LinearLayout(app));
        holder.onBindViewHolder(entry("job_list", "/job/list"), 2);
        assertEquals("Jobs", holder.titleView.getText().toString());

        holder.rootView.performClick();
        holder.callbackExposure(2);

        assertEquals("job_list?id=1", nextRoute());
        // No "click rootView" line is expected here. The ids 1001-1009 come from the holder
        // itself, and position 2 shows as 3.
        assertEquals(List.of("C 1001-1009-3 {\"jumpKey\":\"job_list\",\"title\":\"Jobs\"}",
                "P 1001-1009-3 {\"jumpKey\":\"job_list\",\"title\":\"Jobs\"}"), events());
    }

    @Test
    public void newResVHType2Rules() {
        NewResVHType2 holder = new NewResVHType2(app, new LinearLayout(app));
        // No item count yet: the short-row gap.
        holder.onBindViewHolder(entry("a", "/subsidy/home"), 1);
        // Without an item-count callback, position 1 gets a 26dp left gap.
        assertEquals(dp(26), holder.rootView.getPaddingLeft());
        holder.setHolderCallback((NewResVHType2.ItemCountCallback) () -> 6);
        holder.onBindViewHolder(entry("a", "/subsidy/home"), 1);
        // With the callback reporting 6 items, the same position gets 20dp, and position 0 gets
        // none.
        assertEquals(dp(20), holder.rootView.getPaddingLeft());
        holder.onBindViewHolder(entry("a", "/subsidy/home"), 0);
        assertEquals(0, holder.rootView.getPaddingLeft());

        holder.rootView.performClick();
        assertEquals("/subsidy/home?null", nextRoute());
    }

    @Test
    public void signFailedTitleGetsBottomMarginOnlyInStyle3() {
        // A RecyclerView parent makes the item carry RecyclerView.LayoutParams, so the casts below
        // work.
        RecyclerView parent = new RecyclerView(app);
        AppConstants.homeStyle = "3";
        SignFailedJobTitleVh holder = new SignFailedJobTitleVh(app, parent);
        holder.onBindViewHolder("Jobs you may like", 0);
        assertEquals("Jobs you may like", ((TextView) holder.getView(R.id.recommend_title)).getText().toString());
        assertEquals(dp(8), ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin);

        AppConstants.homeStyle = "1";
        // A fresh holder is built after switching the style, so the check does not depend on a
        // margin left from the style-3 bind.
        holder = new SignFailedJobTitleVh(app, parent);
        holder.onBindViewHolder("Jobs you may like", 0);
        assertEquals(0, ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin);
    }

    @Test
    public void similarWorkChipsShowExposeAndJump() {
        SimilarWorkListHolder holder = new SimilarWorkListHolder(app, new LinearLayout(app));
        // Gson parses leniently, which accepts the unquoted names and single quotes in this
        // literal.
        ArrayList<LabelInfo> labels = new Gson().fromJson(
                "[{labelId:12,labelName:'Cashier',jumpKey:'label',param:'12'},{labelId:13,labelName:'Tutor',jumpKey:'label',param:'13'}]",
                new TypeToken<ArrayList<LabelInfo>>() {
                }.getType());
        holder.onBindViewHolder(labels, 0);
        ViewGroup row = holder.workContainer.row;
        assertEquals(2, row.getChildCount());
        assertEquals("Tutor", ((TextView) row.getChildAt(1)).getText().toString());
        // Each chip is 32dp high.
        assertEquals(dp(32), row.getChildAt(1).getLayoutParams().height);

        holder.callbackExposure(0);
        row.getChildAt(1).performClick();

        assertEquals("label?13", nextRoute());
        // Exposure logs a "P 0-0-0 null" line first and then one line per chip, numbered from 1.
        // The numeric labelId is expected back as a string. The click uses the second chip's own
        // jumpKey and param.
        assertEquals(List.of("P 0-0-0 null", "P 2111-1003-1 {\"labelId\":\"12\",\"labelName\":\"Cashier\"}",
                "P 2111-1003-2 {\"labelId\":\"13\",\"labelName\":\"Tutor\"}"), events());

        // An empty list keeps the chips of the last bind.
        holder.onBindViewHolder(new ArrayList<>(), 0);
        assertEquals(2, row.getChildCount());
        // assertSame: the holder still holds the very list object from the first bind.
        assertSame(labels, holder.labelList);
    }

    @Test
    public void workTagHeadLoadsCallbackImageAndZeroesMargin() throws Exception {
        MockWebServer images = new MockWebServer();
        // One 404 is enough; the test checks only that the back image was requested.
        images.enqueue(new MockResponse().setResponseCode(404));
        images.start();
        LinearLayout parent = new LinearLayout(app);
        WorkTagHeadViewHolder holder = new WorkTagHeadViewHolder(app, parent);
        holder.setHolderCallback((WorkTagCallback) () -> "http://127.0.0.1:" + images.getPort() + "/back.png");
        // The item is measured at exactly 320 px wide with free height and then laid out, so it
        // and its children have a size before the bind.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        holder.itemView.layout(0, 0, 320, holder.itemView.getMeasuredHeight());
        WorkEntity job = new WorkEntity();
        job.title = "Cashier";

        holder.onBindViewHolder(job, 0);

        assertEquals("Cashier", ((TextView) holder.getView(R.id.tv_title)).getText().toString());
        assertEquals(0, ((LinearLayout.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin);
        // The load runs off the test thread, so this waits up to five seconds. On timeout
        // takeRequest returns null and the test fails on getPath.
        assertEquals("/back.png", images.takeRequest(5, TimeUnit.SECONDS).getPath());
        images.shutdown();

        // The job list without the head keeps the 8dp gap.
        CommonJobVH plain = new CommonJobVH(app, parent, R.layout.job_item_work_tag_head);
        plain.onBindViewHolder(job, 0);
        assertEquals(dp(8), ((LinearLayout.LayoutParams) plain.itemView.getLayoutParams()).bottomMargin);
    }

    @Test
    public void workTagLayoutByStyle() {
        // Pairs by index: style "6" is expected to share the type4 layout, and "9", which has no
        // layout of its own, falls back to the plain head.
        String[] styles = {"1", "3", "4", "5", "6", "9"};
        int[] layouts = {R.layout.job_item_work_tag_head, R.layout.job_item_work_tag_head_type3,
                R.layout.job_item_work_tag_head_type4, R.layout.job_item_work_tag_head_type5,
                R.layout.job_item_work_tag_head_type4, R.layout.job_item_work_tag_head};
        for (int i = 0; i < styles.length; i++) {
            AppConstants.workTagStyle = styles[i];
            assertEquals(styles[i], layouts[i], WorkTagHeadViewHolder.getLayoutRes());
        }
    }
}
