/* Stand-in for the Banner library's tap listener (no registry serves it). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
