/*
 * Adds display fields to the inherited jumpKey and param; TraceData.setJumpTrace reads jumpKey and
 * title.
 */
package com.obdatix.common.route.entity;

import com.obdatix.lib.qtsrouterapi.route.entity.BaseJumpEntity;

/**
 * A resource entry the user can tap: what it shows and where it jumps.
 */
public class JumpEntity extends BaseJumpEntity {
    public String title;
    public String image;
    public String jumpType;
}
