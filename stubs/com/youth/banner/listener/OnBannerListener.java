// Stand-in for Banner 1.4.x (not served): a tap on the banner item at this index of the images list.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
