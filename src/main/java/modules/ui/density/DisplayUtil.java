/*
 * Delegates to ScreenUtil.dp2px, so both round alike: 8dp at density 2 gives 16px.
 */
package modules.ui.density;

import android.content.Context;

import modules.app.common.util.ScreenUtil;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return ScreenUtil.dp2px(context, dp);
    }
}
