/*
 * Keeps the VPN host list in memory and in DataStore's private store as Gson JSON under "vpnHost",
 * and finds the checked host. getHostList falls back to the cache, or seeds and stores the
 * built-in list when nothing is cached. saveHostList replaces the in-memory list and writes it
 * back. getCheckedHost reads through getHostList and may mark and save the first entry.
 */
package app.ads;

import java.util.ArrayList;

import com.github.shadowsocks.preference.DataStore;
import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.ads.model.VpnHost;
import app.log.Logger;

public abstract class HostCheckManager {
    public static VpnHost checkedHost;
    public static long checkStartTime;
    public static ArrayList<VpnHost> hostList = new ArrayList<>();

    /**
     * Returns checkedHost when it is set; otherwise it scans the list, and because the loop never
     * stops early, the last entry with checked set wins.
     */
    public static final VpnHost getCheckedHost() {
        VpnHost vpnHost = checkedHost;
        if (vpnHost == null) {
            for (VpnHost next : getHostList()) {
                if (next.checked) {
                    vpnHost = next;
                }
            }
            // With no checked entry, the first host is marked, saved and returned, so the list
            // must not be empty here.
            if (vpnHost == null) {
                ArrayList<VpnHost> hosts = getHostList();
                hosts.get(0).checked = true;
                saveHostList(hosts);
                vpnHost = getHostList().get(0);
            }
        }
        Logger.uprootedLogger.error("checked host===" + vpnHost);
        return vpnHost;
    }

    public static final ArrayList<VpnHost> getHostList() {
        ArrayList<VpnHost> hosts = hostList;
        // The in-memory list is used as is unless it is null or empty; only then is the store
        // consulted.
        if (hosts == null || hosts.isEmpty() || hosts.size() <= 0) {
            var store = DataStore.privateStore;
            String cache = store.getString("vpnHost");
            if (cache == null) {
                cache = "";
            }
            if (cache.length() == 0) {
                // nothing cached yet: store the built-in host list
                hosts = CollectionsKt.arrayListOf(new VpnHost[]{new VpnHost(null, "Fast-Connect", null, true, 0L, 21),
                        new VpnHost("usa", "Los Angeles", "203.0.113.1", false, 0L, 24),
                        new VpnHost("italy", "Milan", "203.0.113.2", false, 0L, 24),
                        new VpnHost("spain", "Madrid", "203.0.113.3", false, 0L, 24),
                        new VpnHost("canada", "Canada", "203.0.113.4", false, 0L, 24),
                        new VpnHost("uk", "London", "203.0.113.5", false, 0L, 24),
                        new VpnHost("france", "Strasbourg", "203.0.113.6", false, 0L, 24),
                        new VpnHost("germany", "Frankfurt", "203.0.113.7", false, 0L, 24)});
                String json = new Gson().toJson(hosts);
                store.putString("vpnHost", json);
            } else {
                // HostListType supplies the generic ArrayList<VpnHost> type so Gson builds VpnHost
                // objects rather than plain maps.
                Object parsed = new Gson().fromJson(cache, new HostListType().getType());
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(cache, object : TypeToken<ArrayList<VpnHost>>() {}.type)");
                hosts = (ArrayList<VpnHost>) parsed;
            }
        }
        Logger.uprootedLogger.error("host list===" + hosts);
        return hosts;
    }

    public static final void saveHostList(ArrayList<VpnHost> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "value");
        hostList = arrayList;
        // An empty list still replaces the in-memory field but is not written, leaving the stored
        // JSON unchanged.
        if (!arrayList.isEmpty()) {
            String f = new Gson().toJson(arrayList);
            DataStore.privateStore.putString("vpnHost", f);
        }
    }
}
