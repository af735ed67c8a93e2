/*
 * Declares an empty class; instances carry no fields or behavior.
 */
package com.beltetix.common.bean;

public class HomeLiveIngBean {
}
