/*
 * Declares a class with no fields or methods, so instances hold no data.
 */
package com.beltetix.common.bean;

public class HobbyBean {
}
