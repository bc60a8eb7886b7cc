/*
 * Abstract binding for the disconnect confirmation popup. It exposes the two buttons and the
 * DisconnectPopup whose action the subclass calls when a button is pressed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flashvpn.app.proxy.R;

import app.ui.callbacks.DisconnectPopup;

public abstract class PopupDialogBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public DisconnectPopup popup;

  public final TextView negativeButton;

  public final TextView positiveButton;

  static {
    DEFAULT_VALUE = 0;
  }

  public PopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView negativeButton, TextView positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  /**
   * Inflates layout_disconnect_pop with no parent and without attaching it, so the caller supplies
   * the container.
   */
  public static PopupDialogBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_disconnect_pop, null, false);
  }

  /**
   * Only stores the popup. No rebind is needed because the click handlers read this field when the
   * click happens.
   */
  public void setPopup(DisconnectPopup popup) {
    this.popup = popup;
  }
}
