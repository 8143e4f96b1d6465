package com.obtano.god.ui.widget

import android.content.Context
import android.widget.TextView
import app.dialog.DialogBuilder
import com.obtano.god.R

/** A dialog with a spinning progress bar and a message. */
class LoadingDialogBuilder(context: Context) : DialogBuilder(context) {

    val messageView = lazy { findViewById<TextView>(R.id.tv_loading_message) }

    init {
        setContentView(R.layout.dialog_loading)
    }

    fun setLoadingText(text: String) {
        messageView.value?.text = text
    }
}
