package com.obtano.god.ui.setup

import android.os.Bundle
import androidx.activity.viewModels
import appinfo.AppInfoProvider
import com.obtano.god.R
import com.obtano.god.base.VMBaseActivity
import com.obtano.god.data.appDb
import com.obtano.god.databinding.PageSetUpBinding
import com.obtano.god.utils.AppUtils
import com.obtano.god.utils.CacheUtils
import com.obtano.god.utils.ToastResourceTask
import com.obtano.god.utils.ViewUtils
import com.obtano.god.utils.observeEvent
import uithread.UiRunner

/**
 * Settings screen for language, cache size, version, rating and logout.
 */
class SetUpActivity : VMBaseActivity<PageSetUpBinding, SetUpViewModel>() {

    private val binding by lazy {
        PageSetUpBinding.inflate(layoutInflater)
    }

    private val viewModel: SetUpViewModel by viewModels()

    override fun getViewBinding(): PageSetUpBinding {
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setListener(SetUpDialogCallback(this, SetUpDialogCallback.CHANGE_LANGUAGE))

        // Position 0 of R.array.language is the default, and a stored "zh" maps to 1 and "tw" to
        // 2. This array and language_value must keep that same order.
        val language = resources.getStringArray(R.array.language)
        val languageType =
            when (AppUtils.getPrefString(this, "language", null)) {
                "zh" -> 1
                "tw" -> 2
                else -> 0
            }
        binding.tvLanguage.text = language[languageType]
        // The cache size is computed right here, before any listener is set.
        val cacheSize = CacheUtils.getCacheSize(this)
        binding.tvCacheSize.text = cacheSize
        binding.tvVersion.text = "V${AppInfoProvider.getAppInfo().versionName}"
        binding.llLanguage.setOnClickListener(SetUpClickListener(this, SetUpClickListener.CHANGE_LANGUAGE))
        binding.llClearCache.setOnClickListener(SetUpClickListener(this, SetUpClickListener.CLEAR_CACHE))
        binding.llGrade.setOnClickListener(SetUpClickListener(this, SetUpClickListener.GRADE))
        if (appDb.userDao.getUser.isEmpty()) {
            ViewUtils.visible(binding.tvLogout)
        } else {
            ViewUtils.invisible(binding.tvLogout)
        }
        binding.tvLogout.setOnClickListener(SetUpClickListener(this, SetUpClickListener.OUT))
        // A null update result is answered with the "no version" toast, posted through UiRunner.
        viewModel.updateInfo.observe(this) {
            if (it == null) {
                UiRunner.runOnUi(ToastResourceTask(this, R.string.no_version, 2))
            }
        }
    }

    override fun observeEvents() {
        // The language dialog posts "RECREATE" after saving, and recreating reloads every string
        // in the chosen locale.
        observeEvent<String>("RECREATE") {
            recreate()
        }
    }
}
