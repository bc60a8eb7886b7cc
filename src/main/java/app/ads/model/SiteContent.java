/*
 * Holds one SiteConfig per ad seat. In both getSiteConfig and recordAdEvent, AdsFuncKt maps AdSeat
 * ordinals 0 to 5 onto these six fields in declaration order. It is stored as JSON through the
 * adsConfig entry with a default Gson, so the Java field names are the stored keys.
 */
package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Configuration of each ad seat.
 */

public final class SiteContent
{
	/**
	 * Renaming any of these fields changes its JSON key, and the values saved under the old key
	 * would then load as null. A null field makes getSiteConfig fail its checkNotNull for that
	 * seat.
	 */
	public SiteConfig flashLoadStartGg;
	public SiteConfig flashMainhomeGg;
	public SiteConfig flashConGg;
	public SiteConfig flashDisGg;
	public SiteConfig flashConResultGg;
	public SiteConfig flashDisResultGg;

	/**
	 * SiteContent data holder
	 */
	public SiteContent( SiteConfig flashLoadStartGg, SiteConfig flashMainhomeGg, SiteConfig flashConGg,
	                    SiteConfig flashDisGg, SiteConfig flashConResultGg, SiteConfig flashDisResultGg )
	{
		this.flashLoadStartGg = flashLoadStartGg;
		this.flashMainhomeGg = flashMainhomeGg;
		this.flashConGg = flashConGg;
		this.flashDisGg = flashDisGg;
		this.flashConResultGg = flashConResultGg;
		this.flashDisResultGg = flashDisResultGg;
	}

	@Override
	public boolean equals( Object other )
	{
		if ( this == other )
		{
			return true;
		}
		if ( !(other instanceof SiteContent) )
		{
			return false;
		}

		SiteContent siteContent = (SiteContent) other;
		// Compares each seat field through SiteConfig.equals, which includes the daily counters. A
		// null field equals only a null field.
		return Intrinsics.areEqual(this.flashLoadStartGg, siteContent.flashLoadStartGg)
				&& Intrinsics.areEqual(this.flashMainhomeGg, siteContent.flashMainhomeGg)
				&& Intrinsics.areEqual(this.flashConGg, siteContent.flashConGg)
				&& Intrinsics.areEqual(this.flashDisGg, siteContent.flashDisGg)
				&& Intrinsics.areEqual(this.flashConResultGg, siteContent.flashConResultGg)
				&& Intrinsics.areEqual(this.flashDisResultGg, siteContent.flashDisResultGg);
	}

	@Override
	public int hashCode()
	{
		// Null seats contribute 0, and each step multiplies by 31 before adding the next field's
		// hash.
		int result = (flashLoadStartGg == null ? 0 : flashLoadStartGg.hashCode());
		result = 31 * result + (flashMainhomeGg == null ? 0 : flashMainhomeGg.hashCode());
		result = 31 * result + (flashConGg == null ? 0 : flashConGg.hashCode());
		result = 31 * result + (flashDisGg == null ? 0 : flashDisGg.hashCode());
		result = 31 * result + (flashConResultGg == null ? 0 : flashConResultGg.hashCode());
		result = 31 * result + (flashDisResultGg == null ? 0 : flashDisResultGg.hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		// These snake_case labels are display text only. The stored JSON keys come from the field
		// names, not from this string.
		return "SiteContent(flash_loadstart_gg=" + this.flashLoadStartGg
				+ ", flash_mainhome_gg=" + this.flashMainhomeGg
				+ ", flash_con_gg=" + this.flashConGg
				+ ", flash_dis_gg=" + this.flashDisGg
				+ ", flash_con_result_gg=" + this.flashConResultGg
				+ ", flash_dis_result_gg=" + this.flashDisResultGg
				+ ")";
	}
}
