/*
 * Names each tapped view and logs it as a click event through TrackUtil.onEvent: a view with an id
 * logs its resource entry name, one without logs its class name, such as Button.
 */
package modules.tools.tracker.auto.click.hook;

import android.view.View;

import modules.app.common.util.TrackUtil;

/**
 * Click hook: reports each tapped view by its id's name.
 */
public class ClickInstrument {

    public static void onClick(View view) {
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
        TrackUtil.onEvent("click", name);
    }
}
