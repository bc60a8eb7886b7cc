/*
 * Handler for the disconnect popup's answer. A true answer moves the state to Stopping, launches
 * the stop job and starts the DisFUll ad load, and every answer dismisses the popup. The stop job
 * and the ad callback share one LongRef timeout, which begins at 5000 ms and which
 * DisconnectResultAction lowers to 2000 ms.
 */
package app.ui.callbacks;

import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ads.AdSeat;
import app.ads.VpnState;
import vpn.flash.android.view.MainActivity;

public final class PopupDismissAction extends Lambda implements Function2 {
    public final MainActivity mainActivity;

    public PopupDismissAction(MainActivity mainActivity) {
        super(2);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        final boolean booleanValue = ((Boolean) obj).booleanValue();
        PopupWindow popupWindow = (PopupWindow) obj2;
        Intrinsics.checkNotNullParameter(popupWindow, "pop");
        // A false answer does nothing except dismiss the popup.
        if (booleanValue) {
            final MainActivity mainActivity = this.mainActivity;
            mainActivity.setConnectionState(VpnState.Stopping);
            // The ref object is shared so the ad callback can change the wait after the job has
            // already started.
            final Ref.LongRef timeout = new Ref.LongRef();
            timeout.element = 5000L;
            // Launched in the activity's lifecycle scope, so it is cancelled when the activity is
            // destroyed. The ad load below starts right after the launch, without waiting for the
            // job.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new StopServiceJob(timeout, mainActivity).invoke(cont));
            mainActivity.loadAd(AdSeat.DisFUll, false, new DisconnectResultAction(mainActivity, timeout));
        }
        // Runs for both true and false answers.
        popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
