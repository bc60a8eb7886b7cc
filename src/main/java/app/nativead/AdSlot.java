package app.nativead;

import app.ads.AdSeat;

import t.t.b.l;

/**
 * Immutable holder of a placement, an ad id, a load callback and the owning activity.
 */
public final class AdSlot {
  public final l onLoaded;
  public final String adId;
  public final AdSeat placement;
  public final BaseNativeAdActivity owner;

  public AdSlot(AdSeat placement,String adId, l onLoaded,BaseNativeAdActivity owner) {
    this.placement = placement;
    this.adId = adId;
    this.onLoaded = onLoaded;
    this.owner = owner;
  }
}
