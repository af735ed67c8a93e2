/*
 * Declares an empty class, so instances carry no fields or behavior.
 */
package com.beltetix.common.bean;

public class ChargeLogsBean {
}
