/*
 * About screen: BaseActivity inflates activity_about, and the activity passes itself into the
 * binding so the layout can call back into it.
 */
package vpn.flash.android.view

import android.os.Bundle

import flashvpn.app.proxy.R

import flashvpn.app.proxy.BaseActivity
import app.ui.binding.AboutActivityBinding
import app.ui.binding.AboutActivityBindingImpl

class AboutActivity : BaseActivity<AboutActivityBinding>() {
    override fun setupViews(savedInstanceState: Bundle?) {
        (binding as AboutActivityBindingImpl).aboutActivity=this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }
}
