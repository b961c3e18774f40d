package modules.app.common.holder.callback;

/**
 * What an adapter hands its holders; each holder checks for the sub-type it understands.
 */
public interface HolderCallback {
}
