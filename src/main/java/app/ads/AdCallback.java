package app.ads;

import androidx.annotation.NonNull;

import u.a.i1;

import app.ads.model.AdsCache;
import vpn.flash.android.FlashApp;

/**
 * Full-screen ad callback: logs the events, counts shows and clicks and runs the dismiss action.
 */

public final class AdCallback extends r.d.b.c.a.k {
	public final AdsCache adsCache;
	public final t.t.b.a<t.m> onDismissed;

	/**
	 * @param adsCache Cache entry of the ad, with its seat.
	 * @param onDismissed Action to run after the ad is dismissed or fails to show.
	 */
	public AdCallback( AdsCache adsCache, t.t.b.a<t.m> onDismissed )
	{
		this.adsCache = adsCache;
		this.onDismissed = onDismissed;
	}

	// Ad clicked.
	@Override
	public void a()
	{
		w.a.c.d.c( "onAdClicked at " + adsCache.adsSeat, new Object[0] );

		// Throws when the seat is null, so a click is never counted for an unknown seat.
		t.t.c.l.b( adsCache.adsSeat );
		AdsFuncKt.recordAdEvent( adsCache.adsSeat, false );
	}

	// Ad shown full screen.
	@Override
	public void e()
	{
		w.a.c.d.c( "onAdShowedFullScreenContent at " + this.adsCache.adsSeat, new Object[0] );

		if ( adsCache.adsSeat != null )
		{
			// Logged before counting. If the seat is null, the next line throws.
			AdEventLogger.logEvent( adsCache.adsSeat, "scs" );
		}
		t.t.c.l.b( adsCache.adsSeat );
		AdsFuncKt.recordAdEvent( adsCache.adsSeat, true );
		// A shown ad is one use only, so its cached object is dropped and the entry is stored
		// again.
		adsCache.cacheInfo = null;
		AdsFuncKt.saveAdsCache( adsCache );

		FlashApp.isInterstitialShowing = true;
	}

	// Full-screen ad dismissed.
	@Override
	public void b()
	{
		w.a.c.d.c( "onAdDismissedFullScreenContent at " + adsCache.adsSeat, new Object[0] );

		FlashApp.isInterstitialShowing = false;
		// The dismiss action runs in a coroutine, not inside the callback.
		r.d.b.d.a.m0(i1.o_2, null, null, new AdDismissJob(onDismissed, null), 3, null);
	}

	// Full-screen ad failed to show.
	@Override
	public void c( @NonNull r.d.b.c.a.a adError )
	{
		w.a.c.d.c( "onAdFailedToShowFullScreenContent at " + adsCache.adsSeat, new Object[0] );

		FlashApp.isInterstitialShowing = false;
		// When the ad fails to show, the action runs at once, with no coroutine and no count.
		onDismissed.b();
	}

	@Override
	public void d() {}
}
