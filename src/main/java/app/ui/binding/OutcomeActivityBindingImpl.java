/*
 * Binds the result screen. The connected flag picks between the outcome_con and outcome_discon
 * background, image and text, and the close icon's listener finishes the activity through
 * onItemClick. The constructor marks bit 0x4, and executeBindings attaches the listener under 0x4
 * and loads the three resources under mask 0x5. The first pass therefore both wires the click and
 * draws the result. No setter is present; connected is read from the field whenever a pass covers
 * bit 0x1 or 0x4.
 */
package app.ui.binding;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import flashvpn.app.proxy.R;

import app.ui.listener.ItemClickListener;
import app.ui.listener.PositionClickListener;

public class OutcomeActivityBindingImpl extends OutcomeActivityBinding implements ItemClickListener {

    /**
     * Slots 0 to 4 come from layout tags; frame_layout has no binding expression and is placed in
     * slot 5 by id, giving mapBindings six slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 5);
    }
    // views
    public final LinearLayout mboundView0;
    public final RelativeLayout mboundView1;
    public final ImageView mboundView3;
    public final TextView mboundView4;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public OutcomeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    private OutcomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon view is slot 2 and the frame layout slot 5; the remaining bound views are cast
        // below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        java.lang.Boolean connected = this.connected;
        boolean connectedJavaLangObjectNull = false;
        Drawable connectedJavaLangObjectNullMboundView1AndroidDrawableOutcomeConMboundView1AndroidDrawableOutcomeDiscon = null;
        java.lang.String connectedJavaLangObjectNullMboundView4AndroidStringOutcomeConMboundView4AndroidStringOutcomeDiscon = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null connected counts as false, so an unset field shows the outcome_discon
                // background, image and text.
                connectedJavaLangObjectNull = ((connected) != (null)) ? connected : false;
            if ((dirtyFlags & 0x5L) != 0) {
                if (connectedJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read connected ? @drawable/outcome_con : @drawable/outcome_discon
                connectedJavaLangObjectNullMboundView1AndroidDrawableOutcomeConMboundView1AndroidDrawableOutcomeDiscon = AppCompatResources.getDrawable(mboundView1.getContext(), connectedJavaLangObjectNull ? R.drawable.outcome_con : R.drawable.outcome_discon);
                // read connected ? @string/outcome_con : @string/outcome_discon
                connectedJavaLangObjectNullMboundView4AndroidStringOutcomeConMboundView4AndroidStringOutcomeDiscon = ((mboundView4.getResources().getString(connectedJavaLangObjectNull ? R.string.outcome_con : R.string.outcome_discon)));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Background, image and text are all set from the same boolean, so the three agree
            // within one pass.
            mboundView1.setBackground(connectedJavaLangObjectNullMboundView1AndroidDrawableOutcomeConMboundView1AndroidDrawableOutcomeDiscon);
            this.mboundView3.setImageResource(connectedJavaLangObjectNull ? R.mipmap.outcome_con : R.mipmap.outcome_discon);
            TextViewBindingAdapter.setText(this.mboundView4, connectedJavaLangObjectNullMboundView4AndroidStringOutcomeConMboundView4AndroidStringOutcomeDiscon);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_1, android.view.View callbackArg_0) {
        // outcomeActivity
        Activity outcomeActivity = this.outcomeActivity;
        // finish closes the activity directly without going through the back dispatcher; the click
        // arguments are ignored.
        if (outcomeActivity != null) {
            outcomeActivity.finish();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
