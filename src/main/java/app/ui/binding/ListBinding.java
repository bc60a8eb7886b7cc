/*
 * Binds a layout whose root is a LinearLayout holding a RecyclerView with id recycler. It declares
 * no variables, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flashvpn.app.proxy.R;

public class ListBinding
        extends ServerListBinding {
    /**
     * Maps R.id.recycler to slot 1 of the bindings array. Slot 0 holds the root view.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout root;

    /**
     * Starts with all bits set, and the constructor narrows it to bit 1. It is only read or
     * written under this object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        localSparseIntArray.put(R.id.recycler, 1);
    }

    public ListBinding(DataBindingComponent bindingComponent, View view) {
        // Passes 2 as the slot count, enough for the root plus the recycler.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sViewsWithIds));
    }

    // Views are mapped once and shared between the super call and the root field.
    private ListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (RecyclerView) bindings[1]
        );

        Object tmp = bindings[0];
        this.root = ((LinearLayout) tmp);
        this.root.setTag(null);
        // Stores this binding on the root view so the view can later be resolved back to it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Leaves the dirty flag set until the scheduled executeBindings clears it, so
        // hasPendingBindings reports true until then.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
