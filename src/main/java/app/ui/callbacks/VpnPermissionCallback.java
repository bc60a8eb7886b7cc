/*
 * Result handler for the VPN permission request. It shows a toast on a true result. On a false
 * result with a checked host, it saves that host, sets Connecting, and launches the connect job
 * together with a ConFull ad load. The connect job waits on two shared flags: hostReady, raised at
 * once or by HostSelectAction after a search of the remaining hosts, and adReady, raised by
 * ConnectFullAction, within a 10000 ms timeout.
 */
package app.ui.callbacks;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.github.shadowsocks.preference.DataStore;

import flashvpn.app.proxy.R;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.ads.HostCheckJob;
import app.ads.HostCheckManager;
import app.ads.OptimalHostSelector;
import app.ads.AdSeat;
import app.ads.VpnState;
import app.ads.model.VpnHost;
import app.log.Logger;
import vpn.flash.android.view.MainActivity;

public final class VpnPermissionCallback implements ActivityResultCallback {
    public final MainActivity mainActivity;

    public VpnPermissionCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = this.mainActivity;
        Boolean denied = (Boolean) obj;
        // A true value shows the permission-denied toast and nothing else runs.
        if (denied) {
            Toast.makeText(mainActivity, R.string.vpn_permission_denied, Toast.LENGTH_SHORT).show();
        } else {
            Ref.ObjectRef<VpnHost> hostRef = new Ref.ObjectRef<>();
            VpnHost vpnHost = HostCheckManager.getCheckedHost();
            // A null checked host ends the handler silently, with no state change and no ad load.
            if (vpnHost != null) {
                hostRef.element = vpnHost;
                // Stored under lastHost before connecting, using the host name as it is at this
                // point, even when it is empty.
                DataStore.privateStore.putString("lastHost", vpnHost.host);
                mainActivity.setConnectionState(VpnState.Connecting);
                Ref.LongRef timeout = new Ref.LongRef();
                timeout.element = 10000L;
                Ref.BooleanRef hostReady = new Ref.BooleanRef();
                Ref.BooleanRef adReady = new Ref.BooleanRef();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new ConnectServiceJob(timeout, hostReady, adReady, mainActivity, hostRef).invoke(cont));
                // An empty host name sends the search to the other hosts, and HostSelectAction
                // later replaces hostRef.element. Any other name is used directly.
                if (hostRef.element.host.length() == 0) {
                    // check the remaining hosts and take the one reported back
                    HostSelectAction onHostFound = new HostSelectAction(hostRef, hostReady);
                    // subList(1, size) skips the first entry and is a view over the manager's
                    // list. An empty list makes subList(1, 0) throw IndexOutOfBoundsException.
                    List<VpnHost> waitList = HostCheckManager.getHostList().subList(1, HostCheckManager.getHostList().size());
                    Logger.uprootedLogger.debug("hostCheck initial list---->" + waitList);
                    OptimalHostSelector selector = new OptimalHostSelector(waitList, onHostFound);
                    // Recorded just before the check starts, so the measured time covers the
                    // search itself.
                    HostCheckManager.checkStartTime = System.currentTimeMillis();
                    // Launched in GlobalScope, so unlike the connect job it is not cancelled with
                    // the activity.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new HostCheckJob(waitList, 1, selector, 1).invoke(s, cont));
                } else {
                    // The host is usable as is, so the connect job only waits for the ad flag.
                    hostReady.element = true;
                }
                // Runs in both branches, after the connect job and any host search have been
                // launched.
                mainActivity.loadAd(AdSeat.ConFull, false, new ConnectFullAction(mainActivity, adReady));
            }
        }
    }
}
