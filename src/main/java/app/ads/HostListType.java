/*
 * Gson type token for ArrayList<VpnHost>, used to parse the cached host JSON.
 */
package app.ads;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

import app.ads.model.VpnHost;

public final class HostListType extends TypeToken<ArrayList<VpnHost>> {
}
