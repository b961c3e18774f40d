/*
 * Getters only: no constructor or setter here assigns the fields, so an instance built in code
 * reads labelId 0 and null for every string.
 */
package com.obdatix.customer.jobs.job.entity;

/**
 * One label chip: its name and icon, and where a tap jumps.
 */
public class LabelInfo {
    private long labelId;
    private String labelName;
    private String icon;
    private String jumpKey;
    private String param;

    public long getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getIcon() {
        return icon;
    }

    public String getJumpKey() {
        return jumpKey;
    }

    public String getParam() {
        return param;
    }
}
