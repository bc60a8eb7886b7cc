/*
 * Listens for native ad events at one placement. On a load failure it logs the error and asks the
 * owning activity to request again with attempt+1 over the same host list and callback. On a click
 * it posts the placement to the main screen's or the outcome screen's live data and then records
 * the event.
 */
package app.nativead;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdSeat;
import app.ads.AdsFuncKt;
import app.ads.model.AdsCache;
import app.log.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vpn.flash.android.view.MainActivity;
import vpn.flash.android.view.OutcomeActivity;

public final class AdFailureListener extends AdListener {
  public final AdSeat placement;
  public final BaseNativeAdActivity owner;
  public final ArrayList<String> hostList;
  public final int attempt;
  public final Function1<AdsCache,Unit> onLoaded;

  /**
   * Raw ArrayList and Function1 arguments are stored unchecked into the generic fields.
   */
  public AdFailureListener(AdSeat placement, BaseNativeAdActivity owner,
         ArrayList hostList, int attempt,
         Function1 onLoaded) {
    this.placement = placement;
    this.owner = owner;
    this.hostList = hostList;
    this.attempt = attempt;
    this.onLoaded = onLoaded;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError error) {
    Logger.uprootedLogger.error
        ("onAdFailedToLoad at " + placement + " with err " + error.getMessage());
    // retry with the next attempt
    owner.requestNativeAd(placement,hostList,attempt+1,onLoaded);
  }

  @Override
  public void onAdClicked() {
    Logger.uprootedLogger.error("onAdClicked at " + placement);
    MutableLiveData<AdSeat> events;
    // Only MainHome clicks go to MainActivity.statusEvents; every other placement goes to
    // OutcomeActivity.resultEvents.
    if(AdSeat.MainHome == placement) {
      events = MainActivity.statusEvents;
    } else {
      events = OutcomeActivity.resultEvents;
    }
    // LiveData.setValue must run on the main thread.
    events.setValue(placement);
    AdsFuncKt.recordAdEvent(placement,false);
  }
}
