// Stand-in for the Shadowsocks core (com.github.shadowsocks): CheckServicePermission, asking for the VPN permission; true means denied.
package com.github.shadowsocks.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

class CheckServicePermission : ActivityResultContract<Void?, Boolean>() {
    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? =
        if (VpnService.prepare(context) == null) SynchronousResult(false) else null

    override fun createIntent(context: Context, input: Void?): Intent = VpnService.prepare(context)

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode != Activity.RESULT_OK
}
