// Stand-in for AndroidX data binding (androidx.databinding): TextViewBindingAdapter, the text setter of the bindings.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
  // sets the text only when it differs
  public static void setText(TextView view, CharSequence text) {
    if (!TextUtils.equals(view.getText(), text)) {
      view.setText(text);
    }
  }
}
