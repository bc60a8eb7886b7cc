/*
 * Handles an interstitial load for one placement and ad id. On failure it saves a cache entry with
 * no ad, then asks the owner to load again with attempt+1. On success it records an "rs" event and
 * wraps the ad in an AdsCache. It passes that cache first to the per-request callback, then to the
 * activity-wide adListener, and only then saves it.
 */
package app.nativead;

import java.util.ArrayList;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdEventLogger;
import app.ads.AdSeat;
import app.ads.AdsFuncKt;
import app.ads.model.AdsCache;
import app.log.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdLoadListener extends InterstitialAdLoadCallback {
  public final AdSeat placement;
  public final String adId;
  public final Function1<AdsCache,Unit> onLoaded;
  public final BaseNativeAdActivity owner;
  public final ArrayList<String> hostList;
  public final int attempt;

  public AdLoadListener(AdSeat placement,String adId,
                 Function1 onLoaded,BaseNativeAdActivity owner,
                 ArrayList hostList,int attempt) {
    this.placement = placement;
    this.adId = adId;
    this.onLoaded = onLoaded;
    this.owner = owner;
    this.hostList = hostList;
    this.attempt = attempt;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError error) {
    // Failures and successes are both logged at error level.
    Logger.uprootedLogger.error("onAdFailedToLoad at " + placement + " with err "
        + error.getMessage());
    // the trailing int selects which arguments keep their defaults
    AdsFuncKt.saveAdsCache(new AdsCache(adId,placement,null,null,false,12));
    AdSeat handle = placement;
    // retry with the next attempt
    owner.loadAdAtIndex(handle,hostList,attempt+1,onLoaded);
  }

  @Override
  public void onAdLoaded(InterstitialAd ad) {
    Logger.uprootedLogger.error("onAdLoaded at " + placement + " with id " + adId);
    AdEventLogger.logEvent(placement,"rs");
    AdsCache cache = new AdsCache(adId,placement,ad,null,false,8);
    // Both callbacks are optional, and each is skipped when null.
    if(onLoaded != null) {
      onLoaded.invoke(cache);
    }
    if(owner.adListener != null) {
      owner.adListener.invoke(cache);
    }
    // Saving comes last, so both callbacks receive the cache before saveAdsCache runs.
    AdsFuncKt.saveAdsCache(cache);
  }
}
