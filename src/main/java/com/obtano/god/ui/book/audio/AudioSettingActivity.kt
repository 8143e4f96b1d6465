/*
 * A one-switch settings screen whose state is read from the "showAddToShelfAlert" preference and
 * written back there on every toggle.
 */
package com.obtano.god.ui.book.audio

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.obtano.god.base.BaseActivity
import com.obtano.god.databinding.ActivityAudioSettingBinding
import com.obtano.god.utils.getPrefBoolean
import com.obtano.god.utils.putPrefBoolean

/** The player's settings: whether leaving asks to keep a book that is not on the shelf. */
class AudioSettingActivity : BaseActivity<ActivityAudioSettingBinding>() {

    private val binding by lazy { ActivityAudioSettingBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding = binding

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setOnBackListener { finish() }
        // With no stored value yet, the switch starts on, since the preference defaults to true.
        binding.swShelfAlert.isChecked = getPrefBoolean("showAddToShelfAlert", true)
        // Each change is saved at once, so closing the screen needs no extra save.
        binding.swShelfAlert.setOnCheckedChangeListener { _, checked ->
            putPrefBoolean("showAddToShelfAlert", checked)
        }
    }
}
