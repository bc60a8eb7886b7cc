/*
 * Wraps a dismiss action as the body of a two-argument suspend lambda. When resumed, it runs the
 * action once on the resuming thread and completes with Unit, with no suspension point in between.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs the dismiss action after a full-screen ad closes.
 */

@DebugMetadata( c = "vpn.flash.android.manager.AdsFuncKt$setFullScreenCallback$1$onAdDismissedFullScreenContent$1$1",
		f = "AdsFunc.kt", l = {}, m = "invokeSuspend" )
public final class AdsDismissedContinuation extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final Function0<Unit> onDismissed;

	/**
	 * @param onDismissed Action to run after the ad is dismissed.
	 * @param cont Continuation that completes this coroutine.
	 */
	public AdsDismissedContinuation( Function0<Unit> onDismissed, Continuation<? super AdsDismissedContinuation> cont )
	{
		// Arity 2 matches the Function2 interface, so the coroutine machinery treats this as a
		// lambda taking a receiver and one argument.
		super( 2, ( Continuation ) cont );
		this.onDismissed = onDismissed;
	}

	@Override
	public final Continuation<Unit> create( Object value, Continuation<?> completion )
	{
		// Each start gets a fresh instance carrying the same action, bound to the caller's
		// completion.
		return ( Continuation<Unit> ) ( Continuation ) new AdsDismissedContinuation( onDismissed, ( Continuation ) completion );
	}

	@Override
	public Object invoke( Object value, Object completion )
	{
		// The value argument is ignored, and the body starts straight away with Unit as its resume
		// value.
		return ( ( AdsDismissedContinuation ) ( Continuation ) create( value, ( Continuation<?> ) completion ) ).invokeSuspend( Unit.INSTANCE );
	}

	@Override
	public final Object invokeSuspend( Object value )
	{
		// If the coroutine was resumed with a failure, this rethrows it before the action runs, so
		// onDismissed is skipped.
		ResultKt.throwOnFailure( value );
		onDismissed.invoke();
		return Unit.INSTANCE;
	}
}
