// Stand-in for AndroidX data binding (androidx.databinding): ViewDataBinding, the base of the generated bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
  private final View mRoot;
  private boolean mPendingRebind;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }

  protected abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  // nothing observes properties here
  public void notifyPropertyChanged(int fieldId) {
  }

  // several requests before the pass runs post it once
  public void requestRebind() {
    if (mPendingRebind) {
      return;
    }
    mPendingRebind = true;
    new Handler(Looper.getMainLooper()).post(() -> {
      mPendingRebind = false;
      executePendingBindings();
    });
  }

  public void executePendingBindings() {
    // This stub repeats executeBindings while bindings stay pending; the library runs it once per
    // call.
    while (hasPendingBindings()) {
      executeBindings();
    }
  }

  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  // the root tagged layout/<name>_0 is slot 0, a view tagged binding_N is slot N, a view whose id is
  // in viewsWithIds is the slot it maps to
  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
    Object tag = view.getTag();
    String name = tag instanceof String ? (String) tag : "";
    if (isRoot && name.startsWith("layout/") && name.endsWith("_0")) {
      bindings[0] = view;
    } else if (name.startsWith("binding_")) {
      bindings[Integer.parseInt(name.substring("binding_".length()))] = view;
    } else if (viewsWithIds != null && viewsWithIds.indexOfKey(view.getId()) >= 0) {
      bindings[viewsWithIds.get(view.getId())] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }
}
