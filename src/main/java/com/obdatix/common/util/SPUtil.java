/*
 * Reads one string from the app-private shared preferences file named by SP_NAME, under
 * KEY_HEAD_IMAGE; each call asks the Context afresh and holds nothing.
 */
package com.obdatix.common.util;

import android.content.Context;

public class SPUtil {

    public static final String SP_NAME = "user_info";
    public static final String KEY_HEAD_IMAGE = "head_image";

    /**
     * The saved URL of the user's head image, or "" when none is saved.
     */
    public static String getHeadImage(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_HEAD_IMAGE, "");
    }
}
