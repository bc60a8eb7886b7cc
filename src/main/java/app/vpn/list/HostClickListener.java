/*
 * Handles a tap on a host row. It sets HostCheckManager.checkedHost, marks matching hosts checked
 * and all others unchecked, saves the list and redraws every row. It then passes the host to the
 * adapter's itemClicked.
 */
package app.vpn.list;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.ads.HostCheckManager;
import app.ads.model.VpnHost;

public final class HostClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View it) {
    VpnHost vpnHost = host;
    HostAdapter owner = this.owner;
    Intrinsics.checkNotNullParameter(vpnHost,"$vpnHost");
    Intrinsics.checkNotNullParameter(owner,"this$0");
    HostCheckManager.checkedHost = vpnHost;
    ArrayList<VpnHost> hosts = HostCheckManager.getHostList();
    // only the tapped host stays checked
    for(VpnHost entry : hosts) {
      // Matching compares the host field, so two entries with equal host values both end up
      // checked.
      entry.checked = Intrinsics.areEqual(entry.host,vpnHost.host);
    }
    HostCheckManager.saveHostList(hosts);
    owner.notifyDataSetChanged();
    owner.itemClicked.invoke(vpnHost);
  }

  public final VpnHost host;
  public final HostAdapter owner;
  public HostClickListener(VpnHost host,HostAdapter owner) {
    this.host = host;
    this.owner = owner;
  }
}
