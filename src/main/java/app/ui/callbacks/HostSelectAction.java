/*
 * Host-found callback. It writes the reported VpnHost into the shared host reference and then
 * raises the shared ready flag, in that order.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.ads.model.VpnHost;

public final class HostSelectAction extends Lambda implements Function1 {
    public final Ref.ObjectRef<VpnHost> selectedHost;
    public final Ref.BooleanRef completedFlag;

    public HostSelectAction(Ref.ObjectRef<VpnHost> selectedHost, Ref.BooleanRef completedFlag) {
        super(1);
        this.selectedHost = selectedHost;
        this.completedFlag = completedFlag;
    }

    @Override
    public Object invoke(Object obj) {
        VpnHost vpnHost = (VpnHost) obj;
        // A null host throws here, before either shared reference has been changed.
        Intrinsics.checkNotNullParameter(vpnHost, "it");
        this.selectedHost.element = vpnHost;
        this.completedFlag.element = true;
        return Unit.INSTANCE;
    }
}
