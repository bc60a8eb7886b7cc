/*
 * Reports an ad event for a placement. It builds an event name from the seat's label and the event
 * text, writes that name to the debug log, then sends it to Firebase Analytics with no parameters.
 */
package app.ads;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.log.Logger;

public abstract class AdEventLogger {

    public static final void logEvent(AdSeat seat, String event) {
        Intrinsics.checkNotNullParameter(seat, "seat");
        Intrinsics.checkNotNullParameter(event, "event");
        // For seat MainHome and event "show" the name becomes "flash_ad_homeative_show"; the same
        // string is logged and sent.
        String format = String.format("flash_ad_%s_%s",
                new Object[]{seat.label, event});
        String message = String.format("report %s", new Object[]{format});
        Object[] args = new Object[0];
        Logger.uprootedLogger.debug(message, args);
        // lazily create the shared FirebaseAnalytics instance
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
        Intrinsics.checkNotNull(analytics);
        // The bundle stays empty, so only the event name reaches Analytics.
        Bundle bundle = new Bundle();
        analytics.logEvent(format, bundle);
    }
}
