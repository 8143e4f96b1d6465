/*
 * Tests the store page, MailFragment at Main's index 1, against the home data the server returns
 * for type 1 and, for the female lists, type 2. openStore empties the shelf so Main starts on the
 * store, then waits for loading view state 1, the loaded state; state 2 is the error case.
 * Expected contents come from calling ApiRepository.home directly and comparing book names with
 * the banner, pick, hot and recommend adapters. The recommend list pages five at a time through
 * SmartRefreshLayout, whose private no-more-data flag is read by reflection to end the paging
 * loops. Taps are checked through the intents recorded on Main.
 */
package com.obtano.god.ui.main.mail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.obtano.god.data.appDb
import com.obtano.god.model.resp.HomeBaseResp
import com.obtano.god.model.resp.HomeResp
import com.obtano.god.network.repository.ApiRepository
import com.obtano.god.saveScreenshotAfterImages
import com.obtano.god.ui.book.audio.AudioPlayActivity
import com.obtano.god.ui.book.read.ReadBookActivity
import com.obtano.god.ui.book.search.SearchActivity
import com.obtano.god.ui.main.MainActivity
import com.obtano.god.waitFor
import com.scwang.smart.refresh.layout.constant.RefreshState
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

/** The store page as Main opens it, fed by the server replacement's home data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MailFragmentTest {

    private lateinit var main: MainActivity
    private lateinit var store: MailFragment

    @Before
    fun openStore() {
        ApiServer.shared()
        appDb.bookDao.delete(*appDb.bookDao.all.toTypedArray())
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        store = main.fragments[1] as MailFragment
        // State 1 of the loading view is the one with content shown.
        waitFor { store.binding.loadingView.state == 1 }
    }

    /**
     * Runs the same request the page makes, so expectations follow whatever the server returns.
     */
    private fun home(type: Int): HomeResp = runBlocking { ApiRepository().home(type) }

    private fun names(list: List<HomeBaseResp>?) = list.orEmpty().map { it.bookName }

    @Test
    fun showsTheServersListsAndOpensTheirBooks() {
        val home = home(1)
        assertEquals(1, main.binding.viewPage.currentItem)
        // The banner is compared by real position, leaving out any wrap-around items its adapter
        // adds.
        assertEquals(home.rotationBook.map { it.bookName }, (0 until store.bannerAdapter.realCount).map { store.bannerAdapter.getData(it)!!.bookName })
        // The picks show four books from hotSearchRank; containsAll checks where they come from,
        // not which four they are.
        assertEquals(4, store.editAdapter.itemCount)
        assertTrue(names(home.hotSearchRank).containsAll(names(store.editAdapter.data)))
        // The hot list shows at most six books from endRank.
        assertEquals(minOf(6, home.endRank!!.size), store.numHotAdapter.itemCount)
        assertTrue(names(home.endRank).containsAll(names(store.numHotAdapter.data)))
        // The first page of recommendations holds five books.
        assertEquals(5, store.recommendAdapter.itemCount)
        assertTrue(names(home.clickRank).containsAll(names(store.recommendAdapter.data)))
        saveScreenshotAfterImages(main, "store")

        // A tap on a pick opens it by its bookUrl: audiobooks in the player, the others in the
        // reader, which opens stored books, so a text book is stored first. Pages are loaded until
        // the picks hold both kinds.
        waitFor { appDb.bookSourceDao.all.any { it.bookSourceType == 0 } }
        // distinctBy on bookClass == 1 keeps one element per kind, so a size of 2 means at least
        // one audiobook and one other book are loaded. Each pass loads one more page and waits for
        // the layout to settle.
        while (store.recommendAdapter.data.distinctBy { it.bookClass == 1 }.size < 2) {
            val before = store.recommendAdapter.itemCount
            store.binding.smartRefreshLayout.autoLoadMore()
            waitFor { store.recommendAdapter.itemCount > before && store.binding.smartRefreshLayout.state == RefreshState.None }
        }
        // Takes the first position of each kind, so exactly one audiobook and one text book are
        // tapped.
        for (position in store.recommendAdapter.data.indices.distinctBy { store.recommendAdapter.data[it].bookClass == 1 }) {
            val book = store.recommendAdapter.data[position]
            store.binding.rvRecommend.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val opened = opened()
            assertEquals(if (book.bookClass == 1) AudioPlayActivity::class.java.name else ReadBookActivity::class.java.name, opened.component!!.className)
            assertEquals(book.fileUrl, opened.getStringExtra("bookUrl"))
            // Only the text book is stored by the tap; the audiobook lookup gives null.
            assertEquals(if (book.bookClass == 1) null else book.bookName, appDb.bookDao.getBook(book.fileUrl.toString())?.name)
            if (book.bookClass != 1) {
                val reader = Robolectric.buildActivity(ReadBookActivity::class.java, opened).setup().get()
                waitFor { reader.binding.tvContent.text.isNotEmpty() }
            }
        }
        // The first pick must open its own fileUrl.
        store.binding.rvEdit.getChildAt(0).performClick()
        assertEquals(store.editAdapter.data[0].fileUrl, opened().getStringExtra("bookUrl"))
        // A banner opens the catalog book it names.
        val shown = store.binding.banner.viewPager2.currentItem
        (store.binding.banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(shown)!!.itemView.performClick()
        val banner = store.bannerAdapter.getRealData(shown)!!
        // Banner items carry a bookId, and the expected URL is taken from the matching clickRank
        // entry.
        val book = home.clickRank!!.first { it.bookId == banner.bookId }
        assertEquals(book.fileUrl, opened().getStringExtra("bookUrl"))
        // Search, and the "more" button shows another four of the picks.
        store.binding.titleBar.findViewById<View>(com.obtano.god.R.id.tv_search).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        store.binding.tvEditMore.performClick()
        assertEquals(4, store.editAdapter.itemCount)
        assertTrue(names(home.hotSearchRank).containsAll(names(store.editAdapter.data)))
    }

    @Test
    fun loadMoreAddsFiveAtATimeUntilTheListEnds() {
        val all = names(home(1).clickRank)
        // A short last page lets the test prove that a final load adding fewer than five still
        // ends the list.
        assertTrue("a last page shorter than five", all.size % 5 != 0)
        while (!noMoreData()) {
            val before = store.recommendAdapter.itemCount
            store.binding.smartRefreshLayout.autoLoadMore()
            // Each load adds five, or whatever is left; with 23 books, for example, the counts go
            // 10, 15, 20, 23.
            waitFor { store.recommendAdapter.itemCount == minOf(before + 5, all.size) && store.binding.smartRefreshLayout.state == RefreshState.None }
        }
        // Every book is shown once, the last short page too; then the footer says there is no more.
        assertEquals(all.sortedBy { it }, names(store.recommendAdapter.data).sortedBy { it })
        // Pull to refresh loads the first five again and allows load more anew.
        MailLoadMoreListener(store).onRefresh(store.binding.smartRefreshLayout)
        waitFor { store.recommendAdapter.itemCount == 5 && store.binding.loadingView.state == 1 }
        assertFalse(noMoreData())
        // recommendOffset is where the next page starts, back at 5 after the refresh.
        assertEquals(5, store.recommendOffset)
    }

    @Test
    fun aFailedLoadShowsTheReloadViewAndReloadRecovers() {
        // The server refuses a book type it does not know.
        store.viewModel.loadBooks(3)
        waitFor { store.binding.loadingView.state == 2 }
        // Child 2 of the loading view is the error view, matching state 2.
        val errorView = store.binding.loadingView.getChildAt(2)
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals(View.GONE, store.binding.smartRefreshLayout.visibility)
        saveScreenshotAfterImages(main, "store-error")
        // A click on the error view reloads, and the page must return to state 1 with the first
        // five recommendations.
        errorView.performClick()
        waitFor { store.binding.loadingView.state == 1 }
        assertEquals(View.VISIBLE, store.binding.smartRefreshLayout.visibility)
        assertEquals(5, store.recommendAdapter.itemCount)
    }

    @Test
    fun theSexIconSwitchesToTheFemaleListsAndBack() {
        // ivMale switches isMale and reloads the lists with type 2.
        store.ivMale.performClick()
        waitFor { store.fLikeData.isNotEmpty() && store.binding.loadingView.state == 1 }
        assertFalse(store.isMale)
        val female = home(2)
        // fLikeData must hold the whole female clickRank, compared by name without regard to
        // order.
        assertEquals(names(female.clickRank).sortedBy { it }, names(store.fLikeData).sortedBy { it })
        assertTrue(names(female.hotSearchRank).containsAll(names(store.editAdapter.data)))
        assertTrue(names(female.clickRank).containsAll(names(store.recommendAdapter.data)))
        assertEquals(female.rotationBook.map { it.bookName }, (0 until store.bannerAdapter.realCount).map { store.bannerAdapter.getData(it)!!.bookName })
        // "Change" shows other picks and hot books of the lists shown.
        store.binding.tvEditMore.performClick()
        store.binding.tvHotMore.performClick()
        assertTrue(names(female.hotSearchRank).containsAll(names(store.editAdapter.data)))
        assertTrue(names(female.endRank).containsAll(names(store.numHotAdapter.data)))
        store.ivMale.performClick()
        waitFor { store.isMale && store.binding.loadingView.state == 1 }
        // Back on the male lists, the recommendations come from type 1 again.
        assertTrue(names(home(1).clickRank).containsAll(names(store.recommendAdapter.data)))
    }

    private fun opened(): android.content.Intent {
        // Starts are recorded asynchronously, so this waits for one and then consumes it.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity
    }

    private fun noMoreData(): Boolean {
        // mFooterNoMoreData is private in SmartRefreshLayout; reading it by reflection tells the
        // paging loops that the footer has reached its end state.
        val field = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData")
        field.isAccessible = true
        return field.getBoolean(store.binding.smartRefreshLayout)
    }
}
