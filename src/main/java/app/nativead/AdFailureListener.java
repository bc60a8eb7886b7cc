package app.nativead;

import java.util.ArrayList;

import q.q.u_2;

import app.ads.AdSeat;
import app.ads.AdsFuncKt;
import app.ads.model.AdsCache;
import app.log.Logger;

import t.m;
import t.t.b.l;

import vpn.flash.android.view.MainActivity;
import vpn.flash.android.view.OutcomeActivity;

/**
 * The failure and click callback for a native ad request. A failure calls requestNativeAd again
 * with attempt + 1.
 */
public final class AdFailureListener extends r.d.b.c.a.c {
  public final AdSeat placement;
  public final BaseNativeAdActivity owner;
  public final ArrayList<String> hostList;
  public final int attempt;
  public final l<AdsCache,m> onLoaded;

  public AdFailureListener(AdSeat placement, BaseNativeAdActivity owner,
         ArrayList hostList, int attempt,
         l onLoaded) {
    this.placement = placement;
    this.owner = owner;
    this.hostList = hostList;
    this.attempt = attempt;
    this.onLoaded = onLoaded;
  }

  @Override
  public void b(r.d.b.c.a.l error) {
    Logger.uprootedLogger.error
        ("onAdFailedToLoad at " + placement + " with err " + error.b);
    // retry with the next attempt
    owner.requestNativeAd(placement,hostList,attempt+1,onLoaded);
  }

  @Override
  public void y() {
    Logger.uprootedLogger.error("onAdClicked at " + placement);
    u_2<AdSeat> events;
    // Clicks at MainHome go to MainActivity's events, and every other placement goes to
    // OutcomeActivity's.
    if(AdSeat.MainHome == placement) {
      MainActivity activity = MainActivity.instance;
      events = MainActivity.statusEvents;
    } else {
      OutcomeActivity activity = OutcomeActivity.instance;
      events = OutcomeActivity.resultEvents;
    }
    // The clicked placement is emitted before the click is recorded.
    events.h(placement);
    AdsFuncKt.recordAdEvent(placement,false);
  }
}
