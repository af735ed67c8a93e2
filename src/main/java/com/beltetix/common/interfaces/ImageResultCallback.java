package com.beltetix.common.interfaces;

import java.io.File;

/**
 * 	照片结果
 * ClassName: 		ImageResultCallback
 */
public interface ImageResultCallback {

    /**
     * 获取照片成功后回调
     *
     * @param imageFile
     */
    void onSuccess(File imageFile);

    /**
     * 获取照片失败
     */
    void onFailure();

    /**
     * 在跳转到系统相机前回调
     */
    void beforeCamera();
}
