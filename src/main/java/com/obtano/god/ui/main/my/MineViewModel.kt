/*
 * Builds the fixed tool list that MineFragment shows, resolving each title from string resources
 * once, when the view model is created.
 */
package com.obtano.god.ui.main.my

import android.app.Application
import com.obtano.god.R
import com.obtano.god.base.BaseViewModel
import com.obtano.god.model.resp.Tools

class MineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Index i holds id i + 1; for example, setting is id 5 at index 4, the position MineFragment's
     * click handler uses for settings.
     */
    val tools = arrayListOf(
        Tools(1, context.getString(R.string.read_record), R.drawable.ic_tools_feedback),
        Tools(2, context.getString(R.string.evaluate), R.drawable.ic_tools_good),
        Tools(3, context.getString(R.string.feedback), R.drawable.ic_tools_feedback),
        Tools(4, context.getString(R.string.privacy), R.drawable.ic_tools_term),
        Tools(5, context.getString(R.string.setting), R.drawable.ic_tools_setting),
        Tools(6, context.getString(R.string.about), R.drawable.ic_tools_about),
        Tools(7, context.getString(R.string.share_app), R.drawable.ic_tools_share),
    )
}
