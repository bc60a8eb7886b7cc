/*
 * Shows HostCheckManager's host list in a RecyclerView. The item count and each bound row are read
 * from getHostList() on every call, so the adapter keeps no copy and must be notified when that
 * list changes. Every row is the same data-binding layout. Binding places the host into the row
 * and attaches a HostClickListener that updates the checked host and then calls itemClicked.
 */
package app.vpn.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flashvpn.app.proxy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ads.HostCheckManager;
import app.ads.model.VpnHost;
import app.ui.binding.ServerItemBinding;
import app.ui.binding.ServerItemBindingImpl;

public final class HostAdapter extends RecyclerView.Adapter {
  
  @Override
  public int getItemCount() {
    // Fetched again on every call, so the count follows whatever list HostCheckManager holds now.
    return HostCheckManager.getHostList().size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,
                int position) {
    // The cast relies on every holder coming from onCreateViewHolder.
    HostViewHolder vh = (HostViewHolder) holder;
    Intrinsics.checkNotNullParameter(vh,"holder");
    ServerItemBinding binding = (ServerItemBinding) vh.binding;
    VpnHost vpnHost = HostCheckManager.getHostList().get(position);
    Intrinsics.checkNotNullExpressionValue(vpnHost,"vpnHostList[position]");
    VpnHost host = vpnHost;
    // store the host in the binding and ask it to rebind
    ServerItemBindingImpl impl = (ServerItemBindingImpl) binding;
    // Writing the field directly skips the binding's setter, so the next steps do its work: they
    // mark bit 1 dirty under the binding's lock, notify property id 5 and request a rebind so the
    // row shows this host.
    impl.server = host;
    synchronized (impl) {
      impl.mDirtyFlags |= 1L;
    }
    impl.notifyPropertyChanged(5);
    impl.requestRebind();
    View root = binding.getRoot();
    // A new listener is made on each bind so the click acts on the host now shown in this row, not
    // on a host the recycled row showed before.
    root.setOnClickListener(new HostClickListener(host,this));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
    Intrinsics.checkNotNullParameter(parent,"parent");
    // viewType is inflated directly as a layout resource, so getItemViewType must keep returning a layout id.
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from
        (parent.getContext()),viewType,parent,false,null);
    Intrinsics.checkNotNullExpressionValue(binding,"inflate(\n                LayoutInflater.from(parent.context),\n                viewType,\n                parent,\n                false\n            )");
    return new HostViewHolder(binding);
  }

  // every item uses the same layout as its view type
  @Override
  public int getItemViewType(int position) {
    return R.layout.layout_spinner_item;
  }
  /**
   * The wildcard callback type is narrowed by an unchecked cast; HostClickListener calls it after
   * the list is updated.
   */
  public HostAdapter(Function1<? super VpnHost,Unit> itemClicked) {
    super();
    this.itemClicked = (Function1<VpnHost,Unit>) itemClicked;
  }

    public final Function1<VpnHost,Unit> itemClicked;
}
