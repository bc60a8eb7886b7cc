/*
 * Maps layout resource ids to their binding classes. A static table gives each of eight layouts a
 * small local number. getDataBinder looks the number up, requires the root view's tag to equal
 * "layout/<layout name>_0", and builds the matching binding. Layouts missing from the table yield
 * null. collectDependencies adds the library's base adapter mapper.
 */
package vpn.flash.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import flashvpn.app.proxy.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.AboutActivityBindingImpl;
import app.ui.binding.ListBinding;
import app.ui.binding.LoadingBindingImpl;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.OutcomeActivityBindingImpl;
import app.ui.binding.PopupDialogBindingImpl;
import app.ui.binding.PrivacyActivityBindingImpl;
import app.ui.binding.ServerItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which the
   * later "> 0" checks read as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYLOADING = 2;
  private static final int LAYOUT_ACTIVITYMAIN = 3;
  private static final int LAYOUT_ACTIVITYOUTCOME = 4;
  private static final int LAYOUT_ACTIVITYPRIVACY = 5;
  private static final int LAYOUT_LAYOUTDISCONNECTPOP = 6;
  private static final int LAYOUT_LAYOUTSPINNERITEM = 7;
  private static final int LAYOUT_LAYOUTSPINNERPOP = 8;

  /**
   * Capacity 8 matches the eight entries put below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_outcome, LAYOUT_ACTIVITYOUTCOME);
    layoutIds.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    layoutIds.put(R.layout.layout_disconnect_pop, LAYOUT_LAYOUTDISCONNECTPOP);
    layoutIds.put(R.layout.layout_spinner_item, LAYOUT_LAYOUTSPINNERITEM);
    layoutIds.put(R.layout.layout_spinner_pop, LAYOUT_LAYOUTSPINNERPOP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent binding, View view, int layoutId) {
    // For example, R.layout.layout_spinner_item maps to 7 and yields ServerItemBindingImpl when
    // the tag is "layout/layout_spinner_item_0"; an unknown id maps to 0 and the method returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout inflated without its binding tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // An exact equals check, so any other tag string, including another suffix, throws
          // IllegalArgumentException naming the layout and the tag it received.
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutActivityBindingImpl(binding, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new LoadingBindingImpl(binding, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(binding, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTCOME: {
          if ("layout/activity_outcome_0".equals(tag)) {
            return new OutcomeActivityBindingImpl(binding, view);
          }
          throw new IllegalArgumentException("The tag for activity_outcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new PrivacyActivityBindingImpl(binding, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDISCONNECTPOP: {
          if ("layout/layout_disconnect_pop_0".equals(tag)) {
            return new PopupDialogBindingImpl(binding, view);
          }
          throw new IllegalArgumentException("The tag for layout_disconnect_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPINNERITEM: {
          if ("layout/layout_spinner_item_0".equals(tag)) {
            return new ServerItemBindingImpl(binding, view);
          }
          throw new IllegalArgumentException("The tag for layout_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPINNERPOP: {
          if ("layout/layout_spinner_pop_0".equals(tag)) {
            return new ListBinding(binding, view);
          }
          throw new IllegalArgumentException("The tag for layout_spinner_pop is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for layouts missing from the table, since every known layout returns a binding
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent binding, View[] views, int layoutId) {
    // Null or empty view arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a binding here, so even a known layout with a tagged first view returns null;
    // the lookup only adds the exception for an untagged first view.
    return null;
  }
}
