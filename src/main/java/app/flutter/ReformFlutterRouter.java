/*
 * Fetches a remote config entry for the student reform page by route name and package, parses it
 * as a JSON list of Flutter jump entries, and appends them to a public static list.
 */
package app.flutter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdatix.common.route.entity.FlutterJumpEntity;

import modules.app.common.util.ListUtil;

import org.jetbrains.annotations.NotNull;

import config.ConfigCallback;
import lib.config.ConfigUpdater;

import java.util.ArrayList;
import java.util.List;

public class ReformFlutterRouter {

    public static final String ROUTE_NAME = "student_reform_page_flutter";
    public static final String PACKAGE_NAME = "com.obdatix.mobile.android";

    /**
     * Entries are only appended here, and nothing in this class clears the list. Calling
     * getReformPageFlutterRouter twice therefore adds the same entries twice.
     */
    public static List<FlutterJumpEntity> jumpEntities = new ArrayList<>();

    public static void getReformPageFlutterRouter() {
        ConfigUpdater.updateConfigs(ROUTE_NAME, PACKAGE_NAME, new ConfigCallback() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(@NotNull String json) {
                Gson gson = new Gson();
                try {
                    // The TypeToken subclass keeps the generic element type at runtime, so Gson
                    // builds FlutterJumpEntity objects. Malformed JSON throws and is caught below,
                    // which leaves the list unchanged.
                    List<FlutterJumpEntity> entities = gson.fromJson(json, new TypeToken<List<FlutterJumpEntity>>() {
                    }.getType());
                    if (!ListUtil.isEmpty(entities)) {
                        jumpEntities.addAll(entities);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
