/*
 * Turns position ids and jump entities into TraceData and writes each event as one log line
 * through onEvent. The three-argument overloads build the TraceData with trace; the TraceData
 * overloads go straight to report, which drops null input.
 */
package modules.app.common.util;

import android.util.Log;

import com.obdatix.common.dataengine.bean.TraceData;
import com.obdatix.common.entity.TrackPositionIdEntity;
import com.obdatix.common.route.entity.JumpEntity;

/**
 * Tracking events: C for a click, P for an exposure. The analytics service is outside this part,
 * so every event goes to the log under the tag "TrackUtil", as "C 1001-1009-3 {args}".
 */
public class TrackUtil {

    public static final String TAG = "TrackUtil";

    public static void statisticNewEventActionC(TrackPositionIdEntity positionId, long position, JumpEntity entity) {
        statisticNewEventActionC(trace(positionId, position, entity));
    }

    public static void statisticNewEventActionP(TrackPositionIdEntity positionId, long position, JumpEntity entity) {
        statisticNewEventActionP(trace(positionId, position, entity));
    }

    public static void statisticNewEventActionC(TraceData traceData) {
        report("C", traceData);
    }

    public static void statisticNewEventActionP(TraceData traceData) {
        report("P", traceData);
    }

    /**
     * ClickInstrument logs through here too, so click hooks and tracked events share one tag.
     */
    public static void onEvent(String event, String args) {
        Log.i(TAG, event + " " + args);
    }

    private static TraceData trace(TrackPositionIdEntity positionId, long position, JumpEntity entity) {
        // Without a position id there is nothing to report under.
        if (positionId == null) {
            return null;
        }
        // Example: position id (12, 34), position 5 and an entity with jumpKey job and title Tea
        // give a P event logged as P 12-34-5 {"jumpKey":"job","title":"Tea"}.
        TraceData traceData = new TraceData();
        traceData.setTracePositon(positionId, position);
        traceData.setJumpTrace(entity);
        return traceData;
    }

    private static void report(String event, TraceData traceData) {
        if (traceData != null) {
            // A TraceData whose page_args was never set prints the word null in the args place.
            onEvent(event, traceData.positionFir + "-" + traceData.positionSec + "-"
                    + traceData.positionThi + " " + traceData.page_args);
        }
    }
}
