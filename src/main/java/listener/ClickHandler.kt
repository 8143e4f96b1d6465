package listener

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible

import alerts.alert

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity
import com.bytedance.sdk.openadsdk.common.mq
import com.obtano.god.R
import com.obtano.god.databinding.DialogPageKeyBinding
import com.obtano.god.model.AudioPlay
import com.obtano.god.service.AudioPlayService
import com.obtano.god.service.DialogInitializer
import com.obtano.god.ui.book.audio.AudioPlayActivity
import com.obtano.god.ui.book.bookmark.BookmarkDialog
import com.obtano.god.ui.book.changesource.ChangeBookSourceDialog
import com.obtano.god.ui.book.changesource.ItemAction
import com.obtano.god.ui.book.changesource.ItemSelectedAction
import com.obtano.god.ui.book.explore.ExploreShowActivity
import com.obtano.god.ui.book.group.GroupManageDialog
import com.obtano.god.ui.book.import_.local.ImportBookActivity
import com.obtano.god.ui.book.import_.remote.RemoteBookActivity
import com.obtano.god.ui.book.read.ContentEditDialog
import com.obtano.god.ui.book.read.SaveContentCoroutine
import com.obtano.god.ui.book.read.TextActionMenu
import com.obtano.god.ui.book.read.config.ChineseConverter
import com.obtano.god.ui.book.read.config.ReadAdjustDialog
import com.obtano.god.ui.book.read.config.TextFontWeightConverter
import com.obtano.god.ui.book.read.config.TipConfigDialog
import com.obtano.god.ui.config.CheckSourceConfig
import com.obtano.god.ui.feed.ErrorIgnoreCoroutine
import com.obtano.god.ui.feed.FeedListActivity
import com.obtano.god.ui.feed.FeedbackActivity
import com.obtano.god.ui.feed.LoadFailedCoroutine
import com.obtano.god.ui.feed.LoadFirstPageCoroutine
import com.obtano.god.ui.feed.SubmitFeedbackCoroutine
import com.obtano.god.ui.main.MainActivity
import com.obtano.god.ui.main.bookshelf.BookPop
import com.obtano.god.ui.main.bookshelf.style1.books.BooksFragment
import com.obtano.god.ui.main.mail.MailLoadMoreListener
import com.obtano.god.ui.main.rss.RssFragment
import com.obtano.god.ui.main.type.ChannelActivity
import com.obtano.god.ui.main.type.TypeFragment
import com.obtano.god.ui.replace.edit.ReplaceEditActivity
import com.obtano.god.ui.rss.article.RssArticlesFragment
import com.obtano.god.ui.rss.subscription.RuleSubActivity
import com.obtano.god.ui.widget.RefreshLayout
import com.obtano.god.ui.widget.keyboard.KeyboardAssist
import com.obtano.god.ui.widget.recycler.LoadMoreView
import com.obtano.god.utils.applyTint
import com.obtano.god.utils.gone
import com.obtano.god.utils.putPrefBoolean
import com.obtano.god.utils.toast
import com.obtano.god.utils.visible

import dialogs.KeyItem
import dialogs.MessageDialog

import kotlinx.coroutines.launch

import selectors.selector

/** Shared click listener; [kind] selects which action is run on [target]. */
class ClickHandler(val target: Any, val kind: Int): View.OnClickListener {

    /**
     * The target is cast to the type that the kind expects, so a kind paired with a target of
     * another type throws ClassCastException.
     */
    override fun onClick(view: View?) {
        val owner = target
        when (kind) {
            0 -> (owner as LoadMoreView).let {
                // A blank error message means the last load did not fail, so the click goes to the
                // load-more listener. With no listener set, the click does nothing. Otherwise the
                // error is shown instead of retrying.
                if (it.errorMsg.isBlank()) {
                    it.loadMoreListener?.onClick(view)
                } else {
                    val dialog = MessageDialog(it.context)
                    dialog.setTitle(R.string.error)
                    dialog.setMessage(it.errorMsg)
                    dialog.show()
                }
            }
            1 -> {
                MaxNativeAdView.b((owner as MaxNativeAd), view)
            }
            2 -> {
                TTWebsiteActivity.a((owner as TTWebsiteActivity), view)
            }
            3 -> {
                mq.a((owner as mq), view)
            }
            4 -> {
                (owner as BookmarkDialog).dismiss()
            }
            5 -> {
                val changeBookSourceViewModel = (owner as ChangeBookSourceDialog).viewModel
                val selectSource = changeBookSourceViewModel.tasks.jobs
                // No running search tasks: start one, otherwise stop the current search
                if (selectSource == null || selectSource.size == 0) {
                    changeBookSourceViewModel.startSearch()
                } else {
                    // Tasks are cleared before the dispatcher is closed. postValue lets the
                    // loading flag be updated from any thread.
                    changeBookSourceViewModel.tasks.clear()
                    changeBookSourceViewModel.searchDispatcher?.close()
                    changeBookSourceViewModel.loading.postValue(false)
                }
            }
            6 -> {
                val exploreShowActivity = owner as ExploreShowActivity
                // Clicks during a running load are dropped so a second reload cannot start
                // alongside it.
                if (!exploreShowActivity.loadMoreView.loading) {
                    with(exploreShowActivity.loadMoreView) {
                        // The error and hasMore are reset before reloading so the footer leaves
                        // its error or end state.
                        errorMsg = ""
                        hasMore = true
                        reloadList()
                    }
                    exploreShowActivity.reload()
                }
            }
            7 -> {
                (owner as GroupManageDialog).dismissAllowingStateLoss()
            }
            8 -> {
                (owner as ImportBookActivity).startImport()
            }
            9 -> {
                val remoteBookActivity = owner as RemoteBookActivity
                // Nothing happens with an empty selection. The list is refreshed only after the
                // selected items are handed off.
                if (!remoteBookActivity.viewModel.selectedItems.isEmpty()) {
                    s8.s.d0(remoteBookActivity.viewModel.selectedItems)
                    remoteBookActivity.refresh()
                }
            }
            10 -> {
                    val contentEditDialog = owner as ContentEditDialog
                    contentEditDialog.launch(block = SaveContentCoroutine(contentEditDialog, null))
            }
            11 -> {
                val actionMenu = owner as TextActionMenu
                val visible = actionMenu.binding.recyclerView.isVisible
                val adapter = actionMenu.adapter
                val binding = actionMenu.binding
                // Switch between the main action list and the "more" list
                if (visible) {
                    // The button shows a back arrow while the extra list is open, so the same
                    // button returns to the main list.
                    binding.ivMenuMore.setImageResource(R.drawable.ic_arrow_back)
                    // One adapter backs both lists, so its items are swapped to match whichever
                    // list becomes visible.
                    adapter.setItems(actionMenu.moreMenuItems)
                    binding.recyclerView.gone()
                    binding.recyclerViewMore.visible()
                } else {
                    binding.ivMenuMore.setImageResource(R.drawable.ic_more_vert)
                    binding.recyclerViewMore.gone()
                    adapter.setItems(actionMenu.menuItems)
                    binding.recyclerView.visible()
                }
            }
            12 -> {
                    val chineseConverter = owner as ChineseConverter
                    chineseConverter.context.alert(
                        R.string.chinese_converter,
                        null,
                        DialogInitializer(chineseConverter, 11)
                    )
            }
            13 -> {
                (owner as DialogPageKeyBinding).let {
                    it.etNext.setText("")
                    it.etPrev.setText("")
                }
            }
            14 -> {
                val readAdjustDialog = owner as ReadAdjustDialog
                // The checkbox is flipped first, then the preference is written from
                // isBrightnessAuto(). updateBrightness runs last, after both.
                if (readAdjustDialog.binding.brightnessAuto.isChecked) {
                    readAdjustDialog.binding.brightnessAuto.isChecked = false
                } else {
                    readAdjustDialog.binding.brightnessAuto.isChecked = true
                }
                readAdjustDialog.context?.putPrefBoolean(
                    "brightnessAuto",
                    !readAdjustDialog.isBrightnessAuto()
                )
                readAdjustDialog.updateBrightness()
            }
            15 -> {
                val textFontWeightConverter = owner as TextFontWeightConverter
                textFontWeightConverter.context.alert(
                    R.string.text_font_weight_converter,
                    null,
                    DialogInitializer(textFontWeightConverter, 13)
                )
            }
            16 -> {
                val tipConfigDialog = owner as TipConfigDialog
                // Two fixed choices are offered, and the picked one is handled by
                // ItemSelectedAction.
                tipConfigDialog.context?.selector(
                    arrayListOf("跟随正文", "自定义"),
                    ItemSelectedAction(tipConfigDialog, 6)
                )
            }
            17 -> {
                (owner as CheckSourceConfig).dismiss()
            }
            18 -> {
                val feedListActivity = owner as FeedListActivity
                // The loading view is set as the empty view before the request, so the list shows
                // progress instead of a blank while the first page loads.
                feedListActivity.adapter.setEmptyView(R.layout.view_loading)
                val loadMoreFeed = feedListActivity.viewModel
                loadMoreFeed.execute(
                    LoadFirstPageCoroutine(loadMoreFeed, null),
                    LoadFailedCoroutine(loadMoreFeed, null)
                )
            }
            19 -> {
                val feedbackActivity = owner as FeedbackActivity
                // Whitespace-only input counts as empty. The same trimmed text is what gets
                // submitted.
                if (TextUtils.isEmpty(
                        feedbackActivity.binding.etContent.text.toString().trim()
                    )
                ) {
                    feedbackActivity.toast(
                        feedbackActivity.getString(R.string.feedback_not_empty)
                    )
                } else {
                    val submitFeedback = feedbackActivity.viewModel
                    submitFeedback.execute(
                        SubmitFeedbackCoroutine(
                            submitFeedback, feedbackActivity.binding.etContent.text.toString()
                            .trim(), null
                        ),
                        ErrorIgnoreCoroutine(null)
                    )
                }
            }
            20 -> {
                val book = AudioPlay.book
                val mainActivity = owner as MainActivity
                // With no current book, the first book in the list is opened. If the list is
                // empty, only a toast is shown.
                if (book == null) {
                    if (mainActivity.viewModel.bookList().isEmpty()) {
                        mainActivity.toast(R.string.play_easy)
                    } else {
                        val intent = Intent(
                            mainActivity,
                            AudioPlayActivity::class.java
                        )
                        // FLAG_ACTIVITY_NEW_TASK is added on both paths before starting the player
                        // screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Index 0 is reached only when bookList() is non-empty.
                        intent.putExtra("bookUrl", mainActivity.viewModel.bookList()[0].bookUrl)
                        mainActivity.startActivity(intent)
                        // Playback starts only when the service is not already running, so
                        // clicking during playback just opens the player screen.
                        if (!AudioPlayService.isRunning) {
                            AudioPlay.play(mainActivity)
                        }
                    }
                } else {
                    if (!AudioPlayService.isRunning) {
                        AudioPlay.play(mainActivity)
                    }
                    val intent = Intent(
                        mainActivity,
                        AudioPlayActivity::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("bookUrl", AudioPlay.book!!.bookUrl)
                    mainActivity.startActivity(intent)
                }
            }
            21 -> {
                val booksFragment = owner as BooksFragment
                val activity = booksFragment.requireActivity()
                // The popup is anchored to the ivMore view.
                BookPop(activity, booksFragment).show(booksFragment.binding.ivMore)
            }
            22 -> {
                val rssFragment = owner as RssFragment
                val context = rssFragment.requireContext()
                rssFragment.startActivity(Intent(context, RuleSubActivity::class.java))
            }
            23 -> (owner as ChannelActivity).loadChannels()
            24 -> (owner as TypeFragment).loadTypes()
            25 -> (owner as ReplaceEditActivity).save()
            26 -> {
                (owner as RssArticlesFragment).let {
                    // Clicks during a running load are ignored to avoid a duplicate request.
                    if (!it.loadMoreView.loading) {
                        it.loadArticles()
                    }
                }
            }
            // This is fully qualified because the book-group GroupManageDialog is already imported
            // under the same simple name.
            27 -> (owner as com.obtano.god.ui.rss.source.manage.GroupManageDialog).dismissAllowingStateLoss()
            28 -> {
                (owner as RefreshLayout).let {
                    // The click acts only when a refresh listener is set, and that listener must
                    // be a MailLoadMoreListener or the cast throws.
                    if (it.refreshListener != null) {
                        it.setState(0)
                        val mailFragment =
                            (it.refreshListener as MailLoadMoreListener)
                                .fragment
                        // The argument depends only on isMale: 1 when true, 2 otherwise.
                        if (mailFragment.isMale)
                            mailFragment.viewModel.loadData(1)
                        else
                            mailFragment.viewModel.loadData(2)
                    }
                }
            }
            else -> {
                // Every kind not listed above, negatives included, lands here and expects a
                // KeyboardAssist target.
                with((owner as KeyboardAssist)) {
                    val items = arrayListOf(
                        KeyItem(context.getString(R.string.assists_key_config), "keyConfig")
                    )
                    items.addAll(helper.helpActions())
                    val title = context.getString(R.string.help)
                    val callBack = ItemAction(owner, 3)
                    // The tint is applied after show(), once the dialog exists.
                    AlertDialog.Builder(context).apply {
                        setTitle(title)
                        // Labels are built from items in the same order, so the tapped index maps
                        // straight back to its KeyItem. The "keyConfig" entry is always at index
                        // 0, before the help actions.
                        setItems(items.map { it.toString() }.toTypedArray()) { _, i ->
                            callBack(items[i])
                        }
                    }.show().applyTint()
                }
            }
        }
    }
}
