/*
 * Holds the state for one ad unit id: its seat, the loaded ad object, its loader and a loading
 * flag. AdsFuncKt looks entries up and replaces them by unitId alone, while equals here compares
 * all five fields.
 */
package app.ads.model;

import com.google.android.gms.ads.AdLoader;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdSeat;

/**
 * Record ads loader construct status and ads object cache.
 */

public final class AdsCache
{
	public String unitId;
	public AdSeat adsSeat;
	/**
	 * AdCallback sets this to null once the ad has shown and then saves the entry back.
	 */
	public Object cacheInfo;
	public AdLoader adLoader;
	public boolean isLoading;

	/**
	 * AdsCache data holder. Each set bit of {@code mask} replaces the matching
	 * parameter, in order, with its default value.
	 */
	public AdsCache( String unitId, AdSeat adsSeat, Object cacheInfo, AdLoader adLoader, boolean isLoading,
	                 int mask )
	{
		// Example: getAdsCache passes mask 30 (binary 11110). Bit 1 is clear, so the given id is
		// kept, while the seat, cacheInfo and adLoader become null and isLoading becomes false.
		if ( (mask & 1) != 0 )
		{
			unitId = "";
		}
		this.unitId = unitId;
		this.adsSeat = (mask & 2) != 0 ? null : adsSeat;
		this.cacheInfo = (mask & 4) != 0 ? null : cacheInfo;
		this.adLoader = (mask & 8) != 0 ? null : adLoader;
		this.isLoading = (mask & 0x10) != 0 ? false : isLoading;
	}

	@Override
	public boolean equals( Object other )
	{
		if ( this == other )
		{
			return true;
		}
		if ( !(other instanceof AdsCache) )
		{
			return false;
		}

		AdsCache adsCache = (AdsCache) other;
		return Intrinsics.areEqual(this.unitId, adsCache.unitId)
				&& this.adsSeat == adsCache.adsSeat
				&& Intrinsics.areEqual(this.cacheInfo, adsCache.cacheInfo)
				&& Intrinsics.areEqual(this.adLoader, adsCache.adLoader)
				&& this.isLoading == adsCache.isLoading;
	}

	@Override
	public int hashCode()
	{
		// unitId must be non-null here, or this throws. The nullable fields hash to 0 when null.
		int result = unitId.hashCode();
		result = 31 * result + (adsSeat == null ? 0 : adsSeat.hashCode());
		result = 31 * result + (cacheInfo == null ? 0 : cacheInfo.hashCode());
		result = 31 * result + (adLoader == null ? 0 : adLoader.hashCode());
		result = 31 * result + (isLoading ? 1 : 0);
		return result;
	}

	@Override
	public String toString()
	{
		return "AdsCache(unitId=" + this.unitId
				+ ", adsSeat=" + this.adsSeat
				+ ", cacheInfo=" + this.cacheInfo
				+ ", adLoader=" + this.adLoader
				+ ", isLoading=" + this.isLoading
				+ ")";
	}
}
