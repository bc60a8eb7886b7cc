/*
 * Server-list popup. It fills its recycler view with a HostAdapter whose row clicks go through
 * ItemClickAction, which reports the host to the caller and then dismisses this popup.
 */
package app.ui.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ads.model.VpnHost;
import app.vpn.list.HostAdapter;
import app.ui.binding.ServerListBinding;

public final class SpinnerPopup extends PopupWindow {
    public final ServerListBinding binding;

    public SpinnerPopup(Context context, Function1<? super VpnHost, Unit> itemClicked) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(itemClicked, "itemClicked");
        ServerListBinding inflate = ServerListBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(ctx))");
        this.binding = inflate;
        // Passes this popup into the wrapper before the constructor finishes, so a row click can
        // close the popup.
        this.binding.recyclerView.setAdapter(new HostAdapter(new ItemClickAction(itemClicked, this)));
        setContentView(this.binding.getRoot());
        setWidth(-1);
        // Full width (-1) with content-wrapping height (-2), unlike the full-screen disconnect
        // popup.
        setHeight(-2);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable is set together with outside-touchable, so taps outside the list
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
