/*
 * Row-click wrapper for the server list. It forwards the clicked host to the caller's callback,
 * then dismisses the SpinnerPopup that created it.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.model.VpnHost;

public final class ItemClickAction extends Lambda implements Function1 {
    public final Function1<VpnHost, Unit> itemClickCallback;
    public final SpinnerPopup popup;

    public ItemClickAction(Function1<? super VpnHost, Unit> itemClickCallback, SpinnerPopup popup) {
        super(1);
        this.itemClickCallback = (Function1<VpnHost, Unit>) itemClickCallback;
        this.popup = popup;
    }

    @Override
    public Object invoke(Object obj) {
        VpnHost vpnHost = (VpnHost) obj;
        Intrinsics.checkNotNullParameter(vpnHost, "it");
        this.itemClickCallback.invoke(vpnHost);
        // Runs only after the callback returns, so the popup is still showing during the callback,
        // and a callback that throws leaves it open.
        this.popup.dismiss();
        return Unit.INSTANCE;
    }
}
