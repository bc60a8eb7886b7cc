// Stand-in for Google Mobile Ads (com.google.android.gms.ads): AdLoader, filling native ads with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
  private final String adUnitId;
  private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
  private final AdListener adListener;

  private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
    this.adUnitId = adUnitId;
    this.nativeAdListener = nativeAdListener;
    this.adListener = adListener;
  }

  // answers later on the main thread: an id in AdMob's form fills, any other fails
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}")) {
        nativeAdListener.onNativeAdLoaded(new NativeAd("Test ad " + adUnitId, adListener));
      } else {
        adListener.onAdFailedToLoad(new LoadAdError("Invalid ad unit ID"));
      }
    });
  }

  public static class Builder {
    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private AdListener adListener;

    /**
     * The context is ignored in this stub, as is the request in loadAd, so only the ad unit id
     * decides whether an ad fills.
     */
    public Builder(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      nativeAdListener = listener;
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      adListener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adUnitId, nativeAdListener, adListener);
    }
  }
}
