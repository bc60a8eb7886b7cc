/*
 * Binds the privacy screen, whose only bound behaviour is the back icon. The constructor marks bit
 * 0x2, the first executeBindings attaches the listener, and a click goes to onItemClick, which
 * presses back on the activity. The privacy text has no binding expression and is only exposed
 * through the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flashvpn.app.proxy.R;

import app.ui.listener.ItemClickListener;
import app.ui.listener.PositionClickListener;

public class PrivacyActivityBindingImpl extends PrivacyActivityBinding implements ItemClickListener {

    /**
     * text_privacy is untagged, so this table places it in slot 2, after the two tagged views in
     * slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_privacy, 2);
    }
    // views
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public PrivacyActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private PrivacyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        synchronized(this) {
                // With no variables to set, this initial bit is the only one that leads to work,
                // so the listener is attached once.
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
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_1, android.view.View callbackArg_0) {
        // privacyActivity
        ComponentActivity privacyActivity = this.privacyActivity;
        // Does nothing until privacyActivity is assigned; the click arguments are ignored.
        if (privacyActivity != null) {
            // same as pressing back
            privacyActivity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
