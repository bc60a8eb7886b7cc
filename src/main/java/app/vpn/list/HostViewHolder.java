/*
 * Row holder that keeps the inflated row's data binding so onBindViewHolder can reach it.
 */
package app.vpn.list;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HostViewHolder extends RecyclerView.ViewHolder {
  public HostViewHolder(ViewDataBinding dataBinding) {
    super(dataBinding.getRoot());
    Intrinsics.checkNotNullParameter(dataBinding,"dataBinding");
    binding = dataBinding;
  }
  
  public ViewDataBinding binding;
}
