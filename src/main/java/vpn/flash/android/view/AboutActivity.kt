package vpn.flash.android.view

import android.os.Bundle

import flashvpn.app.proxy.R

import flashvpn.app.proxy.BaseActivity
import flashvpn.app.proxy.databinding.ActivityAboutBinding
import flashvpn.app.proxy.databinding.ActivityAboutBindingImpl

/**
 * Hands the activity itself to the layout binding so the layout can call back into it.
 */
class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun setupViews(savedInstanceState: Bundle?) {
        (binding as ActivityAboutBindingImpl).aboutActivity=this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }
}
