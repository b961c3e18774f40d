/*
 * Stand-in for androidx.fragment's FragmentActivity, which no registry reached here serves:
 * Glide's jar only tests activities against this type.
 */
package androidx.fragment.app;

import android.app.Activity;

/**
 * Empty here: it has no fragment manager, unlike androidx's.
 */
public class FragmentActivity extends Activity {
}
