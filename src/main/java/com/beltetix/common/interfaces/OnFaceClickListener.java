/*
 * Receives a chosen emoticon's text with a start position, or a delete press.
 */
package com.beltetix.common.interfaces;

/**
 * @describe 表情点击监听
 */
public interface OnFaceClickListener{
	void onFaceClick(String text,int start);
	void onFaceDeleteClick();
}
