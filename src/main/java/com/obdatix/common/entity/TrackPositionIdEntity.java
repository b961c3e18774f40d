/*
 * TraceData.setTracePositon copies both levels from this pair and adds the third, so one entity
 * can serve every item of a module.
 */
package com.obdatix.common.entity;

/**
 * The first two levels of a tracking position id: page, then module.
 */
public class TrackPositionIdEntity {
    public long positionFir;
    public long positionSec;

    public TrackPositionIdEntity(long positionFir, long positionSec) {
        this.positionFir = positionFir;
        this.positionSec = positionSec;
    }
}
