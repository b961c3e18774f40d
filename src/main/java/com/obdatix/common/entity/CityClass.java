/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.obdatix.common.entity;

public class CityClass {
}
