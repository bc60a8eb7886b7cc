package app.ads;

import androidx.annotation.NonNull;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import com.github.shadowsocks.preference.DataStore;
import com.google.gson.Gson;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ads.model.AdsCache;
import app.ads.model.AdsConfig;
import app.ads.model.SiteConfig;
import app.ads.model.SiteContent;
import app.log.Logger;

public abstract class AdsFuncKt
{
	/**
	 * Mask 63 leaves siteContent null, which makes loadAdsConfig read storage on first use.
	 */
	public static AdsConfig adsConfig = new AdsConfig( 0, 0, 0, 0, null, null, 63 );
	public static ArrayList<AdsCache> adsCaches = new ArrayList<>( );

	/**
	 * Get the AdsCache of a unit id, adding a new one when none exists.
	 *
	 * @param id unitId for advertising.
	 * @return type of {@link AdsCache}
	 */
	public static AdsCache getAdsCache( @NonNull String id )
	{
		for ( AdsCache cache : adsCaches )
		{
			// Finds the first match by unitId.
			if ( Intrinsics.areEqual( id, cache.unitId ) )
			{
				return cache;
			}
		}

		// Mask 30 keeps only the id. The new entry is added to the list so later lookups find it.
		AdsCache newCache = new AdsCache( id, null, null, null, false, 30 );
		adsCaches.add( newCache );
		return newCache;
	}

	/**
	 * Get the SiteConfig of an AdSeat; throws when the seat has none.
	 *
	 * @param adsSeat Seat to look up.
	 * @return type of {@link SiteConfig}
	 */
	public static SiteConfig getSiteConfig( @NonNull AdSeat adsSeat )
	{
		SiteContent siteContent = loadAdsConfig().siteContent;
		SiteConfig siteConfig;
		// Seat ordinals 0 to 5 map in the same order as the SiteContent fields.
		switch ( adsSeat.ordinal() )
		{
			case 0:
				siteConfig = siteContent != null ? siteContent.flashLoadStartGg : null;
				break;
			case 1:
				siteConfig = siteContent != null ? siteContent.flashMainhomeGg : null;
				break;
			case 2:
				siteConfig = siteContent != null ? siteContent.flashConGg : null;
				break;
			case 3:
				siteConfig = siteContent != null ? siteContent.flashDisGg : null;
				break;
			case 4:
				siteConfig = siteContent != null ? siteContent.flashConResultGg : null;
				break;
			case 5:
				siteConfig = siteContent != null ? siteContent.flashDisResultGg : null;
				break;
			default: throw new NoWhenBranchMatchedException( );
		}
		// Throws when siteContent or the seat's config is null.
		Intrinsics.checkNotNull( siteConfig );
		return siteConfig;
	}

	/**
	 * Load AdsConfig from storage on first use, saving a default one when none is stored.
	 *
	 * @return AdsConfig
	 */
	public static AdsConfig loadAdsConfig( )
	{
		String cache;
		AdsConfig adsConfig = AdsFuncKt.adsConfig;
		// Storage is read only while siteContent is null. After a load, the cached object is
		// returned.
		if ( adsConfig.siteContent == null )
		{
			cache = DataStore.privateStore.getString( "adsConfig" );
			if ( cache == null )
			{
				// A missing stored value is treated the same as an empty one, so the defaults are
				// written.
				cache = "";
			}
			if ( cache.length() == 0 )
			{
				// Mask 31 resets the overall limits to 40 and 18. Each seat keeps its own limits,
				// with its counters and date reset by mask 28.
				adsConfig = new AdsConfig( 0,
						0,
						0,
						0,
						null,
						new SiteContent(
								new SiteConfig( 6,
										2,
										0,
										0,
										null,
										CollectionsKt.arrayListOf( new String[]{ "ca-app-pub-0000000000000000/0000000001" } ),
										28 ),
								new SiteConfig( 10,
										3,
										0,
										0,
										null,
										CollectionsKt.arrayListOf( new String[]{ "ca-app-pub-0000000000000000/0000000002" } ),
										28 ),
								new SiteConfig( 8,
										3,
										0,
										0,
										null,
										CollectionsKt.arrayListOf( new String[]{ "ca-app-pub-0000000000000000/0000000003" } ),
										28 ),
								new SiteConfig( 8,
										3,
										0,
										0,
										null,
										CollectionsKt.arrayListOf( new String[]{ "ca-app-pub-0000000000000000/0000000004" } ),
										28 ),
								new SiteConfig( 8,
										4,
										0,
										0,
										null,
										CollectionsKt.arrayListOf( new String[]{ "ca-app-pub-0000000000000000/0000000005" } ),
										28 ),
								new SiteConfig( 8,
										4,
										0,
										0,
										null,
										CollectionsKt.arrayListOf( new String[]{ "ca-app-pub-0000000000000000/0000000006" } ),
										28 ) ),
						31 );
				// Defaults are saved right away, so the next start reads them instead of building
				// them again.
				DataStore.privateStore.putString( "adsConfig", new Gson( ).toJson( adsConfig ) );
			}
			else
			{
				// If the stored JSON has no siteContent, storage is read again on every call.
				adsConfig = new Gson( ).fromJson( cache, AdsConfig.class );
			}
		}
		// Keeps the result so later calls skip storage.
		AdsFuncKt.adsConfig = adsConfig;
		
		return adsConfig;
	}

	/**
	 * Replace every cached entry with the same unit id, or append the entry when none matches.
	 *
	 * @param adsCache Entry to store.
	 */
	public static void saveAdsCache( AdsCache adsCache )
	{
		boolean added = false;
		int index = 0;
		// Replaces every entry with the same unitId rather than just the first, and appends only
		// when none matched.
		for ( AdsCache cache : adsCaches )
		{
			if ( Intrinsics.areEqual( adsCache.unitId, cache.unitId ) )
			{
				// Setting an element does not change the list's size, so this does not break the
				// loop.
				adsCaches.set( index, adsCache );
				added = true;
			}
			index++;
		}
		if ( !added )
		{
			adsCaches.add( adsCache );
		}
	}

	/**
	 * Count a show or a click for all seats and for the given seat, resetting the
	 * counters on a new day, then save the AdsConfig.
	 *
	 * @param adsSeat Seat of the ad.
	 * @param isDisplay True for a show, false for a click.
	 */
	public static void recordAdEvent( @NonNull AdSeat adsSeat, boolean isDisplay )
	{
		// BASIC_ISO_DATE gives yyyyMMdd, for example 20240131, which matches the stored eventDate
		// format.
		String todayStr = LocalDateTime.now().format( DateTimeFormatter.BASIC_ISO_DATE );
		AdsConfig adsConfig = loadAdsConfig( );
		// Overall counters reset on the first event of a new day, before this event is counted.
		if ( !Intrinsics.areEqual( todayStr, adsConfig.eventDate ) )
		{
			// new day
			adsConfig.allShowCount = 0;
			adsConfig.allClickCount = 0;
			adsConfig.eventDate = todayStr;
		}
		if ( isDisplay )
		{
			adsConfig.allShowCount++;
		}
		else
		{
			adsConfig.allClickCount++;
		}

		// Throws here when the seat has no config. The overall count has already been raised but
		// not saved.
		SiteConfig siteConfig = getSiteConfig( adsSeat );

		// Reset expired counter
		if ( !Intrinsics.areEqual( todayStr, siteConfig.eventDate ) )
		{
			siteConfig.showCount = 0;
			siteConfig.clickCount = 0;
			siteConfig.eventDate = todayStr;
		}

		if ( isDisplay )
		{
			siteConfig.showCount++;
		}
		else
		{
			siteConfig.clickCount++;
		}

		// Put the seat's config back into the AdsConfig
		SiteContent siteContent = adsConfig.siteContent;
		switch ( adsSeat.ordinal() )
		{
			case 0:
				if ( siteContent != null )
				{
					siteContent.flashLoadStartGg = siteConfig;
				}
				break;
			case 1:
				if ( siteContent != null )
				{
					siteContent.flashMainhomeGg = siteConfig;
				}
				break;
			case 2:
				if ( siteContent != null )
				{
					siteContent.flashConGg = siteConfig;
				}
				break;
			case 3:
				if ( siteContent != null )
				{
					siteContent.flashDisGg = siteConfig;
				}
				break;
			case 4:
				if ( siteContent != null )
				{
					siteContent.flashConResultGg = siteConfig;
				}
				break;
			case 5:
				if ( siteContent != null )
				{
					siteContent.flashDisResultGg = siteConfig;
				}
				break;
		}
		AdsFuncKt.adsConfig = adsConfig;
		// Both counters are saved together after every event, so stored totals stay in step with
		// memory.
		DataStore.privateStore.putString( "adsConfig", new Gson( ).toJson( adsConfig ) );

		if ( isDisplay )
		{
			Logger.uprootedLogger.error( "save Event at "+todayStr+" {\n All show times as "
							+adsConfig.allShowCount
							+"\n"
							+adsSeat
							+" show times as "
							+siteConfig.showCount
							+"\n}", new Object[0] );
		}
		else
		{
			Logger.uprootedLogger.error( "save Event at "+todayStr+" {\n All click times as "
							+adsConfig.allClickCount
							+"\n"
							+adsSeat
							+" click times as "
							+siteConfig.clickCount
							+"\n}", new Object[0] );
		}
	}
}
