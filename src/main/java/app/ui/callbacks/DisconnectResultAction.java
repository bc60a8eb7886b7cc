/*
 * Ad-load callback for the disconnect flow. It puts the ad into the bottom native slot only for
 * the DisFUll seat, and it always shortens the shared timeout.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.ads.AdSeat;
import app.ads.model.AdsCache;
import vpn.flash.android.view.MainActivity;

public final class DisconnectResultAction extends Lambda implements Function1 {
    public final MainActivity mainActivity;
    public final Ref.LongRef timeoutRef;

    public DisconnectResultAction(MainActivity mainActivity, Ref.LongRef timeoutRef) {
        super(1);
        this.mainActivity = mainActivity;
        this.timeoutRef = timeoutRef;
    }

    @Override
    public Object invoke(Object obj) {
        AdsCache adsCache = (AdsCache) obj;
        if (AdSeat.DisFUll == (adsCache == null ? null : adsCache.adsSeat)) {
            this.mainActivity.setNativeAdBottom(adsCache);
        }
        // PopupDismissAction starts this shared wait at 5000 ms. Any ad result, matching or not,
        // lowers it to 2000 ms for the stop job that reads it.
        this.timeoutRef.element = 2000L;
        return Unit.INSTANCE;
    }
}
