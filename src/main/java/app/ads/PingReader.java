package app.ads;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.ads.model.VpnHost;

/**
 * Reads ping output line by line and stores the whole-millisecond average on the host. This is the
 * only place reachTime gets updated.
 */
@t.q.q.a.e(c = "vpn.flash.android.manager.HostCheckManager$startReader$1", f = "HostCheckManager.kt", l = {}, m = "invokeSuspend")
public final class PingReader extends t.q.q.a.h implements t.t.b.p_2 {
    public final InputStream $stream;
    public final VpnHost $host;
    public final t.t.b.l<VpnHost, t.m> $onResult;

    public PingReader(InputStream inputStream, VpnHost vpnHost, t.t.b.l<? super VpnHost, t.m> onResult, t.q.g<? super PingReader> continuation) {
        super(2, (t.q.g) continuation);
        this.$stream = inputStream;
        this.$host = vpnHost;
        this.$onResult = (t.t.b.l<VpnHost, t.m>) onResult;
    }

    @Override
    public final t.q.g<t.m> a(Object value, t.q.g<?> continuation) {
        return (t.q.g<t.m>) (t.q.g) new PingReader(this.$stream, this.$host, this.$onResult, (t.q.g) continuation);
    }

    @Override
    public Object g(Object scope, Object continuation) {
        PingReader pingReader = new PingReader(this.$stream, this.$host, this.$onResult, (t.q.g) continuation);
        t.m unit = t.m.a;
        pingReader.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object result) {
        r.d.b.d.a.S0(result);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(this.$stream));
            String line;
            while ((line = reader.readLine()) != null) {
                // take the integer part of the average time from the ping summary line
                if (t.y.a.a(line, "avg", false, 2)) {
                    // The search for the slash starts at index 20, past the text "rtt
                    // min/avg/max/mdev", so it lands just before the min value.
                    int slash = t.y.a.i(line, "/", 20, false, 4);
                    // This takes the text between that slash and the next dot. For "... =
                    // 10.1/23.4/30.0/2.0 ms" that gives "1/23", which is rejected below.
                    String average = line.substring(slash + 1, t.y.a.i(line, ".", slash, false, 4));
                    t.t.c.l.c(average, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    // A non-numeric slice is skipped and reachTime stays unchanged, so parseLong
                    // only ever sees digits.
                    if (TextUtils.isDigitsOnly(average)) {
                        this.$host.reachTime = Long.parseLong(average);
                        t.t.b.l<VpnHost, t.m> onResult = this.$onResult;
                        if (onResult != null) {
                            onResult.h(this.$host);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both the stream and the reader are closed; a failure on either is only printed.
            try {
                InputStream stream = this.$stream;
                if (stream != null) {
                    stream.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return t.m.a;
    }
}
