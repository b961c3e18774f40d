/*
 * Carries one tracked element's three position levels and its args to TrackUtil, which prints them
 * as first-second-third followed by page_args. The levels come from a constructor, from
 * setTracePositon with a TrackPositionIdEntity plus the third level, or from direct field writes;
 * only setJumpTrace fills page_args.
 */
package com.obdatix.common.dataengine.bean;

import com.alibaba.fastjson.JSON;
import com.obdatix.common.entity.TrackPositionIdEntity;
import com.obdatix.common.route.entity.JumpEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One tracked element: its three-level position id and the JSON args reported with it.
 */
public class TraceData {
    public long positionFir;
    public long positionSec;
    public long positionThi;
    public String page_args;

    public TraceData() {
    }

    public TraceData(long positionFir, long positionSec, long positionThi) {
        this.positionFir = positionFir;
        this.positionSec = positionSec;
        this.positionThi = positionThi;
    }

    public void setPositionThi(long positionThi) {
        this.positionThi = positionThi;
    }

    /**
     * Overwrites all three levels; the two long values are copied, so later changes to the entity
     * do not reach this object.
     */
    public void setTracePositon(TrackPositionIdEntity positionId, long positionThi) {
        this.positionFir = positionId.positionFir;
        this.positionSec = positionId.positionSec;
        this.positionThi = positionThi;
    }

    /**
     * The args name where the element jumps: {"jumpKey":…,"title":…}.
     */
    public void setJumpTrace(JumpEntity entity) {
        // LinkedHashMap keeps insertion order, so jumpKey is written before title, e.g. jumpKey
        // job and title Tea give {"jumpKey":"job","title":"Tea"}.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("jumpKey", entity.jumpKey);
        map.put("title", entity.title);
        page_args = JSON.toJSONString(map);
    }
}
