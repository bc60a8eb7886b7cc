/*
 * Abstract binding for the main screen that exposes the views other code drives directly, such as
 * the drawer, host row, power button, arrow icon and rate texts. It also holds three variables:
 * the activity, the VPN state and the selected host. The subclass implements setServer and
 * setState so that each change marks its own dirty bit and refreshes only the views that depend on
 * it. The activity field is read only when a click happens.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.model.VpnHost;
import app.ads.VpnState;

import vpn.flash.android.view.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {
  public MainActivity mainActivity;

  public VpnState state;

  public VpnHost server;

  public final ImageView arrowIcon;

  public final ImageView powerButton;

  public final DrawerLayout drawerLayout;

  public final FrameLayout frameLayout;

  public final LinearLayout layoutHost;

  public final ImageView menuButton;

  public final TextView rateDownText;

  public final TextView rateUpText;

  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, ImageView powerButton, DrawerLayout drawerLayout,
      FrameLayout frameLayout, LinearLayout layoutHost, ImageView menuButton,
      TextView rateDownText, TextView rateUpText, RelativeLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.powerButton = powerButton;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.layoutHost = layoutHost;
    this.menuButton = menuButton;
    this.rateDownText = rateDownText;
    this.rateUpText = rateUpText;
  }

  public abstract void setServer(VpnHost server);

  public abstract void setState(VpnState state);
}
