/*
 * Builds a route as a path plus an optional param through newInstance and withParam, then starts
 * it with navigation. navigation() without an argument uses the Context saved by init, so init
 * must run before it.
 */
package modules.app.router.api.route.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the screen behind a route. The screens live outside this part: each route is an Intent
 * with ACTION_ROUTE, the path in EXTRA_PATH and the param in EXTRA_PARAM.
 */
public class RouterHelper {

    public static final String ACTION_ROUTE = "com.obdatix.mobile.android.ROUTE";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_PARAM = "param";

    private static Context appContext;

    public final String path;
    public String param;

    private RouterHelper(String path) {
        this.path = path;
    }

    /**
     * The app hands in its Context once, at start.
     */
    public static void init(Context context) {
        // Only the application context is kept, so this static field never holds an Activity.
        appContext = context.getApplicationContext();
    }

    public static RouterHelper newInstance(String path) {
        return new RouterHelper(path);
    }

    public RouterHelper withParam(String param) {
        this.param = param;
        return this;
    }

    public void navigation() {
        navigation(appContext);
    }

    public void navigation(Context context) {
        Intent intent = new Intent(ACTION_ROUTE)
                .putExtra(EXTRA_PATH, path)
                .putExtra(EXTRA_PARAM, param);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses it; from an Activity the screen opens in that Activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
