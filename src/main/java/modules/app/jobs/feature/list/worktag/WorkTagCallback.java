/*
 * Adds one getter to the HolderCallback marker, so holders that recognise this type can ask for an
 * image URL.
 */
package modules.app.jobs.feature.list.worktag;

import modules.app.common.holder.callback.HolderCallback;

public interface WorkTagCallback extends HolderCallback {

    /**
     * URL of the work-tag page's head image.
     */
    String getImage();
}
