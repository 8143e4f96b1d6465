/*
 * Subclasses pass a layout id and put their view setup in onFragmentCreated, which runs right
 * after the fragment's view is created.
 */
package com.obtano.god.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog that inflates layoutId; adaptWidth makes it as wide as the screen allows.
 */
abstract class BaseDialogFragment(layoutId: Int, private val adaptWidth: Boolean = false) :
    DialogFragment(layoutId) {

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then. The width fills the parent
        // and the height wraps the content.
        if (adaptWidth) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)
}
