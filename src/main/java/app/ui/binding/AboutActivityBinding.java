/*
 * Abstract binding for the about screen. It holds the activity reference that its subclass reads
 * when the back icon is clicked.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import vpn.flash.android.view.AboutActivity;

public abstract class AboutActivityBinding extends ViewDataBinding {
  public AboutActivity aboutActivity;

  public AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
