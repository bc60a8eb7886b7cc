/*
 * Shared callback that writes a pinged host's address and its parsed reachTime to the debug log;
 * PingJob passes INSTANCE to each PingReader it starts.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.model.VpnHost;
import app.log.Logger;

public final class PingOutputLogger extends Lambda<Unit> implements Function1<VpnHost, Unit> {

    public static final PingOutputLogger INSTANCE = new PingOutputLogger();

    public PingOutputLogger() {
        super(1);
    }

    @Override
    public Unit invoke(VpnHost vpnHost) {
        Intrinsics.checkNotNullParameter(vpnHost, "it");
        String message = "reader show---->" + vpnHost.host + " <---time---> " + vpnHost.reachTime + '\n';
        Object[] args = new Object[0];
        Logger.uprootedLogger.debug(message, args);
        return Unit.INSTANCE;
    }
}
