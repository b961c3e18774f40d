/*
 * An empty class with no fields or methods of its own.
 */
package com.obdatix.common.entity;

public class IMAccount {
}
