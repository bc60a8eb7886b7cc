/*
 * Shared singleton ad-initialization callback that ignores the reported status, for calls that
 * need a listener object.
 */
package app.nativead;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class DefaultAdListener implements OnInitializationCompleteListener {
    public static final DefaultAdListener INSTANCE = new DefaultAdListener();

    @Override
    public void onInitializationComplete(InitializationStatus status) {}
}
