package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.ads.model.AdsCache;
import app.log.Logger;
import vpn.flash.android.FlashApp;

/**
 * Full-screen ad callback: logs the events, counts shows and clicks and runs the dismiss action.
 */

public final class AdCallback extends FullScreenContentCallback {
	public final AdsCache adsCache;
	public final Function0<Unit> onDismissed;

	/**
	 * @param adsCache Cache entry of the ad, with its seat.
	 * @param onDismissed Action to run after the ad is dismissed or fails to show.
	 */
	public AdCallback( AdsCache adsCache, Function0<Unit> onDismissed )
	{
		this.adsCache = adsCache;
		this.onDismissed = onDismissed;
	}

	// Ad clicked.
	@Override
	public void onAdClicked()
	{
		Logger.uprootedLogger.error( "onAdClicked at " + adsCache.adsSeat );

		// Throws when the seat is null, so a click is never counted for an unknown seat.
		Intrinsics.checkNotNull( adsCache.adsSeat );
		AdsFuncKt.recordAdEvent( adsCache.adsSeat, false );
	}

	// Ad shown full screen.
	@Override
	public void onAdShowedFullScreenContent()
	{
		Logger.uprootedLogger.error( "onAdShowedFullScreenContent at " + this.adsCache.adsSeat );

		if ( adsCache.adsSeat != null )
		{
			// Logged before counting. If the seat is null, the next line throws.
			AdEventLogger.logEvent( adsCache.adsSeat, "scs" );
		}
		Intrinsics.checkNotNull( adsCache.adsSeat );
		AdsFuncKt.recordAdEvent( adsCache.adsSeat, true );
		// A shown ad is one use only, so its cached object is dropped and the entry is stored
		// again.
		adsCache.cacheInfo = null;
		AdsFuncKt.saveAdsCache( adsCache );

		FlashApp.isInterstitialShowing = true;
	}

	// Full-screen ad dismissed.
	@Override
	public void onAdDismissedFullScreenContent()
	{
		Logger.uprootedLogger.error( "onAdDismissedFullScreenContent at " + adsCache.adsSeat );

		FlashApp.isInterstitialShowing = false;
		// The dismiss action runs in a coroutine, not inside the callback.
		BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new AdDismissJob(onDismissed).invoke(cont));
	}

	// Full-screen ad failed to show.
	@Override
	public void onAdFailedToShowFullScreenContent( @NonNull AdError adError )
	{
		Logger.uprootedLogger.error( "onAdFailedToShowFullScreenContent at " + adsCache.adsSeat );

		FlashApp.isInterstitialShowing = false;
		// When the ad fails to show, the action runs at once, with no coroutine and no count.
		onDismissed.invoke();
	}

	@Override
	public void onAdImpression() {}
}
