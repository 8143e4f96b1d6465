/*
 * Robolectric tests of the categories page inside MainActivity and of ChannelActivity, with native
 * graphics so screenshots can be saved. Expected values are not constants: each test asks
 * ApiRepository for the same data from the server and compares it with what the adapters and rows
 * show. openCategories() empties the shelf, builds MainActivity, selects a bottom item and takes
 * fragment 2 as the TypeFragment. The failure test points the server at a missing data directory
 * through a system property, cleared in finally so later loads read data again.
 */
package com.obtano.god.ui.main.type

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.obtano.god.R
import com.obtano.god.data.appDb
import com.obtano.god.network.repository.ApiRepository
import com.obtano.god.saveScreenshotAfterImages
import com.obtano.god.ui.book.audio.AudioPlayActivity
import com.obtano.god.ui.book.read.ReadBookActivity
import com.obtano.god.ui.main.MainActivity
import com.obtano.god.waitFor
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The categories page as Main shows it, and the channel list it opens, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TypeFragmentTest {

    /**
     * Set only by openCategories(); the paging test never calls it and does not touch them.
     */
    private lateinit var main: MainActivity
    private lateinit var types: TypeFragment

    @Before
    fun server() {
        ApiServer.shared()
    }

    private fun openCategories() {
        appDb.bookDao.delete(*appDb.bookDao.all.toTypedArray())
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test then asserts the pager sits on page 2, whose fragment is cast here; another
        // fragment at index 2 would throw ClassCastException.
        main.binding.bottomNavigationView.selectedItemId = R.id.menu_mine
        types = main.fragments[2] as TypeFragment
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun channelsWithTheirTopThreeBooksOpenTheChannelList() {
        openCategories()
        waitFor { types.adapter.data.isNotEmpty() }
        // runBlocking calls the repository directly to get the expected channels in order.
        val channels = runBlocking { ApiRepository().threeBook() }
        assertEquals(2, main.binding.viewPage.currentItem)
        assertEquals(channels.map { it.bChannel }, types.adapter.data.map { it.bChannel })
        // Until the rows are laid out, the first child is the loading view.
        waitFor { types.binding.recyclerView.getChildAt(0)?.findViewById<View>(R.id.tv_type) != null }
        val row = types.binding.recyclerView.getChildAt(0)
        val first = channels[0]
        assertEquals(first.bChannel, text(row, R.id.tv_type))
        // The server lists the most read book last; the page ranks it first.
        assertEquals("1.${first.bookList[2].bName}", text(row, R.id.tv_name1))
        // With three books, ranks 1 to 3 map to bookList indices 2 to 0, so rank 3 is the first
        // book the server lists.
        assertEquals("3.${first.bookList[0].bName}", text(row, R.id.tv_name3))
        saveScreenshotAfterImages(main, "categories")

        row.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChannelActivity::class.java.name, intent.component!!.className)
        val channel = Robolectric.buildActivity(ChannelActivity::class.java, intent).setup().get()
        waitFor { channel.adapter.data.isNotEmpty() }
        // Page 1 with size 20 is the same first page the channel screen shows.
        val books = runBlocking { ApiRepository().bookList(first.bChannel, 1, 20) }
        assertEquals(books.map { it.bookName }, channel.adapter.data.map { it.bookName })
        saveScreenshotAfterImages(channel, "channel")

        // A tap on a book opens it by its bookUrl.
        waitFor { channel.binding.recyclerView.getChildAt(0)?.findViewById<View>(R.id.tv_book_name) != null }
        channel.binding.recyclerView.getChildAt(0).performClick()
        waitFor { shadowOf(channel).peekNextStartedActivity() != null }
        val opened = shadowOf(channel).nextStartedActivity
        // bookClass is read as a Number: 1 opens AudioPlayActivity, any other value
        // ReadBookActivity; for example 1.0 becomes 1 and expects the audio screen.
        val screen = if ((books[0].bookClass as Number).toInt() == 1) AudioPlayActivity::class.java else ReadBookActivity::class.java
        assertEquals(screen.name, opened.component!!.className)
        assertEquals(books[0].fileUrl, opened.getStringExtra("bookUrl"))
    }

    @Test
    fun theChannelListLoadsPageByPageAndEndsWhenTheServerHasNoMore() {
        // One request for 100 on page 1 brings the whole channel, the expected result of joining
        // its pages in order.
        val all = runBlocking { ApiRepository().bookList("Fantasy", 1, 100) }
        assertTrue("a channel with more books than a page", all.size > 20)
        val channel = Robolectric.buildActivity(ChannelActivity::class.java,
            Intent().putExtra("channelId", "Fantasy").putExtra("rankName", "Fantasy")).setup().get()
        // 20 rows means the first page of size 20 has arrived.
        waitFor { channel.adapter.data.size == 20 }
        assertEquals(LoadMoreStatus.Complete, channel.adapter.loadMoreModule.loadMoreStatus)
        // The list allows load more once it has checked, 50 ms after a page, that the page fills it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Scrolling to the end asks for the next page, which is short: the list ends there.
        channel.binding.recyclerView.scrollToPosition(channel.adapter.itemCount - 1)
        waitFor { channel.adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(all.map { it.bookName }, channel.adapter.data.map { it.bookName })
        // The page count ends at 2: the first page plus the one short page the scroll asked for.
        assertEquals(2, channel.viewModel.page)
    }

    @Test
    fun failedLoadsShowTheErrorViewWhoseRetryReloads() {
        // The server cannot read its data: the categories page and a channel list fail to load.
        System.setProperty("api.data.dir", "target/no-data")
        // Both screens are built inside try so their failing loads finish while the property is
        // set, and the property is cleared even if a wait fails.
        val channel = try {
            openCategories()
            // Holds until the load state reaches 4, which is what the test waits for after a
            // failed load.
            waitFor { types.viewModel.loadStateLiveData.value == 4 }
            Robolectric.buildActivity(ChannelActivity::class.java,
                Intent().putExtra("channelId", "Mystery").putExtra("rankName", "Mystery")).setup().get()
                .also { waitFor { it.viewModel.loadStateLiveData.value == 4 } }
        } finally {
            System.clearProperty("api.data.dir")
        }
        assertTrue(types.adapter.data.isEmpty())
        // Child 0 of the empty layout is the retry view, a TextView carrying load_error_retry.
        val error = channel.adapter.emptyLayout!!.getChildAt(0)
        assertEquals(channel.getString(R.string.load_error_retry), (error as TextView).text.toString())
        saveScreenshotAfterImages(channel, "channel-error")
        // Once the server answers again, each retry view loads its list.
        types.adapter.emptyLayout!!.getChildAt(0).performClick()
        error.performClick()
        // Counts 4 and 6 are what the server data gives for the categories and for "Mystery" once
        // it is readable.
        waitFor { types.adapter.data.size == 4 && channel.adapter.data.size == 6 }
    }
}
