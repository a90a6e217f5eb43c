/** Stand-in for youth Banner 1.x's OnBannerListener (not served by any registry). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
