package app.ads;

/**
 * Coroutine body that runs the dismiss action after a full-screen ad closes.
 */

@t.q.q.a.e( c = "vpn.flash.android.manager.AdsFuncKt$setFullScreenCallback$1$onAdDismissedFullScreenContent$1$1",
		f = "AdsFunc.kt", l = {}, m = "invokeSuspend" )
public final class AdsDismissedContinuation extends t.q.q.a.h implements t.t.b.p_2
{
	public final t.t.b.a<t.m> onDismissed;

	/**
	 * @param onDismissed Action to run after the ad is dismissed.
	 * @param cont Continuation that completes this coroutine.
	 */
	public AdsDismissedContinuation( t.t.b.a<t.m> onDismissed, t.q.g<? super AdsDismissedContinuation> cont )
	{
		// The 2 is the arity of the suspend lambda, which takes a scope and a continuation.
		super( 2, ( t.q.g ) cont );
		this.onDismissed = onDismissed;
	}

	@Override
	public final t.q.g<t.m> a( Object value, t.q.g<?> completion )
	{
		// Each launch builds a new instance that shares the same dismiss action.
		return ( t.q.g<t.m> ) ( t.q.g ) new AdsDismissedContinuation( onDismissed, ( t.q.g ) completion );
	}

	@Override
	public Object g( Object value, Object completion )
	{
		return ( ( AdsDismissedContinuation ) a( value, ( t.q.g<?> ) completion ) ).i( t.m.a );
	}

	@Override
	public final Object i( Object value )
	{
		// Rethrows if the resumed value carries a failure, before the action runs.
		r.d.b.d.a.S0( value );
		onDismissed.b();
		return t.m.a;
	}
}
