/*
 * Reads a ping process's output line by line until the stream ends. For each summary line
 * containing "avg", it extracts the whole-millisecond part of the average round-trip time, stores
 * it in the host's reachTime and passes the host to the optional callback. Both the raw stream and
 * the reader are closed in finally; IO errors are printed and otherwise ignored.
 */
package app.ads;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.ads.model.VpnHost;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@DebugMetadata(c = "vpn.flash.android.manager.HostCheckManager$startReader$1", f = "HostCheckManager.kt", l = {}, m = "invokeSuspend")
public final class PingReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputStream $stream;
    public final VpnHost $host;
    public final Function1<VpnHost, Unit> $onResult;

    public PingReader(InputStream inputStream, VpnHost vpnHost, Function1<? super VpnHost, Unit> onResult, Continuation<? super PingReader> continuation) {
        super(2, (Continuation) continuation);
        this.$stream = inputStream;
        this.$host = vpnHost;
        this.$onResult = (Function1<VpnHost, Unit>) onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PingReader(this.$stream, this.$host, this.$onResult, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        PingReader pingReader = new PingReader(this.$stream, this.$host, this.$onResult, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        pingReader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(this.$stream));
            String line;
            // readLine blocks until ping prints a line or exits, so this loop lasts as long as the
            // process writes output.
            while ((line = reader.readLine()) != null) {
                // take the integer part of the average time from the ping summary line
                if (StringsKt.contains(line, "avg", false)) {
                    // Searching from index 20 skips the slashes in the "min/avg/max/mdev" header,
                    // so the first slash found sits after the minimum value.
                    int slash = StringsKt.indexOf(line, "/", 20, false);
                    // For "rtt min/avg/max/mdev = 10.123/20.456/30.789/5.000 ms" the slash is at
                    // 29 and the next dot at 32, so the substring is "20".
                    String average = line.substring(slash + 1, StringsKt.indexOf(line, ".", slash, false));
                    // Only an all-digit slice is parsed; a slice holding other text leaves
                    // reachTime unchanged, and no callback fires.
                    if (TextUtils.isDigitsOnly(average)) {
                        this.$host.reachTime = Long.parseLong(average);
                        Function1<VpnHost, Unit> onResult = this.$onResult;
                        // onResult may be null, in which case reachTime is still updated.
                        if (onResult != null) {
                            onResult.invoke(this.$host);
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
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
        return Unit.INSTANCE;
    }
}
