/*
 * Stand-in for androidx.core's ContextCompat, which no registry reached here serves: the one
 * member that Glide's jar calls at run time.
 */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        // A null permission is passed straight on here, whereas androidx throws
        // IllegalArgumentException.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
