// Stand-in for youth Banner 1.4 OnBannerListener; not the library's code.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: 0-based index into the list given to setImages. */
    void OnBannerClick(int position);
}
