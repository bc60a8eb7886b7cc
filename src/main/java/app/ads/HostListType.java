package app.ads;

import java.util.ArrayList;

import app.ads.model.VpnHost;

/**
 * Gives Gson the generic type ArrayList<VpnHost>, which it cannot learn from a plain class
 * literal.
 */
public final class HostListType extends r.d.e.f0.a<ArrayList<VpnHost>> {
}
