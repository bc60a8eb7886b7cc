/*
 * Coroutine body for the disconnect flow. If MainActivity is on top, it stops the proxy service
 * through Core. Otherwise it puts the state back to Connected, undoing the Stopping state set
 * earlier. It has no suspension points, so it completes within one invoke call.
 */
package app.ui.callbacks;

import com.github.shadowsocks.Core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.ads.VpnState;
import vpn.flash.android.view.MainActivity;

@DebugMetadata(c = "vpn.flash.android.view.MainActivity$stopService$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class StopServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity mainActivity;

    public StopServiceCoroutine(MainActivity mainActivity, Continuation<? super StopServiceCoroutine> completion) {
        super(2, (Continuation) completion);
        this.mainActivity = mainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StopServiceCoroutine(this.mainActivity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A stop reached while the activity is hidden is dropped, and the UI shows Connected again
        // instead of being left in Stopping.
        if (this.mainActivity.isTopActivity(this.mainActivity)) {
            Core.stopService();
        } else {
            this.mainActivity.setConnectionState(VpnState.Connected);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        // Builds a bound instance and runs its body at once with Unit as the resume value.
        return ((StopServiceCoroutine) (Continuation) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
