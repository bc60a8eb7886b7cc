package app.ads;

import app.ads.model.VpnHost;

/**
 * Shared callback that only logs each host's measured reach time; it changes no state.
 */
public final class PingOutputLogger extends t.t.c.m implements t.t.b.l<VpnHost, t.m> {

    public static final PingOutputLogger INSTANCE = new PingOutputLogger();

    public PingOutputLogger() {
        super(1);
    }

    @Override
    public t.m h(VpnHost vpnHost) {
        t.t.c.l.d(vpnHost, "it");
        String message = "reader show---->" + vpnHost.host + " <---time---> " + vpnHost.reachTime + '\n';
        Object[] args = new Object[0];
        w.a.c.d.a(message, args);
        return t.m.a;
    }
}
