/*
 * Chooses a host once ping results arrive. When invoked with the measured hosts, it sorts them by
 * reachTime and picks one at random from the fastest three. When the measured list is empty, it
 * instead picks at random from the full list given at construction. The choice is passed to the
 * onSelected callback.
 */
package app.ads;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import app.ads.model.VpnHost;
import app.log.LogTree;
import app.log.Logger;

public final class OptimalHostSelector extends Lambda<Unit> implements Function1<List<? extends VpnHost>, Unit> {
    /**
     * Fallback pool; it must be non-empty whenever invoke receives an empty list, or the random
     * index lookup cannot succeed.
     */
    public final List<VpnHost> hosts;
    public final Function1<VpnHost, Unit> onSelected;

    public OptimalHostSelector(List<VpnHost> list, Function1<? super VpnHost, Unit> onSelected) {
        super(1);
        this.hosts = list;
        this.onSelected = (Function1<VpnHost, Unit>) onSelected;
    }

    @Override
    public Unit invoke(List<? extends VpnHost> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String message = "hostCheck ping list---->" + list;
        Object[] args = new Object[0];
        LogTree logger = Logger.uprootedLogger;
        logger.debug(message, args);
        VpnHost vpnHost = null;
        if (!list.isEmpty()) {
            List sortedList = CollectionsKt.sortedWith(list, new ReachTimeComparator<>());
            int size = list.size();
            // pick randomly among the (up to) three fastest hosts
            List fastest = sortedList.subList(0, 3 > size ? size : 3);
            logger.debug("hostCheck sorted list---->" + fastest);
            // With reach times 40, 10, 30, 20, 50 the sorted prefix is 10, 20, 30, and the index
            // is drawn from 0 to 2 inclusive.
            vpnHost = (VpnHost) fastest.get(RangesKt.random(new IntRange(0, CollectionsKt.getLastIndex(fastest)), Random.Default));
        }
        if (vpnHost == null) {
            List<VpnHost> allHosts = this.hosts;
            vpnHost = allHosts.get(RangesKt.random(new IntRange(0, CollectionsKt.getLastIndex(allHosts)), Random.Default));
        }
        logger.debug("hostCheck optimal host---->" + vpnHost);
        this.onSelected.invoke(vpnHost);
        return Unit.INSTANCE;
    }
}
