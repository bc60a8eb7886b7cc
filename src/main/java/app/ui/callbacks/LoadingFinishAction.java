/*
 * Finishes the loading screen once loading ends.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import vpn.flash.android.view.LoadingActivity;
import vpn.flash.android.view.MainActivity;

public final class LoadingFinishAction extends Lambda implements Function0 {
    public final LoadingActivity loadingActivity;

    public LoadingFinishAction(LoadingActivity loadingActivity) {
        super(0);
        this.loadingActivity = loadingActivity;
    }

    @Override
    public Object invoke() {
        Activity activity = this.loadingActivity;
        // A missing reLoading extra counts as false. Only a reload request skips starting
        // MainActivity, and the loading activity finishes in both cases.
        if (!activity.getIntent().getBooleanExtra("reLoading", false)) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
        return Unit.INSTANCE;
    }
}
