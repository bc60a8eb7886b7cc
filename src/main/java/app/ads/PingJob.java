package app.ads;

import java.io.IOException;
import java.io.InputStream;

import app.ads.model.VpnHost;
import u.a.i1;

@t.q.q.a.e(c = "vpn.flash.android.manager.HostCheckManager$runJob$1$run$1", f = "HostCheckManager.kt", l = {}, m = "invokeSuspend")
public final class PingJob extends t.q.q.a.h implements t.t.b.p_2 {
    public final VpnHost $host;
    public final int $count;
    public final int $time;

    public PingJob(VpnHost vpnHost, int count, int time, t.q.g<? super PingJob> continuation) {
        super(2, (t.q.g) continuation);
        this.$host = vpnHost;
        this.$count = count;
        this.$time = time;
    }

    @Override
    public final t.q.g<t.m> a(Object value, t.q.g<?> continuation) {
        return (t.q.g<t.m>) (t.q.g) new PingJob(this.$host, this.$count, this.$time, (t.q.g) continuation);
    }

    @Override
    public Object g(Object scope, Object continuation) {
        PingJob pingJob = new PingJob(this.$host, this.$count, this.$time, (t.q.g) continuation);
        t.m unit = t.m.a;
        pingJob.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object result) {
        r.d.b.d.a.S0(result);
        String str = this.$host.host;
        // Only hosts that contain a dot and are not "0" are pinged, so the Fast-Connect entry with
        // no address is skipped.
        if (!t.t.c.l.a(str, "0") && t.y.a.a(str, ".", false, 2)) {
            Process process = null;
            try {
                // This builds a shell-style command from host, count and time, e.g. count 3, time
                // 5 gives "ping -c 3 -w 5 <host>".
                process = Runtime.getRuntime().exec("ping -c " + this.$count + " -w " + this.$time + ' ' + str);
            } catch (IOException ignored) {
            }
            // If the process could not start, the job ends without measuring, and reachTime keeps
            // its previous value.
            if (process == null) {
                return t.m.a;
            }
            InputStream inputStream = process.getInputStream();
            VpnHost vpnHost = this.$host;
            PingOutputLogger pingOutputLogger = PingOutputLogger.INSTANCE;
            // The output is read in a separate coroutine, so this job returns before the ping has
            // finished.
            r.d.b.d.a.m0(i1.o_2, null, null, new PingReader(inputStream, vpnHost, pingOutputLogger, null), 3, null);
        }
        return t.m.a;
    }
}
