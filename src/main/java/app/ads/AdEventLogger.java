package app.ads;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AdEventLogger {

    /**
     * Builds the event name "flash_ad_<label>_<event>", logs it, then sends it to Firebase
     * Analytics with an empty parameter bundle.
     */
    public static final void logEvent(AdSeat seat, String event) {
        t.t.c.l.d(seat, "seat");
        t.t.c.l.d(event, "event");
        String format = r.a.b.a.a.k(new Object[]{seat.label, event}, 2, "flash_ad_%s_%s",
                "java.lang.String.format(format, *args)");
        String message = r.a.b.a.a.k(new Object[]{format}, 1, "report %s", "java.lang.String.format(format, *args)");
        Object[] args = new Object[0];
        w.a.c.d.a(message, args);
        // lazily create the shared FirebaseAnalytics instance
        if (r.d.d.n.b.a.a == null) {
            synchronized (r.d.d.n.b.a.b) {
                if (r.d.d.n.b.a.a == null) {
                    r.d.d.l firebaseApp = r.d.d.l.b();
                    firebaseApp.a();
                    r.d.d.n.b.a.a = FirebaseAnalytics.getInstance(firebaseApp.d);
                }
            }
        }
        FirebaseAnalytics analytics = r.d.d.n.b.a.a;
        t.t.c.l.b(analytics);
        Bundle bundle = new Bundle();
        analytics.b.b(null, format, bundle, false, true, null);
    }
}
