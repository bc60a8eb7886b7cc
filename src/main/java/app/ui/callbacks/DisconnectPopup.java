/*
 * Full-screen popup inflated from the dialog layout. It stores the two-argument action, which
 * takes a Boolean and the popup itself, in a public field, and hands itself to the binding so the
 * layout can reach it.
 */
package app.ui.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PopupDialogBinding;

public final class DisconnectPopup extends PopupWindow {
    public final Function2<Boolean, PopupWindow, Unit> action;

    public DisconnectPopup(Context context, Function2<? super Boolean, ? super PopupWindow, Unit> action) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = (Function2<Boolean, PopupWindow, Unit>) action;
        PopupDialogBinding inflate = PopupDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(ctx))");
        setContentView(inflate.getRoot());
        // -1 is MATCH_PARENT for both width and height, so the popup covers the whole window.
        setWidth(-1);
        setHeight(-1);
        // Outside-touchable and focusable let a tap outside the content, or the back key, dismiss
        // the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#40000000")));
        // Called last, after all window settings are applied, so the binding gets a fully
        // configured popup.
        inflate.setPopup(this);
    }
}
