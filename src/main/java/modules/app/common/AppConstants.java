/*
 * Both styles default to "1" until overwritten; the writes are plain static assignments, seen
 * process-wide.
 */
package modules.app.common;

/**
 * Page styles the app sets from its remote switches. Never null: the holders compare and switch on
 * them directly.
 */
public class AppConstants {
    public static String homeStyle = "1";
    public static String workTagStyle = "1";
}
