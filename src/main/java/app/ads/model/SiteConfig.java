package app.ads.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Show and click limits, daily counters and unit ids of one ad seat.
 */

public final class SiteConfig
{
	public int showLimit;
	public int clickLimit;
	public int showCount;
	public int clickCount;
	public String eventDate;
	public ArrayList<String> unitIdArray;

	/**
	 * SiteConfig data holder. Each set bit of {@code mask} replaces the matching
	 * parameter, in order, with its default value.
	 *
	 * @param showLimit Show limit of the seat.
	 * @param clickLimit Click limit of the seat.
	 * @param showCount Shows of the seat on {@code eventDate}.
	 * @param clickCount Clicks of the seat on {@code eventDate}.
	 * @param eventDate Date of the counters, in yyyyMMdd format.
	 * @param unitIdArray Ad unit ids used for the seat.
	 */
	public SiteConfig( int showLimit, int clickLimit, int showCount, int clickCount, String eventDate,
	                   ArrayList<String> unitIdArray, int mask )
	{
		// Bits follow parameter order. Mask 28 (4+8+16) keeps both limits and unit ids, and zeroes
		// the counters and date.
		if ( (mask & 1) != 0 )
		{
			// A showLimit default of 10 and a clickLimit default of 2 apply only when bits 1 and 2
			// are set.
			showLimit = 10;
		}
		if ( (mask & 2) != 0 )
		{
			clickLimit = 2;
		}
		if ( (mask & 4) != 0 )
		{
			showCount = 0;
		}
		if ( (mask & 8) != 0 )
		{
			clickCount = 0;
		}
		if ( (mask & 0x10) != 0 )
		{
			eventDate = "";
		}
		if ( (mask & 0x20) != 0 )
		{
			// Each use of this default gets a new list, so no two configs share one.
			unitIdArray = new ArrayList<>();
		}
		this.showLimit = showLimit;
		this.clickLimit = clickLimit;
		this.showCount = showCount;
		this.clickCount = clickCount;
		this.eventDate = eventDate;
		// Stored by reference, so changes to the caller's list show up here.
		this.unitIdArray = unitIdArray;
	}

	@Override
	public boolean equals( Object other )
	{
		if ( this == other )
		{
			return true;
		}
		if ( !(other instanceof SiteConfig) )
		{
			return false;
		}

		SiteConfig siteConfig = (SiteConfig) other;
		return this.showLimit == siteConfig.showLimit
				&& this.clickLimit == siteConfig.clickLimit
				&& this.showCount == siteConfig.showCount
				&& this.clickCount == siteConfig.clickCount
				&& Intrinsics.areEqual(this.eventDate, siteConfig.eventDate)
				&& Intrinsics.areEqual(this.unitIdArray, siteConfig.unitIdArray);
	}

	@Override
	public int hashCode()
	{
		int result = showLimit;
		result = 31 * result + clickLimit;
		result = 31 * result + showCount;
		result = 31 * result + clickCount;
		// Throws when eventDate or unitIdArray is null.
		result = 31 * result + eventDate.hashCode();
		result = 31 * result + unitIdArray.hashCode();
		return result;
	}

	@Override
	public String toString()
	{
		return "SiteConfig(showLimit=" + this.showLimit
				+ ", clickLimit=" + this.clickLimit
				+ ", showCount=" + this.showCount
				+ ", clickCount=" + this.clickCount
				+ ", eventDate=" + this.eventDate
				+ ", unitIdArray=" + this.unitIdArray
				+ ")";
	}
}
