package app.ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class VpnHost
{
	/**
	 * flag, name and host are final; only checked and reachTime change after construction.
	 */
	public final String flag;
	public final String name;
	public final String host;
	public boolean checked;
	public long reachTime;

	/**
	 * VpnHost data holder. Each set bit of {@code mask} replaces the matching
	 * parameter, in order, with its default value.
	 *
	 * @param flag Location flag.
	 * @param name Location name.
	 * @param host Host used for that location.
	 * @param checked Whether the host is selected.
	 * @param reachTime Reach time of the host.
	 */
	public VpnHost( String flag, String name, String host, boolean checked, long reachTime, int mask )
	{
		// Bits 1, 2 and 4 set flag, name and host to "". Bit 8 clears checked, and bit 0x10 sets
		// reachTime to 10000.
		if ( (mask & 1) != 0 )
		{
			flag = "";
		}
		if ( (mask & 2) != 0 )
		{
			name = "";
		}
		if ( (mask & 4) != 0 )
		{
			host = "";
		}
		this.flag = flag;
		this.name = name;
		this.host = host;
		this.checked = (mask & 8) != 0 ? false : checked;
		this.reachTime = (mask & 0x10) != 0 ? 10000L : reachTime;
	}

	@Override
	public boolean equals( Object other )
	{
		if ( this == other )
		{
			return true;
		}
		if ( !(other instanceof VpnHost) )
		{
			return false;
		}

		VpnHost vpnHost = (VpnHost) other;
		return Intrinsics.areEqual(this.flag, vpnHost.flag)
				&& Intrinsics.areEqual(this.name, vpnHost.name)
				&& Intrinsics.areEqual(this.host, vpnHost.host)
				&& this.checked == vpnHost.checked
				&& this.reachTime == vpnHost.reachTime;
	}

	@Override
	public int hashCode()
	{
		// Throws when flag, name or host is null and the matching mask bit is not set.
		int result = flag.hashCode();
		result = 31 * result + name.hashCode();
		result = 31 * result + host.hashCode();
		result = 31 * result + (checked ? 1 : 0);
		result = 31 * result + Long.hashCode( reachTime );
		return result;
	}

	@Override
	public String toString()
	{
		return "VpnHost(flag=" + this.flag
				+ ", name=" + this.name
				+ ", host=" + this.host
				+ ", checked=" + this.checked
				+ ", reachTime=" + this.reachTime
				+ ")";
	}
}
