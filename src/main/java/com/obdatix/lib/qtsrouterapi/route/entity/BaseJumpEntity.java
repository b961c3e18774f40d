/*
 * JumpUtil.jump reads both fields; a null jumpKey becomes a null route path.
 */
package com.obdatix.lib.qtsrouterapi.route.entity;

/**
 * A jump target: jumpKey names the route, param is handed to the screen behind it.
 */
public class BaseJumpEntity {
    public String jumpKey;
    public String param;
}
