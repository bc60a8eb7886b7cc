/*
 * Ad-load callback that takes an AdsCache, or null. It puts the ad into the top native slot only
 * when the cache belongs to the ConFull seat, and it always raises the shared completion flag.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.ads.AdSeat;
import app.ads.model.AdsCache;
import vpn.flash.android.view.MainActivity;

public final class ConnectFullAction extends Lambda implements Function1 {
    public final MainActivity mainActivity;
    public final Ref.BooleanRef completedFlag;

    public ConnectFullAction(MainActivity mainActivity, Ref.BooleanRef completedFlag) {
        super(1);
        this.mainActivity = mainActivity;
        this.completedFlag = completedFlag;
    }

    @Override
    public Object invoke(Object obj) {
        AdsCache adsCache = (AdsCache) obj;
        if (AdSeat.ConFull == (adsCache == null ? null : adsCache.adsSeat)) {
            this.mainActivity.setNativeAdTop(adsCache);
        }
        // Set even when obj was null or the seat did not match, so a reader of this flag stops
        // waiting in every case.
        this.completedFlag.element = true;
        return Unit.INSTANCE;
    }
}
