package app.ads;

import java.util.Comparator;

import app.ads.model.VpnHost;

/**
 * Orders hosts by ascending reachTime; it casts to VpnHost, so it fails on any other element type.
 */
public final class ReachTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return r.d.b.d.a.v(((VpnHost)a).reachTime, ((VpnHost)b).reachTime);
    }
}
