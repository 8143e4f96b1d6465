package com.obtano.god.ui.book.audio

import app.dialog.MessageDialog
import com.obtano.god.data.entities.Book
import com.obtano.god.model.AudioPlay
import com.obtano.god.ui.book.changesource.ChangeBookSourceDialog

/** The answer to "this source failed to play": confirming offers the book's other sources. */
class PlayFailedDialogListener(
    private val activity: AudioPlayActivity,
    private val book: Book
) : MessageDialog.Callback {

    override fun onConfirm() {
        val source = AudioPlay.bookSource ?: return
        ChangeBookSourceDialog.show(activity.supportFragmentManager, source, book.name, book.author)
    }

    override fun onCancel() {}
}
