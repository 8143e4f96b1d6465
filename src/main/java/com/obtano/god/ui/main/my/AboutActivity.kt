package com.obtano.god.ui.main.my

import android.os.Bundle
import com.obtano.god.base.BaseActivity
import com.obtano.god.databinding.ActivityAboutBinding

/** The app's name and version. */
class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    override fun getViewBinding() = binding

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvVersion.text = "V${packageManager.getPackageInfo(packageName, 0).versionName}"
    }
}
