package com.obtano.god.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Shows [dialog] as a child of this fragment, so the dialog can call it back as its parent. */
fun Fragment.showDialogFragment(dialog: DialogFragment) {
    dialog.show(childFragmentManager, dialog.javaClass.name)
}

/** Sizes the dialog's window: [widthFraction] of the screen's width, and [height]. */
fun DialogFragment.setLayout(widthFraction: Float, height: Int) {
    dialog?.window?.setLayout((resources.displayMetrics.widthPixels * widthFraction).toInt(), height)
}
