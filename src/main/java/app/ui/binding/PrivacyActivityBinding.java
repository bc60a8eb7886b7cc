/*
 * Abstract binding for the privacy screen. It holds the activity that the back icon returns from
 * and the privacy text view that callers fill directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import vpn.flash.android.view.PrivacyActivity;

public abstract class PrivacyActivityBinding extends ViewDataBinding {
  public PrivacyActivity privacyActivity;

  public final TextView privacyText;

  public PrivacyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView privacyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyText = privacyText;
  }
}
