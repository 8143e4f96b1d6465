/*
 * Every callback on the main screen goes through a single function object, and the caller must
 * pass the parameter type its kind expects because each branch casts it directly and a mismatch
 * throws. The branches import book sources from a JSON response, track and draw audio progress,
 * show a dialog, toggle the progress overlay, recreate the activity, rebuild the download
 * dispatcher, switch pages, and load a cover for the global player.
 */
package com.obtano.god.ui.main

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obtano.god.R
import com.obtano.god.base.BaseDialogFragment
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.BookSource
import com.obtano.god.dialog.GoodDialog
import com.obtano.god.help.config.AppConfig
import com.obtano.god.model.AudioPlay
import com.obtano.god.model.resp.SourceResp
import com.obtano.god.utils.gone
import com.obtano.god.utils.visible
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

// Handles the main screen's callbacks, the branch is chosen by kind
class MainActionHandler(
    val activity: MainActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(parameter: Any?) {
        when (kind) {
            0 -> {
                val resp = parameter as SourceResp
                val model = activity.viewModel
                val text = resp.erpBookUrlJson
                // Parsing is handed to the view model's execute, and the parsed tree arrives in
                // onSuccess below.
                model.execute {
                    JsonParser.parseString(text)
                }.onSuccess {
                    it?.apply {
                        val failSourceUrls = arrayListOf<String>();
                        // Each element gets its own runCatching, so one bad entry does not stop
                        // the rest from importing.
                        asJsonArray.map { source ->
                            kotlin.runCatching {
                                val jsonObject = source.asJsonObject;
                                val bookSource = Gson().fromJson(jsonObject, BookSource::class.java)
                                // Sources whose URL is already stored are skipped, not
                                // overwritten, and ones without a searchUrl are not inserted;
                                // neither counts as a failure.
                                if (appDb.bookSourceDao.getBookSource(bookSource.bookSourceUrl) == null) {
                                    if(!bookSource.searchUrl.isNullOrEmpty()) {
                                        appDb.bookSourceDao.insert(bookSource)
                                    }
                                }
                            }.onFailure {
                                failSourceUrls.add(source.asJsonObject["bookSourceUrl"].asString)
                            }
                        }
                        if (failSourceUrls.isEmpty()){
                            Toast.makeText(activity, R.string.blue_studio_data_update_success, Toast.LENGTH_SHORT).show()
                        }else{
                            Toast.makeText(activity, "${failSourceUrls.size}个导入失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }.onError {

                }
            }
            1 -> {
                // Stores the total that kind 2 divides by.
                activity.intervalMillis = parameter as Long
            }
            2 -> {
                activity.counter = parameter as Int
                // Progress is counter divided by intervalMillis, so 30000 of 120000 gives 0.25;
                // kind 1 must have set intervalMillis first.
                activity.binding.globalPlay.setProgress(activity.counter / activity.intervalMillis.toFloat())
            }
            3 -> {
                val fragment: BaseDialogFragment = GoodDialog()
                fragment.show(activity.supportFragmentManager, "AppDialog")
            }
            4 -> {
                // Only the value 2 shows the overlay; null or any other value hides it.
                when (parameter as Int?) {
                    2 -> activity.binding.flProgress.visible()
                    else -> activity.binding.flProgress.gone()
                }
            }
            5 -> {
                activity.recreate()
            }
            6 -> {
                activity.viewModel.apply {
                    threadCount = AppConfig.threadCount
                    // Closing the executor-backed dispatcher shuts down its threads before a new
                    // pool replaces it.
                    dispatcher.close()

                    // The pool is capped at 9 threads, so a threadCount of 12 gives 9 and 4 gives
                    // 4, while the uncapped threadCount still limits how many downloads are
                    // started.
                    dispatcher = Executors.newFixedThreadPool(
                            minOf(threadCount,
                                    9
                            )
                    ).asCoroutineDispatcher()
                }
            }
            7 -> {
                // The parameter is used as the page index, and false switches without a scroll
                // animation.
                val resId = parameter as Int?
                activity.binding.viewPager.setCurrentItem(resId!!, false)
            }
            else -> {
                // Prefers the cover of the book currently loaded for audio playback.
                var coverUrl: String? = null
                if (AudioPlay.book?.coverUrl != null) {
                    coverUrl = AudioPlay.book?.coverUrl
                }
                // Otherwise falls back to the first book in the list, loads its current chapter as
                // the audio chapter, and posts that chapter's end as audioSize (0 if none is
                // found) and the book's chapter position as audioProgress.
                if (coverUrl == null && activity.viewModel.bookList().isNotEmpty()) {
                    coverUrl = (activity.viewModel.bookList()[0]).coverUrl
                    AudioPlay.durChapter =
                            appDb.bookChapterDao.getChapter(
                                    (activity.viewModel.bookList()[0]).bookUrl,
                                    (activity.viewModel.bookList()[0]).durChapterIndex
                            )
                    LiveEventBus.get<Long>("audioSize")
                            .post(AudioPlay.durChapter?.end ?: 0L)
                    LiveEventBus.get<Int>("audioProgress")
                            .post((activity.viewModel.bookList()[0]).durChapterPos)
                }
                // With no audio book and an empty list, no cover is loaded.
                if (coverUrl != null) {
                    activity.binding.globalPlay.loadCover(coverUrl, activity, true)
                }
            }
        }
    }

}
