package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the server list popup layout; recyclerView is its only exposed view.
 */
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

}
