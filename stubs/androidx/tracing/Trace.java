/*
 * Stand-in for androidx.tracing's Trace, which no registry reached here serves: passes Glide's
 * sections on to android.os.Trace.
 */
package androidx.tracing;

public final class Trace {

    public static void beginSection(String label) {
        // Unlike androidx, this passes overly long labels on without truncating them.
        android.os.Trace.beginSection(label);
    }

    public static void endSection() {
        android.os.Trace.endSection();
    }
}
