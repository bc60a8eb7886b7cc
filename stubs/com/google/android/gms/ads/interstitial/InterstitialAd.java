// Stand-in for Google Mobile Ads (com.google.android.gms.ads): InterstitialAd, filling with no network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
  private FullScreenContentCallback fullScreenContentCallback;

  // answers later on the main thread: an id in AdMob's form fills, any other fails
  public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adUnitId.matches("ca-app-pub-\\d{16}/\\d{10}")) {
        callback.onAdLoaded(new InterstitialAd());
      } else {
        callback.onAdFailedToLoad(new LoadAdError("Invalid ad unit ID"));
      }
    });
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    fullScreenContentCallback = callback;
  }

  // the user closes the ad at once
  public void show(Activity activity) {
    // A missing callback throws here; the library shows the ad with none set.
    fullScreenContentCallback.onAdShowedFullScreenContent();
    fullScreenContentCallback.onAdDismissedFullScreenContent();
  }
}
