package app.vpn.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flashvpn.app.proxy.R;

import t.m;
import t.t.b.l;

import app.ads.HostCheckManager;
import app.ads.model.VpnHost;
import app.ui.binding.ServerItemBinding;
import app.ui.binding.ServerItemBindingImpl;

/**
 * The count and every bind read HostCheckManager.getHostList() afresh. The list must not change
 * between count and bind without a refresh.
 */
public final class HostAdapter extends RecyclerView.d {
  
  @Override
  public int a() {
    return HostCheckManager.getHostList().size();
  }

  @Override
  public void d(RecyclerView.z holder,
                int position) {
    HostViewHolder vh = (HostViewHolder) holder;
    t.t.c.l.d(vh,"holder");
    ServerItemBinding binding = (ServerItemBinding) vh.binding;
    VpnHost vpnHost = HostCheckManager.getHostList().get(position);
    t.t.c.l.c(vpnHost,"vpnHostList[position]");
    VpnHost host = vpnHost;
    // store the host in the binding and ask it to rebind
    ServerItemBindingImpl impl = (ServerItemBindingImpl) binding;
    impl.server = host;
    synchronized (impl) {
      impl.dirtyFlags |= 1L;
    }
    impl.b(5);
    impl.j();
    View root = binding.g;
    // A new listener on each bind replaces the one left from the view's previous position.
    root.setOnClickListener(new HostClickListener(host,this));
  }

  @Override
  public RecyclerView.z e(ViewGroup parent,
            int viewType) {
    t.t.c.l.d(parent,"parent");
    // viewType is inflated directly as a layout resource, so c must keep returning a layout id.
    ViewDataBinding binding = q.l.d.c(LayoutInflater.from
        (parent.getContext()),viewType,parent,false,null);
    t.t.c.l.c(binding,"inflate(\n                LayoutInflater.from(parent.context),\n                viewType,\n                parent,\n                false\n            )");
    return new HostViewHolder(binding);
  }

  // every item uses the same layout as its view type
  @Override
  public int c(int position) {
    return R.layout.layout_spinner_item;
  }
  public HostAdapter(l<? super VpnHost,m> itemClicked) {
    super();
    // Unchecked cast. The callback only ever receives VpnHost values, passed from
    // HostClickListener.
    this.itemClicked = (l<VpnHost,m>) itemClicked;
  }

    public final l<VpnHost,m> itemClicked;
}
