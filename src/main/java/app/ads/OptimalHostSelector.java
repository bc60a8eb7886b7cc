package app.ads;

import java.util.List;

import app.ads.model.VpnHost;

/**
 * Picks a host after pinging. If the list is empty, it falls back to any entry of the full host
 * list.
 */
public final class OptimalHostSelector extends t.t.c.m implements t.t.b.l<List<? extends VpnHost>, t.m> {
    public final List<VpnHost> hosts;
    public final t.t.b.l<VpnHost, t.m> onSelected;

    public OptimalHostSelector(List<VpnHost> list, t.t.b.l<? super VpnHost, t.m> onSelected) {
        super(1);
        this.hosts = list;
        this.onSelected = (t.t.b.l<VpnHost, t.m>) onSelected;
    }

    @Override
    public t.m h(List<? extends VpnHost> list) {
        t.t.c.l.d(list, "list");
        String message = t.t.c.l.h("hostCheck ping list---->", list);
        Object[] args = new Object[0];
        w.a.b logger = w.a.c.d;
        logger.a(message, args);
        VpnHost vpnHost = null;
        if (!list.isEmpty()) {
            // Hosts never measured keep reachTime 0 and so sort ahead of measured ones.
            List sortedList = t.n.j.t(list, new ReachTimeComparator<>());
            int size = list.size();
            // pick randomly among the (up to) three fastest hosts
            List fastest = sortedList.subList(0, 3 > size ? size : 3);
            logger.a(t.t.c.l.h("hostCheck sorted list---->", fastest));
            // The random index runs from 0 to the last index of the subList, e.g. 3 hosts give an
            // index in 0..2.
            vpnHost = (VpnHost) fastest.get(r.d.b.d.a.y0(t.n.j.g(fastest), t.u.f.p));
        }
        if (vpnHost == null) {
            List<VpnHost> allHosts = this.hosts;
            // An empty hosts list here makes get throw.
            vpnHost = allHosts.get(r.d.b.d.a.y0(t.n.j.g(allHosts), t.u.f.p));
        }
        logger.a(t.t.c.l.h("hostCheck optimal host---->", vpnHost));
        this.onSelected.h(vpnHost);
        return t.m.a;
    }
}
