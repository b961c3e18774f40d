/*
 * Reads sizes and density from the context's current display metrics on every call; nothing is
 * cached.
 */
package modules.app.common.util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Rounds to the nearest pixel: 8dp at density 2.75 gives 22px.
     */
    public static int dp2px(Context context, float dp) {
        // E.g. 1dp at density 1.5 gives 1.5 + 0.5 = 2.0, and the cast yields 2px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
