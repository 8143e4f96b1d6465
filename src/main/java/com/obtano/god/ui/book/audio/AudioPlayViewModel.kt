package com.obtano.god.ui.book.audio

import android.app.Application
import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.MutableLiveData
import com.obtano.god.base.BaseViewModel
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.data.entities.BookSource

class AudioPlayViewModel(application: Application) : BaseViewModel(application) {

    val title = MutableLiveData<String>()
    val status = MutableLiveData<Int>()
    val playList = ArrayList<MediaBrowserCompat.MediaItem>()

    /**
     * Runs the source change through execute; if it fails, the error action receives only the
     * current book, not the new source or toc.
     */
    fun changeSource(source: BookSource, book: Book, toc: List<BookChapter>) {
        execute(block = AudioPlayChangeSourceAction(book, toc, source))
            .onError(block = AudioPlayChangeSourceErrorAction(book))
    }

}
