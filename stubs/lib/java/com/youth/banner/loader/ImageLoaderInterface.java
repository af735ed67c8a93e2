// Stand-in for youth Banner 1.4 ImageLoaderInterface; not the library's code.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    /** path: the item given to setImages, as it was given. */
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
