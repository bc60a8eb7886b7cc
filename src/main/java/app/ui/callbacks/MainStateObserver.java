/*
 * LiveData observer on MainActivity that clears the home native ad. When the emitted seat is
 * MainHome and this activity is on top, it destroys the current native ad view and empties the ad
 * container.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.lifecycle.Observer;

import app.ads.AdSeat;
import app.ui.binding.MainActivityBinding;
import vpn.flash.android.view.MainActivity;

public final class MainStateObserver implements Observer {
    public final MainActivity mainActivity;

    public MainStateObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AdSeat adSeat = (AdSeat) obj;
        // Any other seat, or an activity that is not on top, leaves the shown ad untouched.
        if (mainActivity.isTopActivity(mainActivity) && AdSeat.MainHome == adSeat) {
            NativeAdView nativeAdView = mainActivity.getNativeAdView();
            // The view may be null when no ad was shown, but the container is cleared regardless.
            if (nativeAdView != null) {
                nativeAdView.destroy();
            }
            ((MainActivityBinding) mainActivity.getBinding()).frameLayout.removeAllViews();
        }
    }
}
