/*
 * Only title is read here, when CommonJobVH binds it into tv_title.
 */
package com.obdatix.common.entity;

public class WorkEntity {
    public String title;
}
