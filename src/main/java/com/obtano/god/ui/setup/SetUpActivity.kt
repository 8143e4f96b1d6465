/*
 * Settings screen that shows the current language, cache size and app version, and connects each
 * row to a SetUpClickListener mode. The logout row is shown only when the user table has an entry.
 * A language choice made through SetUpDialogCallback posts a "RECREATE" event, which this activity
 * observes so it can rebuild itself with the new settings.
 */
package com.obtano.god.ui.setup

import android.os.Bundle
import androidx.activity.viewModels
import com.obtano.god.R
import com.obtano.god.base.VMBaseActivity
import com.obtano.god.data.appDb
import com.obtano.god.databinding.PageSetUpBinding
import com.obtano.god.utils.AppUtils
import com.obtano.god.utils.CacheUtils
import com.obtano.god.utils.invisible
import com.obtano.god.utils.observeEvent
import com.obtano.god.utils.toastOnUi
import com.obtano.god.utils.visible

class SetUpActivity : VMBaseActivity<PageSetUpBinding, SetUpViewModel>() {

    override val binding by lazy {
        PageSetUpBinding.inflate(layoutInflater)
    }

    override val viewModel: SetUpViewModel by viewModels()

    override fun getViewBinding(): PageSetUpBinding {
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setListener(SetUpDialogCallback(this, SetUpDialogCallback.CHANGE_LANGUAGE))

        val language = resources.getStringArray(R.array.language)
        // Maps the stored tag to an index into R.array.language, and SetUpClickListener uses the
        // same mapping. "zh" gives 1, "tw" gives 2, and a missing or other tag gives 0, so the
        // array's order must match.
        val languageType =
            when (AppUtils.getPrefString(this, "language", null)) {
                "zh" -> 1
                "tw" -> 2
                else -> 0
            }
        binding.tvLanguage.text = language[languageType]
        val cacheSize = CacheUtils.getCacheSize(this)
        binding.tvCacheSize.text = cacheSize
        // The version name gets a "V" prefix, so "1.2.0" becomes "V1.2.0".
        binding.tvVersion.text = "V${packageManager.getPackageInfo(packageName, 0).versionName}"
        binding.llLanguage.setOnClickListener(SetUpClickListener(this, SetUpClickListener.CHANGE_LANGUAGE))
        binding.llClearCache.setOnClickListener(SetUpClickListener(this, SetUpClickListener.CLEAR_CACHE))
        binding.llGrade.setOnClickListener(SetUpClickListener(this, SetUpClickListener.GRADE))
        // invisible() keeps the row's space in the layout, so the screen does not shift between
        // logged-in and logged-out states.
        if (appDb.userDao.getUser.isEmpty()) {
            binding.tvLogout.invisible()
        } else {
            binding.tvLogout.visible()
        }
        // The listener is attached even while the view is invisible. Since invisible views do not
        // receive taps, it only fires once the view is shown.
        binding.tvLogout.setOnClickListener(SetUpClickListener(this, SetUpClickListener.LOGOUT))
        // A null update result is answered with the "no version" toast, posted to the main thread.
        viewModel.updateInfo.observe(this) {
            if (it == null) {
                toastOnUi(R.string.no_version)
            }
        }
    }

    override fun observeLiveBus() {
        // SetUpDialogCallback posts this event after saving a new language, and recreating reloads
        // resources in that language.
        observeEvent<String>("RECREATE") {
            recreate()
        }
    }
}
