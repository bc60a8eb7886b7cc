/*
 * Abstract binding for the loading layout that keeps the progress bar and the current progress
 * value. Its subclass implements setProgress to push that value into the bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
  public Integer progress;

  public final ProgressBar progressBar;

  public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView textLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setProgress(Integer progress);
}
