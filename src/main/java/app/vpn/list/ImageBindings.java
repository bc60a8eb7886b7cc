package app.vpn.list;

import android.widget.ImageView;

import flashvpn.app.proxy.R;

public abstract class ImageBindings {
  public static final void setHostImage(ImageView view,String imgName) {
    // getIdentifier returns 0 when no resource of that name and type exists.
    int id = view.getResources().getIdentifier(imgName,"mipmap",view.getContext()
            .getPackageName());
      // fall back to the default icon when no mipmap has that name
      view.setImageResource(id == 0 ? R.mipmap.host_optimal : id);
  }
}
