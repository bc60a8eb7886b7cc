/*
 * LiveData observer on OutcomeActivity that clears the result-screen native ad. It acts only when
 * the emitted seat equals the activity's result type and the activity is on top.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.lifecycle.Observer;

import app.ads.AdSeat;
import app.ui.binding.OutcomeActivityBinding;
import vpn.flash.android.view.OutcomeActivity;

public final class OutcomeStateObserver implements Observer {
    public final OutcomeActivity outcomeActivity;

    public OutcomeStateObserver(OutcomeActivity outcomeActivity) {
        this.outcomeActivity = outcomeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AdSeat seat = (AdSeat) obj;
        // Compared against the activity's own result type, not a fixed seat, so one observer class
        // serves every result screen.
        if (outcomeActivity.isTopActivity(outcomeActivity) && outcomeActivity.getResultType() == seat) {
            NativeAdView nativeAdView = outcomeActivity.getNativeAdView();
            if (nativeAdView != null) {
                // A null view is skipped, and the frame layout is emptied anyway.
                nativeAdView.destroy();
            }
            ((OutcomeActivityBinding) outcomeActivity.getBinding()).frameLayout.removeAllViews();
        }
    }
}
