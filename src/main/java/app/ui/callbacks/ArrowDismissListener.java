/*
 * Plays the arrow_rotate_down animation on the main screen's arrow icon whenever a popup window is
 * dismissed. The animation is loaded again from resources on each dismissal, using the activity
 * captured at construction.
 */
package app.ui.callbacks;

import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import flashvpn.app.proxy.R;

import app.ui.binding.MainActivityBinding;
import vpn.flash.android.view.MainActivity;

public final class ArrowDismissListener implements PopupWindow.OnDismissListener {
    public final MainActivity activity;

    public ArrowDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss() {
        MainActivity activity = this.activity;
        ((MainActivityBinding) activity.getBinding()).arrowIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.arrow_rotate_down));
    }
}
