package flashvpn.app.proxy

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.nativead.BaseNativeAdActivity

/**
 * Base of every screen: binds its layout, then lets the screen set up its views.
 */
abstract class BaseActivity<B : ViewDataBinding> : BaseNativeAdActivity() {

    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set before setupViews, so screens may use it there; reading it earlier
        // throws, as it is lateinit.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        setupViews(savedInstanceState)
    }

    abstract fun setupViews(savedInstanceState: Bundle?)

    abstract fun getLayoutId(): Int
}
