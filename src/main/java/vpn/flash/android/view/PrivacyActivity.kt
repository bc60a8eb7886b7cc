/*
 * Privacy screen: it inflates activity_privacy, passes itself into the binding, and makes the
 * policy text scroll inside its own TextView.
 */
package vpn.flash.android.view

import android.os.Bundle
import android.text.method.ScrollingMovementMethod

import flashvpn.app.proxy.R

import flashvpn.app.proxy.BaseActivity
import app.ui.binding.PrivacyActivityBinding
import app.ui.binding.PrivacyActivityBindingImpl

class PrivacyActivity : BaseActivity<PrivacyActivityBinding>() {
    override fun setupViews(savedInstanceState: Bundle?) {
        (binding as PrivacyActivityBindingImpl).privacyActivity=this

        // ScrollingMovementMethod lets the TextView scroll long text by itself.
        binding.privacyText.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy
    }
}
