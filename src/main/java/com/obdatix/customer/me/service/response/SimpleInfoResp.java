/*
 * An empty class carrying no fields, methods or declared constructors.
 */
package com.obdatix.customer.me.service.response;

public class SimpleInfoResp {
}
