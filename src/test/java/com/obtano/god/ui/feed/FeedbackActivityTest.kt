/*
 * Checks feedback submission and the signed-in user's feedback list against the shared server.
 * signIn creates a new user for each test, stores it in appDb and sets AppUtils.currentUser, which
 * submit, sent and FeedListActivity all read, so each test sees only its own feedback. Submitted
 * texts are checked both through the repository and through the list screen. That screen's adapter
 * loads pages of 20 and moves its load-more state to End when a page comes back short.
 */
package com.obtano.god.ui.feed

import android.os.Looper
import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import app.util.AppUtils
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.obtano.god.R
import com.obtano.god.data.appDb
import com.obtano.god.network.repository.ApiRepository
import com.obtano.god.saveScreenshot
import com.obtano.god.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import signin.SignInService

/** Feedback sent from the screen to the server replacement, and the signed-in user's list of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedbackActivityTest {

    @Before
    fun signIn() {
        ApiServer.shared()
        // A new name each time: the server keeps the feedback of every user for the whole run.
        val user = SignInService.signIn("reader-${System.nanoTime()}")
        appDb.userDao.saveUser(user)
        AppUtils.currentUser = user
    }

    /**
     * Page 1 with a size of 50 covers every text a test sends, read straight from the server
     * without the screen.
     */
    private fun sent() = runBlocking { ApiRepository().feed(1, 50, AppUtils.currentUser!!.id) }

    /**
     * The click comes right after setup; callers wait or idle for the result because sending runs
     * asynchronously.
     */
    private fun submit(text: String): FeedbackActivity {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        screen.binding.etInput.setText(text)
        screen.binding.btnSubmit.performClick()
        return screen
    }

    @Test
    fun emptyTextIsRefusedAndNothingIsSent() {
        val screen = submit("   ")
        assertEquals(View.VISIBLE, screen.binding.tvError.visibility)
        // The error text is set by the click itself, before the looper is idled.
        assertEquals("请输入反馈内容", screen.binding.tvError.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!screen.isFinishing)
        // Zero proves the blank input never reached the server.
        assertEquals(0, sent().size)
        // The user's empty list ends its loading layout once the first page is in.
        val list = Robolectric.buildActivity(FeedListActivity::class.java).setup().get()
        // feedItems becomes non-null once the first page's answer arrives, even when that page is
        // empty.
        waitFor { list.viewModel.feedItems != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(list.adapter.hasEmptyView())
    }

    @Test
    fun twoSubmittedTextsAppearInTheUsersListNewestFirst() {
        for (text in listOf("The narrator is too quiet", "Please add more fantasy")) {
            val screen = submit(text)
            // A successful send finishes the screen, so isFinishing marks that the server took the
            // text before the toast is read.
            waitFor { screen.isFinishing }
            assertEquals("问题及建议反馈成功\n", ShadowToast.getTextOfLatestToast())
        }
        val list = Robolectric.buildActivity(FeedListActivity::class.java).setup().get()
        val rows = list.binding.recyclerView
        // Also waiting for the view holder at position 1 makes sure both rows are laid out before
        // their text is read.
        waitFor { list.adapter.data.size == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        val shown = (0 until 2).map {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_des).text.toString()
        }
        // Newest first means the second text sent is row 0. Each row shows the my_feed string
        // formatted with the content.
        assertEquals(listOf("Please add more fantasy", "The narrator is too quiet").map { list.getString(R.string.my_feed, it) }, shown)
        // Two items are fewer than a page, so loading ends after the first page.
        assertEquals(LoadMoreStatus.End, list.adapter.loadMoreModule.loadMoreStatus)
        saveScreenshot(list, "feed-list")
    }

    @Test
    fun loadMoreFetchesTheNextPageAndEndsThere() {
        // 21 items make one full page of 20 and a page of one, so the first load reports Complete
        // and the second reports End.
        runBlocking { repeat(21) { ApiRepository().contentSubmit("note $it", 0) } }
        val list = Robolectric.buildActivity(FeedListActivity::class.java).setup().get()
        waitFor { list.adapter.data.size == 20 }
        assertEquals(LoadMoreStatus.Complete, list.adapter.loadMoreModule.loadMoreStatus)
        // The list is newest first, so row 0 is the last text submitted, "note 20", and row 20 is
        // "note 0".
        assertEquals("note 20", list.adapter.data[0].content)
        list.adapter.loadMoreModule.loadMoreToLoading()
        waitFor { list.adapter.data.size == 21 }
        assertEquals(LoadMoreStatus.End, list.adapter.loadMoreModule.loadMoreStatus)
        assertEquals("note 0", list.adapter.data[20].content)
        // Pull to refresh starts again from the first page and stops its spinner.
        list.binding.refreshLayout.autoRefresh()
        // A refresh replaces the data with the first 20 again rather than keeping all 21.
        waitFor { list.adapter.data.size == 20 && !list.binding.refreshLayout.isRefreshing }
    }
}
