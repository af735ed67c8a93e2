/*
 * Gets one picture from the camera or the gallery and hands it on as a jpg file in the app cache.
 * It builds on ProcessResultUtil: both entry points launch an intent with the shared mCallback,
 * which turns the returned Intent into a file and reports to the ImageResultCallback.
 * setImageResultCallback must be called before either entry point, since each result path calls
 * that callback.
 */
package com.beltetix.common.utils;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.beltetix.common.interfaces.ActivityResultCallback;
import com.beltetix.common.interfaces.ImageResultCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照或从相册选图，结果存成缓存目录里的 jpg 文件交给 ImageResultCallback
 */
public class ProcessImageUtil extends ProcessResultUtil {
    private final FragmentActivity mActivity;
    private ImageResultCallback mResultCallback;

    /**
     * The album returns a content uri, copied as it is; the camera, started without an output
     * uri, returns its picture in the "data" extra.
     */
    private final ActivityResultCallback mCallback = new ActivityResultCallback() {
        @Override
        public void onSuccess(Intent data) {
            // The file is created before the source is known, so both the uri copy and the bitmap
            // compress write into the same stream.
            File file = new File(mActivity.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                Uri uri = data.getData();
                if (uri != null) {
                    try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                } else {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            } catch (Exception e) {
                // Any failure, such as a null stream from the resolver or a missing "data" extra,
                // goes through the same onFailure as a cancelled pick, and onSuccess is not
                // called.
                onFailure();
                return;
            }
            // Reached only after try-with-resources has closed the stream, so the file is fully
            // written when handed on.
            mResultCallback.onSuccess(file);
        }

        @Override
        public void onFailure() {
            mResultCallback.onFailure();
        }
    };

    public ProcessImageUtil(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setImageResultCallback(ImageResultCallback callback) {
        mResultCallback = callback;
    }

    /**
     * Asks for the camera permission first; a refusal reports onFailure.
     */
    public void getImageByCamera() {
        // The permission answer arrives asynchronously; beforeCamera runs just before the camera
        // intent is launched, and a refusal never launches it.
        new RxPermissions(mActivity).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                mResultCallback.beforeCamera();
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), mCallback);
            } else {
                mResultCallback.onFailure();
            }
        });
    }

    public void getImageByAlumb() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), mCallback);
    }
}
