package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Show and click limits and daily counters over all ad seats, with the per-seat configuration.
 */

public final class AdsConfig
{
	/**
	 * A mask of 63 sets every field to its default: limits 40 and 18, counters 0, an empty date
	 * and no siteContent.
	 */
	public int allShowLimit;
	public int allClickLimit;
	public int allShowCount;
	public int allClickCount;
	/**
	 * yyyyMMdd. recordAdEvent resets both counters when this differs from today.
	 */
	public String eventDate;
	/**
	 * Null means the config has not been loaded yet, and loadAdsConfig reads storage again in that
	 * case.
	 */
	public SiteContent siteContent;

	/**
	 * AdsConfig data holder. Each set bit of {@code mask} replaces the matching
	 * parameter, in order, with its default value.
	 *
	 * @param allShowLimit Show limit over all seats.
	 * @param allClickLimit Click limit over all seats.
	 * @param allShowCount Shows over all seats on {@code eventDate}.
	 * @param allClickCount Clicks over all seats on {@code eventDate}.
	 * @param eventDate Date of the counters, in yyyyMMdd format.
	 * @param siteContent Configuration of each seat.
	 */
	public AdsConfig( int allShowLimit,
	                  int allClickLimit,
	                  int allShowCount,
	                  int allClickCount,
	                  String eventDate,
	                  SiteContent siteContent,
	                  int mask )
	{
		// Bits are taken in parameter order: 1 and 2 are the limits, 4 and 8 the counters, 0x10
		// the date and 0x20 siteContent.
		if ( (mask & 1) != 0 )
		{
			allShowLimit = 40;
		}
		if ( (mask & 2) != 0 )
		{
			allClickLimit = 18;
		}
		if ( (mask & 4) != 0 )
		{
			allShowCount = 0;
		}
		if ( (mask & 8) != 0 )
		{
			allClickCount = 0;
		}
		if ( (mask & 0x10) != 0 )
		{
			eventDate = "";
		}
		this.allShowLimit = allShowLimit;
		this.allClickLimit = allClickLimit;
		this.allShowCount = allShowCount;
		this.allClickCount = allClickCount;
		this.eventDate = eventDate;
		this.siteContent = (mask & 0x20) != 0 ? null : siteContent;
	}

	@Override
	public boolean equals( Object other )
	{
		if ( this == other )
		{
			return true;
		}
		if ( !(other instanceof AdsConfig) )
		{
			return false;
		}

		AdsConfig adsConfig = (AdsConfig) other;
		return this.allShowLimit == adsConfig.allShowLimit
				&& this.allClickLimit == adsConfig.allClickLimit
				&& this.allShowCount == adsConfig.allShowCount
				&& this.allClickCount == adsConfig.allClickCount
				&& Intrinsics.areEqual(this.eventDate, adsConfig.eventDate)
				&& Intrinsics.areEqual(this.siteContent, adsConfig.siteContent);
	}

	@Override
	public int hashCode()
	{
		int result = Integer.hashCode( allShowLimit );
		result = 31 * result + Integer.hashCode( allClickLimit );
		result = 31 * result + Integer.hashCode( allShowCount );
		result = 31 * result + Integer.hashCode( allClickCount );
		// Throws on a null eventDate, so a config built with a null date and no 0x10 bit, or one
		// read back without a date, cannot be hashed.
		result = 31 * result + eventDate.hashCode();
		result = 31 * result + (siteContent == null ? 0 : siteContent.hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		return "AdsConfig(allShowLimit=" + this.allShowLimit
				+ ", allClickLimit=" + this.allClickLimit
				+ ", allShowCount=" + this.allShowCount
				+ ", allClickCount=" + this.allClickCount
				+ ", eventDate=" + this.eventDate
				+ ", siteContent=" + this.siteContent
				+ ")";
	}
}
