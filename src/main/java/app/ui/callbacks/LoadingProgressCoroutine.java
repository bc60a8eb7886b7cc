/*
 * Coroutine body that moves the loading screen's progress bar forward by one fixed jump. It reads
 * the bar's current value and the activity's progress step, then writes the new value through the
 * binding. It has no suspension points, so each launch completes within one invoke call.
 */
package app.ui.callbacks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.ui.binding.LoadingBinding;
import vpn.flash.android.view.LoadingActivity;

@DebugMetadata(c = "vpn.flash.android.view.LoadingActivity$onStart$1$1", f = "LoadingActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadingProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingActivity loadingActivity;

    public LoadingProgressCoroutine(LoadingActivity loadingActivity, Continuation<? super LoadingProgressCoroutine> completion) {
        super(2, (Continuation) completion);
        this.loadingActivity = loadingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each launch gets a new instance tied to its own completion continuation, and this
        // instance is not reused.
        return (Continuation<Unit>) (Continuation) new LoadingProgressCoroutine(this.loadingActivity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result instead of a value.
        ResultKt.throwOnFailure(obj);
        LoadingBinding binding = (LoadingBinding) this.loadingActivity.getBinding();
        LoadingActivity loadingActivity = this.loadingActivity;
        // Adds eight steps to the current value: with progress 40 and step 2, the bar is set to 40
        // + 2 * 8 = 56.
        binding.setProgress(loadingActivity.getBinding().progressBar.getProgress() + (loadingActivity.getProgressStep() * 8));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        // Creates a bound instance and runs its body straight away with Unit as the resume value.
        return ((LoadingProgressCoroutine) (Continuation) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
