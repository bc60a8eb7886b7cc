/*
 * Binds the disconnect confirmation popup: clicks on the outer area, the body and the two buttons
 * each reach onItemClick with their own id. The buttons hand the popup's action a false or true
 * answer together with the popup itself, and the outer area dismisses the popup. Listeners are
 * attached once, on the pass triggered by the constructor's 0x2 bit. The popup is read when a
 * click happens, so setting it after binding still takes effect.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flashvpn.app.proxy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.listener.ItemClickListener;
import app.ui.listener.PositionClickListener;
import app.ui.callbacks.DisconnectPopup;

public class PopupDialogBindingImpl extends PopupDialogBinding implements ItemClickListener {

    // views
    public final RelativeLayout mboundView0;
    public final LinearLayout mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public PopupDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four tagged slots: root 0, body 1, negative button 2, positive button 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null));
    }
    private PopupDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        mCallback3 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 1);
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
        if ((dirtyFlags & 0x2L) != 0) {
            // Because the body has its own listener, a click inside it is taken by the body and
            // does not reach the root's dismiss.
            this.mboundView0.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback3);
            this.negativeButton.setOnClickListener(mCallback1);
            this.positiveButton.setOnClickListener(mCallback4);
        }
    }

    // callback impls; id 2 (the dialog body) only swallows the click
    @Override
    public final void onItemClick(int callbackArg_1, android.view.View callbackArg_0) {
        switch(callbackArg_1) {
            // Negative button: calls the action with FALSE and the popup. This case does not
            // dismiss the popup itself.
            case 3: {
                // popup
                DisconnectPopup popup = this.popup;
                if (popup != null) {
                    // popup.action
                    Function2<Boolean, PopupWindow, Unit> action = popup.action;
                    if (action != null) {
                        action.invoke(Boolean.FALSE, popup);
                    }
                }
                break;
            }
            case 4: {
                // popup
                DisconnectPopup popup = this.popup;
                if (popup != null) {
                    // popup.action
                    Function2<Boolean, PopupWindow, Unit> action = popup.action;
                    if (action != null) {
                        // Positive button: the same call with TRUE; nothing happens if the popup
                        // or its action is null.
                        action.invoke(Boolean.TRUE, popup);
                    }
                }
                break;
            }
            case 1: {
                // popup
                PopupWindow popup = this.popup;
                if (popup != null) {
                    // A tap on the outer area closes the popup without calling the action.
                    popup.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
