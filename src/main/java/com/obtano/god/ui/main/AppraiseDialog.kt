/*
 * Both buttons close the dialog with dismissAllowingStateLoss, so a tap after the activity has
 * saved its state does not throw. "Rate" first hands the activity to AppUtils.gradeApp.
 */
package com.obtano.god.ui.main

import android.os.Bundle
import android.view.View
import com.obtano.god.R
import com.obtano.god.base.BaseDialogFragment
import com.obtano.god.databinding.DialogAppraiseBinding
import com.obtano.god.utils.AppUtils

/** The rating prompt: "rate" opens the app's market page, "later" closes it. */
class AppraiseDialog : BaseDialogFragment(R.layout.dialog_appraise, true) {

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DialogAppraiseBinding.bind(view)
        binding.tvRate.setOnClickListener {
            AppUtils.gradeApp(requireActivity())
            dismissAllowingStateLoss()
        }
        binding.tvLater.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
