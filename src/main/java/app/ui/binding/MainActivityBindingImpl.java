/*
 * Binds the main screen. The VPN state drives the power button image and spin animation, and the
 * selected host drives the flag and name row. Seven click listeners route the drawer, connect,
 * host picker, privacy, about and exit actions into onItemClick. setState and setServer each store
 * their value, set one dirty bit and request a rebind. executeBindings then takes and clears the
 * bits under the lock and refreshes only the view groups whose bits are set.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.shadowsocks.Core;

import flashvpn.app.proxy.R;

import app.vpn.list.ImageBindings;
import app.ui.listener.ItemClickListener;
import app.ui.listener.PositionClickListener;
import app.ads.model.VpnHost;
import app.ui.callbacks.DisconnectPopup;
import app.ui.callbacks.PopupDismissAction;
import app.ui.callbacks.SpinnerPopup;
import app.ads.VpnState;

import vpn.flash.android.view.AboutActivity;
import vpn.flash.android.view.MainActivity;
import vpn.flash.android.view.PrivacyActivity;

public class MainActivityBindingImpl extends MainActivityBinding implements ItemClickListener {

    /**
     * The 15 binding slots come from two sources: slots 0 to 9 are views tagged in the layout, and
     * this table places five untagged views by id into slots 10 to 14.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 10);
        sViewsWithIds.put(R.id.arrow, 11);
        sViewsWithIds.put(R.id.rate_up, 12);
        sViewsWithIds.put(R.id.rate_down, 13);
        sViewsWithIds.put(R.id.frame_layout, 14);
    }
    // views
    public final ImageView mboundView4;
    public final TextView mboundView5;
    public final ImageView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;
    // listeners
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback2;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order; for example,
        // the arrow icon is slot 11 and the power button is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Only views with binding expressions have their layout tag cleared; the untagged views
        // from the id table are left alone.
        this.powerButton.setTag(null);
        this.drawerLayout.setTag(null);
        this.layoutHost.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.menuButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new PositionClickListener(this, 7);
        mCallback3 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback4 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 4);
        mCallback7 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        synchronized(this) {
                // The first pass sees 0x8, and since 0x8 & 0x9 and 0x8 & 0xa are both nonzero, the
                // state and host views are drawn along with the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setServer(VpnHost Server) {
        // The host is stored before its bit is set, so the queued pass reads the new host.
        this.server = Server;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void setState(VpnState State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    // applies the dirty values to the views
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so one pass works from a single pair of
        // values.
        VpnState state = this.state;
        VpnHost server = this.server;
        java.lang.String serverName = null;
        java.lang.String serverFlag = null;

        // Mask 0xa is the host bit 0x2 plus the initial bit 0x8. A null host leaves name and flag
        // null, which clears the text and passes null to ImageBindings.setHostImage.
        if ((dirtyFlags & 0xaL) != 0) {
                if (server != null) {
                    // read server.name
                    serverName = server.name;
                    // read server.flag
                    serverFlag = server.flag;
                }
        }
        // Mask 0x9 is the state bit 0x1 plus the initial bit 0x8. After only setServer the flags
        // are 0x2, 0x2 & 0x9 is 0, and the power button keeps its current image and animation.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageView powerButton = this.powerButton;
            // ordinals 0 and 2 get a still image, every other state spins
            int ordinal = state.ordinal();
            if (ordinal != 0) {
                if (ordinal != 2) {
                    // Each branch clears any running animation first, so moving from a spinning
                    // state to a still one stops the rotation, and re-entering a spinning state
                    // restarts it from the start.
                    powerButton.clearAnimation();
                    powerButton.setImageResource(R.mipmap.flash_going);
                    powerButton.startAnimation(AnimationUtils.loadAnimation(powerButton.getContext(), R.anim.anim_rotate));
                } else {
                    powerButton.clearAnimation();
                    powerButton.setImageResource(R.mipmap.flash_connected);
                }
            } else {
                powerButton.clearAnimation();
                powerButton.setImageResource(R.mipmap.flash_default);
            }
        }
        // Listeners are attached only on the initial pass; the activity and drawer they act on are
        // read when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {
            this.powerButton.setOnClickListener(mCallback2);
            this.layoutHost.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback5);
            this.menuButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageBindings.setHostImage(this.mboundView4, serverFlag);
            TextViewBindingAdapter.setText(this.mboundView5, serverName);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_1, android.view.View callbackArg_0) {
        // The case numbers are the ids given to the listeners: 1 is the menu button, 2 the power
        // button, 3 the host row, and 4 to 7 the views in slots 6 to 9.
        switch(callbackArg_1) {
            case 1: {
                // drawerLayout
                DrawerLayout drawerLayout = this.drawerLayout;
                if (drawerLayout != null) {
                    // open the start drawer
                    // It throws when the layout has no drawer at the start edge.
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            }
            case 2: {
                // mainActivity
                MainActivity mainActivity = this.mainActivity;
                if (mainActivity != null) {
                    // This check reads the activity's connectionState, not this binding's state
                    // variable.
                    if (mainActivity.connectionState == VpnState.Connected) {
                        // ask before disconnecting
                        PopupWindow window = new DisconnectPopup(mainActivity, new PopupDismissAction(mainActivity));
                        // The popup appears in the middle of the screen.
                        window.showAtLocation(window.getContentView(), Gravity.CENTER, 0, 0);
                        break;
                    }
                    // In any state other than Connected, the click launches the permission request
                    // with a null input.
                    mainActivity.getPermissionLauncher().launch(null);
                }
                break;
            }
            case 3: {
                // mainActivity
                MainActivity mainActivity = this.mainActivity;
                if (mainActivity != null) {
                    // The picker opens as a drop-down anchored under the host row. Its list is
                    // scrolled back to the first entry on every opening, and the arrow plays its
                    // rotate-up animation.
                    SpinnerPopup spinnerPop = mainActivity.spinnerPop;
                    LinearLayout layoutHost = mainActivity.getBinding().layoutHost;
                    spinnerPop.showAsDropDown(layoutHost, 0, 0);
                    spinnerPop.binding.recyclerView.scrollToPosition(0);
                    mainActivity.getBinding().arrowIcon.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.arrow_rotate_up));
                }
                break;
            }
            case 4: {
                // drawerLayout
                DrawerLayout drawerLayout = this.drawerLayout;
                if (drawerLayout != null) {
                    // closeDrawers closes every open drawer, so this works whichever edge is open.
                    drawerLayout.closeDrawers();
                }
                break;
            }
            case 5: {
                // mainActivity
                MainActivity mainActivity = this.mainActivity;
                if (mainActivity != null) {
                    mainActivity.startActivity(new Intent(mainActivity, PrivacyActivity.class));
                    // The new screen is started before the drawer closes, so returning shows the
                    // main screen with the drawer shut.
                    mainActivity.getBinding().drawerLayout.closeDrawers();
                }
                break;
            }
            case 6: {
                // mainActivity
                MainActivity mainActivity = this.mainActivity;
                if (mainActivity != null) {
                    mainActivity.startActivity(new Intent(mainActivity, AboutActivity.class));
                    mainActivity.getBinding().drawerLayout.closeDrawers();
                }
                break;
            }
            case 7: {
                // mainActivity
                MainActivity mainActivity = this.mainActivity;
                if (mainActivity != null) {
                    // The service is stopped before the process exits. The throw after exit runs
                    // only if exit returns.
                    Core.stopService();
                    System.exit(0);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag: 0x1 state, 0x2 server, 0x8 listeners
    public long mDirtyFlags = 0xffffffffffffffffL;
}
