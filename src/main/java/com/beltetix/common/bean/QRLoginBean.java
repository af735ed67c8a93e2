/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.beltetix.common.bean;

public class QRLoginBean {
}
