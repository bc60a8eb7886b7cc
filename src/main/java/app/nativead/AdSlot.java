/*
 * Handles a loaded native ad the same way as the interstitial success path: it logs, records an
 * "rs" event and wraps the ad in an AdsCache. It then gives the cache to the per-request callback,
 * then the owner's adListener, each when present, and saves it last.
 */
package app.nativead;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdEventLogger;
import app.ads.AdSeat;
import app.ads.AdsFuncKt;
import app.ads.model.AdsCache;
import app.log.Logger;

import kotlin.jvm.functions.Function1;

/**
 * Immutable holder of a placement, an ad id, a load callback and the owning activity.
 * It receives the loaded native ad.
 */
public final class AdSlot implements NativeAd.OnNativeAdLoadedListener {
  public final Function1 onLoaded;
  public final String adId;
  public final AdSeat placement;
  public final BaseNativeAdActivity owner;

  public AdSlot(AdSeat placement,String adId, Function1 onLoaded,BaseNativeAdActivity owner) {
    this.placement = placement;
    this.adId = adId;
    this.onLoaded = onLoaded;
    this.owner = owner;
  }

  @Override
  public void onNativeAdLoaded(NativeAd ad) {
    Logger.uprootedLogger.error("onAdLoaded at " + placement + " with id " + adId);
    AdEventLogger.logEvent(placement,"rs");
    // Same constructor call and trailing 8 as the interstitial success path, with a NativeAd in
    // place of the interstitial.
    AdsCache cache = new AdsCache(adId,placement,ad,null,false,8);
    if(onLoaded != null) {
      onLoaded.invoke(cache);
    }
    if(owner.adListener != null) {
      owner.adListener.invoke(cache);
    }
    AdsFuncKt.saveAdsCache(cache);
  }
}
