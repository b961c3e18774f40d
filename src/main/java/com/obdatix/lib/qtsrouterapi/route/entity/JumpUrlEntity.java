/*
 * Fieldless element type of the jump-map list the test parses.
 */
package com.obdatix.lib.qtsrouterapi.route.entity;

public class JumpUrlEntity {
}
