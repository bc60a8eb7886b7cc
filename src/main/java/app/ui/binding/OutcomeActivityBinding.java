/*
 * Abstract binding for the result screen. It holds the activity that the close icon finishes and a
 * nullable connected flag that chooses between the success and failure look. iconView and
 * frameLayout are exposed for callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import vpn.flash.android.view.OutcomeActivity;

public abstract class OutcomeActivityBinding extends ViewDataBinding {
  public OutcomeActivity outcomeActivity;

  public Boolean connected;

  public final ImageView iconView;

  public final FrameLayout frameLayout;

  public OutcomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.frameLayout = frameLayout;
  }
}
