/*
 * Target of "danmu" socket frames; it has no fields, so Gson copies nothing into it.
 */
package com.beltetix.common.bean.live;

public class LiveDanMuBean {
}
