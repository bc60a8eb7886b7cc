/*
 * Binds one host row: it draws the flag through ImageBindings, the host name, and a check mark
 * when the host is checked. The constructor marks bit 0x2, and executeBindings reads all three
 * values under mask 0x3. Each pass therefore draws the row from whatever host is stored at that
 * moment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import flashvpn.app.proxy.R;

import app.vpn.list.ImageBindings;
import app.ads.model.VpnHost;

public class ServerItemBindingImpl extends ServerItemBinding {

    // views
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public final ImageView mboundView3;

    public ServerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // All four views are tagged in the layout, so no id table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null));
    }
    private ServerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    // applies the dirty values to the views
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VpnHost server = this.server;
        java.lang.String serverflag = null;
        java.lang.String serverName = null;
        // With a null host the defaults stand: name and flag are null and there is no check mark.
        boolean serverchecked = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (server != null) {
                    // read server.name
                    serverName = server.name;
                    // read server.checked
                    serverchecked = server.checked;
                    // read server.flag
                    serverflag = server.flag;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.setHostImage(this.mboundView1, serverflag);
            TextViewBindingAdapter.setText(this.mboundView2, serverName);
            // The check image is cleared with a null drawable, so a row rebound from a checked
            // host to an unchecked one loses its mark.
            if (serverchecked) {
                this.mboundView3.setImageResource(R.mipmap.check);
            } else {
                this.mboundView3.setImageDrawable(null);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
