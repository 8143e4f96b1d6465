/*
 * Collects feedback text and submits it through FeedBackViewModel. Blank input shows an inline
 * error, and once the view model posts a result the screen shows a toast and closes.
 */
package com.obtano.god.ui.feed

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.obtano.god.base.VMBaseActivity
import com.obtano.god.databinding.ActFeedbackBinding

class FeedbackActivity : VMBaseActivity<ActFeedbackBinding, FeedBackViewModel>() {
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActFeedbackBinding.inflate(layoutInflater)
    }
    override val viewModel by viewModels<FeedBackViewModel>()
    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Toggling the switch clears any error that is shown.
        binding.switchView.setOnCheckedChangeListener { _, _ ->
            binding.tvError.visibility = View.GONE
        }
        binding.btnSubmit.setOnClickListener {
            // Trimming makes input that is only whitespace count as empty.
            val content = binding.etInput.text?.toString()?.trim() ?: ""
            if (content.isEmpty()) {
                binding.tvError.text = "请输入反馈内容"
                binding.tvError.visibility = View.VISIBLE
            } else {
                binding.tvError.visibility = View.GONE
                viewModel.submit(content)
            }
        }
        // Any posted value, whatever its content, counts as success here.
        viewModel.feedbackResult.observe(this) {
            Toast.makeText(this, "问题及建议反馈成功\n", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

}
