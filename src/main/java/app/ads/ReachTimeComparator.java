/*
 * Sorts hosts by ascending reachTime; each element is cast to VpnHost, so it suits only VpnHost
 * lists.
 */
package app.ads;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.ads.model.VpnHost;

public final class ReachTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((VpnHost)a).reachTime, ((VpnHost)b).reachTime);
    }
}
