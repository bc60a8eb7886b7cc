package app.ui.callbacks;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import flashvpn.app.proxy.R;

import java.util.List;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.GlobalScope;

import app.ads.HostCheckJob;
import app.ads.HostCheckManager;
import app.ads.OptimalHostSelector;
import app.ads.AdSeat;
import app.ads.VpnHosts;
import app.ads.VpnState;
import app.ads.model.VpnHost;
import app.nativead.BaseNativeAdActivity;
import vpn.flash.android.view.MainActivity;

/**
 * Handles the result of the VPN permission request and starts a connection attempt for the current
 * host.
 */
public final class VpnPermissionCallback implements ActivityResultCallback {
    public final MainActivity mainActivity;

    public VpnPermissionCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = this.mainActivity;
        Boolean denied = (Boolean) obj;
        // The result is unboxed directly, so a null result throws here.
        if (denied) {
            Toast.makeText(mainActivity, R.string.vpn_permission_denied, 0).show();
        } else {
            Ref.ObjectRef<VpnHost> hostRef = new Ref.ObjectRef<>();
            VpnHost vpnHost = VpnHosts.getCurrentHost();
            // With no current host, nothing happens: the state stays unchanged and no job or ad
            // load starts.
            if (vpnHost != null) {
                hostRef.element = vpnHost;
                r.c.a.x.b.c.g("lastHost", vpnHost.host);
                mainActivity.setConnectionState(VpnState.Connecting);
                Ref.LongRef timeout = new Ref.LongRef();
                // Starting wait budget in milliseconds, shared with ConnectServiceJob by
                // reference.
                timeout.element = 10000L;
                Ref.BooleanRef hostReady = new Ref.BooleanRef();
                Ref.BooleanRef adReady = new Ref.BooleanRef();
                // hostReady and adReady start false; HostSelectAction and ConnectFullAction flip
                // them, and the job reads them through the shared refs.
                r.d.b.d.a.m0(LifecycleOwnerKt.getLifecycleScope(mainActivity), null, null, new ConnectServiceJob(timeout, hostReady, adReady, mainActivity, hostRef, null), 3, null);
                // An empty ip means the current host has no address yet, so a replacement is
                // looked for among the other hosts.
                if (hostRef.element.ip.length() == 0) {
                    // check the remaining hosts and take the one reported back
                    HostSelectAction onHostFound = new HostSelectAction(hostRef, hostReady);
                    // Skips index 0 of the host list. A list with one entry gives an empty
                    // sublist.
                    List<VpnHost> waitList = VpnHosts.getHostList().subList(1, VpnHosts.getHostList().size());
                    w.a.c.d.a("hostCheck initial list---->" + waitList, new Object[0]);
                    OptimalHostSelector selector = new OptimalHostSelector(waitList, onHostFound);
                    HostCheckManager.checkStartTime = System.currentTimeMillis();
                    r.d.b.d.a.m0(GlobalScope.INSTANCE, null, null, new HostCheckJob(waitList, 1, selector, 1, null), 3, null);
                } else {
                    // A host that already has an address needs no check, so it counts as ready at
                    // once.
                    hostReady.element = true;
                }
                BaseNativeAdActivity.loadAd$default(mainActivity, AdSeat.ConFull, null, new ConnectFullAction(mainActivity, adReady), 2, null);
            }
        }
    }
}
