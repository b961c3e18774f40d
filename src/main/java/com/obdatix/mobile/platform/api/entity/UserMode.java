/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.obdatix.mobile.platform.api.entity;

public class UserMode {
}
