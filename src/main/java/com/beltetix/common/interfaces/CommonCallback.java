/*
 * Single-method generic callback that receives one value of type T.
 */
package com.beltetix.common.interfaces;

public abstract class CommonCallback<T> {
	public abstract void callback(T t);
}
