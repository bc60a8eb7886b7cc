package app.vpn.list;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import t.t.c.l;

/**
 * Keeps the data binding so the adapter can rebind the holder on reuse.
 */
public final class HostViewHolder extends RecyclerView.z {
  public HostViewHolder(ViewDataBinding dataBinding) {
    super(dataBinding.g);
    l.d(dataBinding,"dataBinding");
    binding = dataBinding;
  }
  
  public ViewDataBinding binding;
}
