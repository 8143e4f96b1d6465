/*
 * Shows the current chapter's text in an editable full-screen dialog and saves it back to
 * ReadBook. The text is saved when the toolbar's save item is tapped and again when the dialog is
 * cancelled. On creation the fragment observes the view model's LiveData and asks it to load the
 * text, so both the callback and the observer fill the editor. The view model keeps the loaded
 * text, so a later load without reload reuses it rather than reading the chapter again.
 */
package com.obtano.god.ui.book.read

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.obtano.god.R
import com.obtano.god.base.BaseDialogFragment
import com.obtano.god.base.BaseViewModel
import com.obtano.god.databinding.DialogContentEditBinding
import com.obtano.god.help.coroutine.Coroutine
import com.obtano.god.model.ReadBook
import com.obtano.god.utils.applyTint
import com.obtano.god.utils.setLayout
import theme.primaryColor
import viewbinding.viewBinding

/**
 * The false argument goes to BaseDialogFragment; its meaning lies in that class.
 */
class ContentEditDialog : BaseDialogFragment(R.layout.dialog_content_edit, false) {

    val binding by viewBinding(DialogContentEditBinding::bind)
    val viewModel by viewModels<ContentEditViewModel>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setBackgroundColor(primaryColor)
        binding.toolBar.title = ReadBook.curTextChapter?.title
        binding.toolBar.inflateMenu(R.menu.content_edit)
        binding.toolBar.menu.applyTint(requireContext())
        binding.toolBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_save -> saveEditedContent()
            }
            true
        }
        binding.toolBar.setOnClickListener {

        }
        viewModel.contentLiveData.observe(viewLifecycleOwner) {
            binding.contentView.setText(it)
        }
        viewModel.loadContent(false) {
            binding.contentView.setText(it)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Dismissing by back press or an outside tap also saves, so edits reach ReadBook without
        // tapping save.
        saveEditedContent()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart so the dialog window exists when its size is set.
        setLayout(1f, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    // Stores the edited text in the background
    fun saveEditedContent() {
        // A null editor text skips the save entirely; an empty string is still saved.
        binding.contentView.text?.toString()?.let { content ->
            Coroutine.async {
                ReadBook.saveContent(content)
            }
        }
    }

    class ContentEditViewModel(application: Application) : BaseViewModel(application) {
        /**
         * Cached chapter text; null means nothing has been loaded yet.
         */
        var content: String? = null
        val contentLiveData = MutableLiveData<String>()

        fun loadContent(reload: Boolean, success: ((content: String) -> Unit)?) {
            // Clears the shown text before the load finishes.
            contentLiveData.postValue("")
            execute {
                // The chapter is read only on the first load or when reload is true. For example,
                // loadContent(false) after a successful load returns the cached text, and
                // loadContent(true) reads the chapter again. A missing current chapter leaves
                // content null, so the next call tries again.
                if (reload || content == null) {
                    content = ReadBook.curTextChapter?.getContent()
                }
                content.orEmpty()
            }.onSuccess {
                success?.invoke(it)
            }.onFinally {
                // Runs whether the load succeeded or failed, posting whatever content holds,
                // possibly null.
                contentLiveData.postValue(content)
            }
        }
    }
}
