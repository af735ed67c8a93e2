/*
 * Reports an outcome through one of two callbacks, onSuccess or onFailed, neither of which takes
 * an argument.
 */
package com.beltetix.common.pay;

public interface PayCallback {
    void onSuccess();
    void onFailed();
}
