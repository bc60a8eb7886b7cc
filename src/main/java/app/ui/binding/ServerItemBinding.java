/*
 * Abstract binding for one row of the host list. It holds the host whose flag, name and checked
 * mark the subclass draws.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ads.model.VpnHost;

public abstract class ServerItemBinding extends ViewDataBinding {
  public VpnHost server;

  public ServerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
