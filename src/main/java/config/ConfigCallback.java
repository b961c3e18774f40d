/*
 * ConfigUpdater calls these on an io scheduler thread, not the main thread, so UI work must switch
 * threads.
 */
package config;

import org.jetbrains.annotations.NotNull;

/**
 * Answer of one remote-config fetch: onSuccess or onError, then onComplete in both cases.
 */
public interface ConfigCallback {

    void onError();

    void onSuccess(@NotNull String json);

    void onComplete();
}
