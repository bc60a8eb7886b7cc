/*
 * Abstract binding for the host picker popup's content, which exposes the recycler view that lists
 * hosts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flashvpn.app.proxy.R;

public abstract class ServerListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ServerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates layout_spinner_pop with no parent and without attaching it, leaving the caller to
   * place the root in a popup or another container.
   */
  public static ServerListBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_spinner_pop, null, false);
  }

}
