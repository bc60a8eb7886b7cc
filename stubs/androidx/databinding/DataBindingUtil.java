// Stand-in for AndroidX data binding (androidx.databinding): DataBindingUtil, inflating a layout and binding its root.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.findViewById(android.R.id.content);
    // The library binds every view the layout adds to the content, as an array when there are
    // several; this stub binds only the first child.
    return bind(null, content.getChildAt(0), layoutId);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, null);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, DataBindingComponent bindingComponent) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    // attached, inflate returns the parent: the layout's root is its last child
    return bind(bindingComponent, attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
  }

  // what the generated androidx.databinding.DataBinderMapperImpl does in a real build
  @SuppressWarnings("unchecked")
  private static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
    return (T) getDataBinder(new vpn.flash.android.DataBinderMapperImpl(), bindingComponent, root, layoutId);
  }

  private static ViewDataBinding getDataBinder(DataBinderMapper mapper, DataBindingComponent bindingComponent,
      View root, int layoutId) {
    ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      if (binding == null) {
        binding = getDataBinder(dependency, bindingComponent, root, layoutId);
      }
    }
    return binding;
  }
}
