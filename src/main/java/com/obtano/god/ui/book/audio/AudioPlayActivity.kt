/*
 * Runs the audiobook playback screen. Buttons and the seek bar send commands to the AudioPlay
 * object, and events posted during playback update the titles, times, seek bar and play button
 * shown here. The view model loads the book from the intent and handles bookshelf and source
 * changes, so closing the screen may first ask whether to keep a book that is not on the shelf. A
 * free listening time kept by AdFrequencyHelper is shown on screen and can be extended through
 * rewarded ads, which report back through handleAdResult. The activity registers itself in
 * RewardedAdManager and AppUtils during setup and clears both in onDestroy.
 */
package com.obtano.god.ui.book.audio

import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.graphics.drawable.DrawableCompat
import app.util.AppUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.obtano.god.FullScreenCallback
import com.obtano.god.App
import com.obtano.god.R
import com.obtano.god.RewardedAdManager
import com.obtano.god.base.VMBaseActivity
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.data.entities.BookSource
import com.obtano.god.databinding.ActivityAudioPlayBinding
import com.obtano.god.help.AdFrequencyHelper
import com.obtano.god.model.AudioPlay
import com.obtano.god.ui.association.ObserverWrapper
import com.obtano.god.ui.book.changesource.ChangeBookSourceDialog
import com.obtano.god.ui.book.toc.TocActivityResult
import com.obtano.god.ui.widget.LoadingDialogBuilder
import com.obtano.god.ui.widget.PlaySpeedHost
import com.obtano.god.ui.widget.SleepTimerHost
import com.obtano.god.utils.defaultSharedPreferences
import com.obtano.god.utils.getPrefBoolean
import com.obtano.god.utils.gone
import com.obtano.god.utils.setGone
import com.obtano.god.utils.toastOnUi
import com.obtano.god.utils.visible
import com.obtano.god.utils.observeEvent
import com.obtano.god.utils.observeEventSticky
import com.weldera.common.manage.ConfigManage
import com.weldera.ui.dialog.BaseDialog
import app.dialog.MessageDialog
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import templates.AdTemplateStyle
import templates.NativeTemplateView
import com.weldera.ads.R as AdsR

class AudioPlayActivity : VMBaseActivity<ActivityAudioPlayBinding, AudioPlayViewModel>(),
    ChangeBookSourceDialog.CallBack, PlaySpeedHost, SleepTimerHost {

    /**
     * With no book loaded, the screen closes at once. A book already on the shelf closes at once
     * with the slide animation. A book not on the shelf is removed silently when the
     * showAddToShelfAlert preference is false, and otherwise the user is asked. In these last two
     * cases the screen closes only from the view model callback, through superFinish, so it stays
     * open until the shelf update is done.
     */
    override fun finish() {
        val book = AudioPlay.book
        if (book == null) {
            super.finish()
            return
        }
        if (!AudioPlay.inBookshelf) {
            if (!AppUtils.getAppContext().getPrefBoolean(
                    "showAddToShelfAlert",
                    true
                )
            ) {
                viewModel.removeFromBookshelf {
                    superFinish()
                }
            } else {
                MessageDialog(this).apply {
                    title = getString(R.string.add_to_shelf)
                    messageView.value?.text =
                        getString(R.string.check_add_bookshelf, book.name)
                    confirmText = getString(R.string.sure)
                    cancelText = getString(R.string.cancel)
                    listener = object : MessageDialog.Callback {
                        override fun onConfirm() {
                            viewModel.addToBookshelf({}) {
                                superFinish()
                            }
                        }

                        override fun onCancel() {
                            viewModel.removeFromBookshelf {
                                superFinish()
                            }
                        }

                    }
                }.show()
            }

        } else {
            overridePendingTransition(
                R.anim.anim_readbook_bottom_in,
                R.anim.anim_readbook_bottom_out
            )
            super.finish()
        }
    }

    /**
     * Skips the overridden finish, so callbacks can close the screen without running the shelf
     * check a second time.
     */
    private fun superFinish() {
        super.finish()
    }

    /**
     * The binding is inflated once, on first access, and getViewBinding hands this same instance
     * to the base class.
     */
    override val binding: ActivityAudioPlayBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAudioPlayBinding.inflate(layoutInflater)
    }
    override val viewModel by viewModels<AudioPlayViewModel>()

    override fun getViewBinding(): ActivityAudioPlayBinding = binding
    /**
     * The first value of the returned pair is the chosen chapter index. It is saved in the view
     * model before playback jumps to it, and a null result changes nothing.
     */
    private val tocActivity =
        registerForActivityResult(TocActivityResult()) {
            it?.let {
                viewModel.durChapterIndex = it.first
                AudioPlay.skipTo(this, it.first)
            }
        }
    /**
     * Kept so that onDestroy can destroy the loaded native ad.
     */
    private var nativeAd: NativeAd? = null

    /**
     * The key is today's date as a string, and the value is the remaining time plus 3,600,000 ms.
     * For example, 1,200,000 ms left becomes 4,800,000 ms, and the label then shows 01:20:00.
     * commit finishes writing before getRemaining is read again for the label.
     */
    fun updateFreeTime() {
        AdFrequencyHelper.prefs
            .edit()
            .putLong(
                LocalDate.now().toString(),
                AdFrequencyHelper.getRemaining() + 3600_000
            )
            .commit()
        binding.free.text = getString(
            AdsR.string.free_time,
            formatDuration(AdFrequencyHelper.getRemaining() / 1000)
        )
    }

    /**
     * Sticky observers get the last posted value as soon as they register, so a reopened screen
     * shows the current subtitle, length, position, buffer, speed and timer right away. Plain
     * events react only to new posts.
     */
    override fun observeLiveBus() {

        viewModel.dur.observe(this, ObserverWrapper(9, AudioPlayUiUpdater(this@AudioPlayActivity, 6)))
        viewModel.changeSourceState.observe(this, ObserverWrapper(9, AudioPlayUiUpdater(this@AudioPlayActivity, 9)))

        // A media button press toggles playback the same way as the play button.
        observeEvent<Boolean>("mediaButton") {
            togglePlay()
        }
        observeEvent<String>("audioError") {
            toastOnUi(it)
        }

        observeEventSticky<Int>("audioState") {
            // Keeps the last sticky playback status; the play button follows it.
            cachedStatus = it
            AudioPlayUiUpdater(this, 12).invoke(it)
        }

        observeEvent<String>("sourceChanged") {
            updateCollectState()
        }
        observeEventSticky<String>("audioSubTitle") {
            binding.tvSubTitle.text = it
        }
        observeEventSticky<Long>("audioSize") {
            // audioSize is in milliseconds. The seek bar max takes the raw value so it matches
            // progress, which is also in milliseconds, while the label gets seconds. For example,
            // 3,725,000 ms shows as 01:02:05.
            binding.tvAllTime.text = formatDuration(it / 1000)
            binding.seekAudio.max = it.toInt()
        }

        //当前播放position
        observeEventSticky<Int>("audioProgress") {
            // Progress is in milliseconds, the same unit as the seek bar max set from audioSize.
            binding.seekAudio.progress = it
            binding.tvCurrentTime.text = formatDuration(it / 1000L)
        }

        //当前buffer
        observeEventSticky<Int>("audioBufferProgress") {
            binding.seekAudio.secondaryProgress = it
        }

        //更新速度
        observeEventSticky<Float>("audioSpeed") {
            // A speed of 1.5 shows as "1.5X". setPlaySpeed then applies the speed to AudioPlay
            // again and saves it under playSpeed.
            binding.tvSpeed.text = "${it}X"
            setPlaySpeed(it)
        }

        //更新睡眠时间
        observeEventSticky<Int>("audioDs") {
            // The value is passed to AudioPlay.setTimer as minutes.
            setTimer(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setBackgroundResource(R.color.transparent)
        AudioPlay.titleData.observe(this@AudioPlayActivity,
            ObserverWrapper(9, AudioPlayUiUpdater(this@AudioPlayActivity, 4)))
        AudioPlay.coverData.observe(this@AudioPlayActivity,
            ObserverWrapper(9, AudioPlayUiUpdater(this@AudioPlayActivity, 5)))
        // The rewarded-ad manager gets this activity before loadRewardAd is called further down in
        // this method.
        RewardedAdManager.activity = this@AudioPlayActivity
        viewModel.initData(intent)
        // The ad container starts hidden.
        binding.adContainer.setGone(true)
        binding.free.text = getString(
            AdsR.string.free_time, formatDuration((AdFrequencyHelper.getRemaining() / 1000L))
        )
        // This button goes to fullAd, which shows a rewarded ad if one is ready and otherwise
        // starts loading one.
        binding.ivFreeAdd1H.setOnClickListener {
            fullAd()
        }
        binding.titleBar.setOnBackListener {
            finish()
        }
        binding.tvTocList.setOnClickListener {
            viewModel.book?.let {
                tocActivity.launch(it.bookUrl)
            }
        }
        binding.tvSetting.setOnClickListener {
            val book = AudioPlay.book
            val bookSource = viewModel.bookSource
            // The source dialog opens only for a book that is not local and only when both the
            // book and its source are known; otherwise the tap is ignored.
            if (viewModel.isLocalBook.not() && book != null && bookSource != null) {
                ChangeBookSourceDialog.show(
                    supportFragmentManager,
                    bookSource, book.name, book.author
                )
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.fabPlayStop.setOnClickListener {
            togglePlay()
        }
        binding.ivFastRewind.setOnClickListener {
            AudioPlay.fastBack(this)
        }
        binding.seekAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek is applied only when the finger lifts, so dragging does not send a seek
                // for every step.
                AudioPlay.adjustProgress(this@AudioPlayActivity, seekBar.progress)
            }
        })
        binding.ivFastForward.setOnClickListener {
            AudioPlay.fastForward(this)
        }
        binding.ivSkipNext.setOnClickListener {
            AudioPlay.skipToNext(this)
        }
        binding.ivSkipPrevious.setOnClickListener {
            AudioPlay.skipToPrev(this)
        }
        // The label and tint are refreshed in the view model callback, after the shelf change has
        // finished.
        binding.llCollect.setOnClickListener {
            if (AudioPlay.inBookshelf) {
                viewModel.removeFromBookshelf { updateCollectState() }
            } else {
                viewModel.addToBookshelf({}) { updateCollectState() }
            }
        }
        binding.ivSetting.setOnClickListener {
            val intent = Intent(this, AudioSettingActivity::class.java)
            startActivity(intent)
        }
        binding.ivSleep.setOnClickListener {
            SleepTimerDialog(this).show()
        }
        binding.ivSpeed.setOnClickListener {
            SetSpeed(this).show()
        }
        updateCollectState()
        // A rewarded ad is preloaded only when none is cached. show is false, so nothing pops up
        // now.
        if (RewardedAdManager.rewardedAd == null) {
            loadRewardAd(false)
        }
        // A native ad is requested unless the shelf is empty, or holds exactly one book still at
        // chapter index 0, or the remote config turns it off. For example, a single book at
        // chapter 3 gets the ad, but a single book at chapter 0 does not.
        val bookList = appDb.bookDao.all
        val onlyUnstartedBook = bookList.size == 1 && bookList[0].durChapterIndex == 0
        if (bookList.isNotEmpty() && onlyUnstartedBook.not()) {
            val closeAudioNativeAd = ConfigManage.getConfig(
                key = "closeAudioNativeAd", default = false
            )
            if (closeAudioNativeAd.not()) {
                val style = AdTemplateStyle()
                style.primary = ContextCompat.getColor(this, R.color.primaryText)
                style.headline = ContextCompat.getColor(this, R.color.primaryText)
                style.secondary = ContextCompat.getColor(this, R.color.primaryText)
                style.background = ContextCompat.getDrawable(this, R.drawable.bg_5_card)
                val adLoader = AdLoader.Builder(
                    this@AudioPlayActivity, "ca-app-pub-0000000000000000/0000000000"
                )
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                            .build()
                    )
                    .forNativeAd { ad: NativeAd ->
                        nativeAd = ad
                        // A loaded ad replaces everything inside llParent, using the style colours
                        // built above.
                        val adView = NativeTemplateView(this@AudioPlayActivity)
                        adView.setStyles(style)
                        binding.llParent.removeAllViews()
                        binding.llParent.addView(adView)
                        adView.setNativeAd(ad)
                    }.build()

                adLoader.loadAd(AdManagerAdRequest.Builder().build())
            }
        }
        // The app-wide audioAd observer follows this activity's lifecycle.
        lifecycle.addObserver((application as App).audioAd)
        // handleAdResult reads this reference to update the free-time label, and onDestroy clears
        // it only while it still points here.
        AppUtils.audioActivity = this
        // The download button is shown or hidden by remote config. A tap only adds the book to the
        // shelf, with empty callbacks.
        if (ConfigManage.getConfig(key = "showDownload", default = false)) {
            binding.ivDownload.visible()
        } else {
            binding.ivDownload.gone()
        }
        binding.ivDownload.setOnClickListener {
            viewModel.addToBookshelf({}, {})
        }
    }

    /**
     * Runs at start-up, after each shelf toggle and on the sourceChanged event. Its state comes
     * from AudioPlay.inBookshelf, not from the view model.
     */
    fun updateCollectState() {
        if (AudioPlay.inBookshelf) {
            binding.tvCollect.text = getString(R.string.collected)
            DrawableCompat.setTint(
                binding.ivCollect.drawable,
                ContextCompat.getColor(
                    AppUtils.getAppContext(),
                    R.color.md_blue_400
                )
            )
        } else {
            binding.tvCollect.text = getString(R.string.collect)
            DrawableCompat.setTint(
                binding.ivCollect.drawable,
                ContextCompat.getColor(
                    AppUtils.getAppContext(),
                    R.color.secondaryText
                )
            )
        }
    }

    var hasShownAd = false
    var cachedStatus = 0
    /**
     * fullAd's comment says a dismissed ad calls this with false. For users who are not VIP, the
     * new remaining time goes to AppUtils.startTime and the label, and the used ad is dropped and
     * a new one preloaded. A toast (when result is true) or a dialog then tells the outcome. The
     * VIP path hides the add-time row, cancels appConfig only once (guarded by
     * AppUtils.initialized), and shows a dialog that includes the count 4. Both paths end by
     * resuming when the status is 3 or 5, and by starting playback otherwise.
     */
    fun handleAdResult(result: Boolean) {
        if (AdFrequencyHelper.isVip().not()) {
            val remaining = AdFrequencyHelper.getRemaining()
            AppUtils.startTime = remaining
            AppUtils.audioActivity?.let {
                it.binding.free.text = it.getString(
                    AdsR.string.free_time,
                    formatDuration(remaining.div(1000L))
                )
            }
            // Cleared before the reload, so fullAd cannot show the ad that was just used.
            RewardedAdManager.rewardedAd = null
            loadRewardAd(false)
            if (result) {
                toastOnUi(getString(R.string.ad_no_full))
            } else {
                showDialog(this, getString(AdsR.string.get_listen_60))
            }
        } else {
            binding.llAddTime.gone()
            if (!AppUtils.initialized) {
                AppUtils.initialized = true
                AppUtils.appConfig?.cancel()
            }
            showDialog(this, getString(AdsR.string.today_look_video, 4))
        }
        when (AudioPlay.status) {
            3, 5 -> AudioPlay.resume(this)
            else -> AudioPlay.play(this)
        }
    }

    var loadingDialog: BaseDialog? = null
    var tipDialog: BaseDialog? = null
    var confirmDialog: BaseDialog? = null

    /** Loads the next rewarded ad; with [show], the loading dialog closes and the ad shows. */
    private fun loadRewardAd(show: Boolean) {
        RewardedAdManager.getInstance(application as App).loadAd(show)
    }

    /** The ad panel's choice and a freshly loaded ad both lead here. */
    fun showRewardAd() {
        fullAd()
    }

    /** The free time ran out: the panel offering the rewarded ad slides in. */
    fun onPlayLimited() {
        binding.adPopSetting.show()
    }
    /**
     * A preloaded rewarded ad is shown right away; its reward (AudioPlayResultHandler) adds an
     * hour of free time, and its dismissal calls handleAdResult(false).
     * With no ad ready, a load is still requested, but above four hours (14,400,000 ms) of
     * remaining time only a limit toast is shown instead of the loading dialog.
     */
    fun fullAd() {
        val loadAd = RewardedAdManager.rewardedAd

        if (loadAd != null) {
            loadAd.fullScreenContentCallback = FullScreenCallback(this, 1)

            // The reward adds the hour; the dismissed ad then ends in handleAdResult.
            loadAd.show(this@AudioPlayActivity, AudioPlayResultHandler(this))
        } else {

            val time = AdFrequencyHelper.getRemaining()
            if (time > 14_400_000L) {
                toastOnUi(getString(AdsR.string.time_limit))
            } else {
                // The loading dialog is built once and reused. It is shown only when not already
                // showing, so repeated taps do not stack dialogs, and it can be cancelled while
                // the load runs.
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialogBuilder(this@AudioPlayActivity)
                        .apply {
                            setLoadingText(getString(R.string.ad_video_loading))
                            setCancelable(true)
                            build()
                        }.create()
                }
                val dialog = loadingDialog
                if (dialog != null && dialog.isShowing.not()) {
                    dialog.show()
                }
            }
            // Requested in both branches above. show is true, so the ad appears as soon as it
            // loads.
            loadRewardAd(true)
        }
    }

    companion object {
        const val REQUEST_CODE = 0

        /**
         * Takes seconds, not milliseconds, and hours do not wrap at 24. For example, 90,061 gives
         * 25:01:01. String.format without a locale uses the device's default locale.
         */
        fun formatDuration(duration: Long): String {
            val hours = duration / 3600
            val minutes = (duration % 3600) / 60
            val seconds = duration % 60

            return String.format(
                "%02d:%02d:%02d",
                hours,
                minutes,
                seconds
            )
        }

        /**
         * An information dialog with one confirm text. The cancel text is empty and both callbacks
         * do nothing, so either choice just closes it.
         */
        fun showDialog(activity: AudioPlayActivity, string: String) {
            val title = activity.getString(R.string.draw)
            MessageDialog(activity).apply {
                this.title = title
                messageView.value?.text = string
                confirmText = activity.getString(R.string.dialog_confirm)
                cancelText = ""
                listener = object : MessageDialog.Callback {
                    override fun onConfirm() {}

                    override fun onCancel() {}
                }
            }.show()
        }
    }

    /**
     * The speed is applied to the player and saved under playSpeed. The KTX edit block applies the
     * change without waiting for the disk write.
     */
    override fun setPlaySpeed(speed: Float) {
        AudioPlay.adjustSpeed(this, speed)
        defaultSharedPreferences.edit {
            putFloat("playSpeed", speed)
        }
    }

    override fun setTimer(minute: Int) {
        AudioPlay.setTimer(minute)
    }

    /**
     * Books of type 1 swap their source in place through the view model. Any other type stops
     * playback, saves the book and its chapters, and then closes through superFinish, which skips
     * the shelf prompt.
     */
    override fun onChangeSource(
        bookSource: BookSource,
        book: Book,
        toc: List<BookChapter>
    ) {
        if (book.type == 1) {
            viewModel.changeSource(bookSource, book, toc)
        } else {
            AudioPlay.stop(this)
            // The database writes run on the IO dispatcher. withContext then returns to the
            // launching context before superFinish closes the screen.
            launch {
                withContext(Dispatchers.IO) {
                    appDb.bookDao.insert(book)
                    appDb.bookChapterDao.insert(*toc.toTypedArray())
                }
                superFinish()
            }
        }
    }

    /**
     * The source dialog reads the current book from AudioPlay, not from the view model.
     */
    override fun getBook(): Book? {
        return AudioPlay.book
    }

    /**
     * PLAY pauses, while PAUSE and LOADING resume. Any other status starts playback with play.
     */
    fun togglePlay() {
        when (AudioPlay.status) {
            AudioPlay.PLAY -> AudioPlay.pause(this)
            AudioPlay.PAUSE -> AudioPlay.resume(this)
            AudioPlay.LOADING -> AudioPlay.resume(this)
            else -> AudioPlay.play(this)
        }
    }

    fun pauseIfPlaying() {
        // Only a playing or loading player is paused; any other status is left as it is.
        if (AudioPlay.status == AudioPlay.PLAY || AudioPlay.status == AudioPlay.LOADING) {
            AudioPlay.pause(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()

        // Playback outlives the screen only when the status is PLAY; every other status is stopped
        // here.
        if (AudioPlay.status != AudioPlay.PLAY) {
            AudioPlay.stop(this)
        }
        // Cleared so RewardedAdManager does not keep a reference to this destroyed activity.
        RewardedAdManager.activity = null
        // The identity check leaves the reference alone if another instance has registered itself
        // since this one.
        if (AppUtils.audioActivity === this) AppUtils.audioActivity = null
    }
}
