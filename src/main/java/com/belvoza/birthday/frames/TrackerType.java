/*
 * Declares three tracker kinds as enum constants, in this order.
 */
package com.belvoza.birthday.frames;

public enum TrackerType {
         APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}
