/*
 * Coroutine body that pings one host with the system ping command. It hands the command's output
 * to a PingReader launched on GlobalScope, which parses the average time and reports it through
 * PingOutputLogger. The packet count and time limit become ping's -c and -w options. create and
 * invoke each build a fresh copy with the same values.
 */
package app.ads;

import java.io.IOException;
import java.io.InputStream;

import app.ads.model.VpnHost;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

@DebugMetadata(c = "vpn.flash.android.manager.HostCheckManager$runJob$1$run$1", f = "HostCheckManager.kt", l = {}, m = "invokeSuspend")
public final class PingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VpnHost $host;
    public final int $count;
    public final int $time;

    public PingJob(VpnHost vpnHost, int count, int time, Continuation<? super PingJob> continuation) {
        super(2, (Continuation) continuation);
        this.$host = vpnHost;
        this.$count = count;
        this.$time = time;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PingJob(this.$host, this.$count, this.$time, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Runs the body synchronously on a new instance and returns Unit rather than suspending.
        PingJob pingJob = new PingJob(this.$host, this.$count, this.$time, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        pingJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String str = this.$host.host;
        // Hosts equal to "0" or without a dot are skipped, so no process is started for them.
        if (!Intrinsics.areEqual(str, "0") && StringsKt.contains(str, ".", false)) {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec("ping -c " + this.$count + " -w " + this.$time + ' ' + str);
            } catch (IOException ignored) {
            }
            // If exec threw, process stays null and the job ends without reading anything.
            if (process == null) {
                return Unit.INSTANCE;
            }
            InputStream inputStream = process.getInputStream();
            VpnHost vpnHost = this.$host;
            PingOutputLogger pingOutputLogger = PingOutputLogger.INSTANCE;
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PingReader(inputStream, vpnHost, pingOutputLogger, null));
        }
        return Unit.INSTANCE;
    }
}
