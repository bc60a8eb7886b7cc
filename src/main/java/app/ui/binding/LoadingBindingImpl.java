/*
 * Binds the loading layout so that the progress bar follows the progress value. setProgress stores
 * the value, sets dirty bit 0x1 and requests a rebind, and executeBindings then writes the value
 * to the bar, or 0 when it is null. The constructor marks bit 0x2, so the first pass sets the bar
 * even before any value is given.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flashvpn.app.proxy.R;

public class LoadingBindingImpl extends LoadingBinding {

    /**
     * Views without binding expressions are placed by id: text_loading goes to slot 2, while slots
     * 0 and 1 come from layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_loading, 2);
    }
    // views
    public final ConstraintLayout mboundView0;

    public LoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private LoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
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

    @Override
    public void setProgress(java.lang.Integer Progress) {
        // The field is written before the flag is set, so the queued executeBindings reads the new
        // value.
        this.progress = Progress;
        synchronized(this) {
            // Bit 0x1 marks progress changed; 0x3 in executeBindings covers both it and the initial pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
        java.lang.Integer progress = this.progress;
        // A null progress leaves this at 0, so setProgress(null) empties the bar. For example,
        // setProgress(40) followed by a pass sets the bar to 40.
        int progressmProgressInt0 = 0;


        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (progress != null) {
                    // read progress.intValue()
                    progressmProgressInt0 = progress.intValue();
                }
            }
            this.progressBar.setProgress(progressmProgressInt0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
