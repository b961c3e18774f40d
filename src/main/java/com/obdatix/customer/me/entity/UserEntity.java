/*
 * An empty class with no fields or methods of its own.
 */
package com.obdatix.customer.me.entity;

public class UserEntity {
}
