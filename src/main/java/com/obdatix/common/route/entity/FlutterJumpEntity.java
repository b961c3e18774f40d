/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.obdatix.common.route.entity;

public class FlutterJumpEntity {
}
