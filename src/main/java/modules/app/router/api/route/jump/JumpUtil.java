/*
 * Passes an entity to the router: jumpKey becomes the route path and param the extra, while the
 * given Context decides whether the new-task flag is added.
 */
package modules.app.router.api.route.jump;

import android.content.Context;

import com.obdatix.lib.qtsrouterapi.route.entity.BaseJumpEntity;

import modules.app.router.api.route.navigation.RouterHelper;

public class JumpUtil {

    /**
     * Opens the route the entity's jumpKey names, handing it the entity's param.
     */
    public static void jump(Context context, BaseJumpEntity entity) {
        RouterHelper.newInstance(entity.jumpKey).withParam(entity.param).navigation(context);
    }
}
