/*
 * Declares an empty public class; its instances hold no state.
 */
package com.beltetix.common.bean.live;

public class LiveAnalyseDataBean {
}
