// Stand-in for Google Mobile Ads (com.google.android.gms.ads): NativeAd.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

public class NativeAd {
  private final String headline;
  // told of clicks on the NativeAdView showing this ad
  final AdListener adListener;

  public NativeAd(String headline, AdListener adListener) {
    this.headline = headline;
    this.adListener = adListener;
  }

  public String getHeadline() {
    return headline;
  }

  public void destroy() {
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
  }
}
