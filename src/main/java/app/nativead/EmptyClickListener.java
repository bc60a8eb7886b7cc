/*
 * Shared singleton click listener that does nothing, for places that need a listener.
 */
package app.nativead;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();
  
    @Override
    public final void onClick(View view) {
      // the click is ignored
    }
}
