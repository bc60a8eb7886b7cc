// Stand-in for Firebase Analytics (com.google.firebase.analytics): FirebaseAnalytics, writing each event's name to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
  public static FirebaseAnalytics getInstance(Context context) {
    return new FirebaseAnalytics();
  }

  public void logEvent(String name, Bundle params) {
    Log.i("FA", name);
  }
}
