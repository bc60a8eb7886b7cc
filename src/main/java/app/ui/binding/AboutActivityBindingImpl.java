/*
 * Binds the about layout. On its first pass it attaches a back-click listener to the icon and
 * fills the version text, and a later click goes through onItemClick to the activity's back
 * dispatcher. The constructor maps the three tagged views, marks bit 0x2 dirty and requests a
 * rebind, and executeBindings consumes that bit once. No setter marks any further bits, so later
 * passes find nothing to do.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import flashvpn.app.proxy.R;

import app.ui.listener.ItemClickListener;
import app.ui.listener.PositionClickListener;

public class AboutActivityBindingImpl extends AboutActivityBinding implements ItemClickListener {

    // views
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the tagged views into three slots, 0 to 2, with no extra id table,
        // and the private constructor casts them in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }
    private AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each bound view's layout tag is cleared once mapBindings has located it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        synchronized(this) {
                // Field initializers run right after super returns, so the all-ones default of
                // mDirtyFlags is replaced here by just the initial-pass bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // applies the dirty values to the views
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so any bit set while this pass runs is
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            // The version resource is used as a format string, with the literal as its single
            // argument.
            TextViewBindingAdapter.setText(this.mboundView2, String.format(mboundView2.getResources().getString(R.string.version), "1.0.4"));
        }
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

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_1, android.view.View callbackArg_0) {
        // aboutActivity
        ComponentActivity aboutActivity = this.aboutActivity;
        // Both click arguments are ignored, and nothing happens until aboutActivity has been
        // assigned.
        if (aboutActivity != null) {
            // same as pressing back
            aboutActivity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
