/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.obdatix.customer.me.amodularization.entity;

public class MePageModuleEntity {
}
