/*
 * Shows one of two bundled legal texts. The intent's "type" extra chooses the text: TYPE_PRIVACY,
 * which is also the default when the extra is missing, loads the privacy policy, and any other
 * value loads the user service agreement. The chosen asset is read whole as UTF-8 into tvContent
 * while its container stays hidden, and the container is shown only once the text is set. The
 * title bar and the two feedback buttons are then wired, with the buttons using
 * FeedbackClickListener modes 0 and 1.
 */
package com.obtano.god.ui.secret

import android.os.Bundle
import com.obtano.god.R
import com.obtano.god.base.BaseActivity
import com.obtano.god.databinding.PageSecretBinding
import com.obtano.god.utils.visible
import app.secret.FeedbackClickListener
import app.secret.LegalTermsListener
import com.weldera.common.BaseApp

class SecretActivity : BaseActivity<PageSecretBinding>() {

    companion object {
        val TYPE_PRIVACY = 0
    }

    private val binding by lazy {
        PageSecretBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): PageSecretBinding {
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The content area stays hidden until the text below is loaded and set, so an empty page
        // never shows.
        binding.clContent.visible(false)
        val type = intent.getIntExtra("type", TYPE_PRIVACY)
        val content = if (type == TYPE_PRIVACY) {
            binding.titleBar.setTitle(getString(R.string.legal_terms))
            binding.tvTitle.text = getString(R.string.privacy_policy)
            binding.tvDate.text = getString(R.string.update_and_effective_date, "2024年1月", "2024年1月")
            val stream = BaseApp.getApp().assets.open("privacy.txt")
            String(stream.readBytes(), Charsets.UTF_8)
        } else {
            binding.titleBar.setTitle(getString(R.string.legal_terms))
            binding.tvTitle.text = getString(R.string.user_service_agreement)
            binding.tvDate.text = getString(R.string.update_and_effective_date, "2024年1月", "2024年1月")
            val stream = BaseApp.getApp().assets.open("privacy1.txt")
            String(stream.readBytes(), Charsets.UTF_8)
        }
        // Both branches yield the decoded file text, so this one assignment serves either choice.
        binding.tvContent.text = content
        binding.clContent.visible()
        binding.titleBar.setListener(LegalTermsListener(this))
        binding.tvFeedback.setOnClickListener(FeedbackClickListener(this, 0))
        binding.tvSubmitRequirement.setOnClickListener(FeedbackClickListener(this, 1))
    }
}
