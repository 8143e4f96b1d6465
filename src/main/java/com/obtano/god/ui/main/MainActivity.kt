/*
 * Hosts the app's main screen, a four-page pager driven by a bottom navigation bar plus a round
 * play control showing the current audiobook's cover and chapter size. On creation it imports the
 * bundled book sources, counts launches to decide when to ask for a rating, and requests an
 * interstitial ad when allowed. LiveEventBus events received in observeLiveBus drive recreation,
 * page jumps, user updates and playback size and progress. Playback state is shared through
 * AudioPlay, which initView seeds from the first audiobook when nothing is playing.
 */
package com.obtano.god.ui.main

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obtano.god.App
import com.obtano.god.AudioAdLoadCallback
import com.obtano.god.InAudioAd
import com.obtano.god.R
import com.obtano.god.base.VMBaseActivity
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.User
import com.obtano.god.databinding.ActivityMainBinding
import com.obtano.god.help.config.AppConfig
import com.obtano.god.help.coroutine.Coroutine
import com.obtano.god.help.storage.StorageHelper
import com.obtano.god.model.AudioPlay
import com.obtano.god.model.resp.SourceResp
import com.obtano.god.service.BaseReadAloudService
import com.obtano.god.ui.main.bookshelf.style1.books.BooksFragment
import com.obtano.god.ui.main.mail.MailFragment
import com.obtano.god.ui.main.my.MineFragment
import com.obtano.god.ui.main.type.TypeFragment
import com.obtano.god.utils.defaultSharedPreferences
import com.obtano.god.utils.dp2px
import com.obtano.god.utils.getPrefBoolean
import com.obtano.god.utils.getPrefInt
import com.obtano.god.utils.observeEvent
import com.obtano.god.utils.observeEventSticky
import com.obtano.god.utils.putPrefBoolean
import com.obtano.god.utils.putPrefInt
import com.obtano.god.utils.setEdgeEffectColor
import com.obtano.god.utils.toastOnUi
import com.obtano.god.utils.visible
import com.weldera.common.BaseApp
import ads.AdConfig
import kotlinx.coroutines.launch
import theme.ThemeColors

class MainActivity : VMBaseActivity<ActivityMainBinding, MainViewModel>(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Inflated once on first access; the synchronized lazy makes concurrent first reads share one
     * binding.
     */
    override val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    override val viewModel: MainViewModel by viewModels()

    companion object {
        val INITIAL_TAB = 0
    }

    val tabIds = arrayOf(0, 1, 3, 4)

    /**
     * Starts at 0 so the first back press is always more than two seconds after it and only shows
     * the toast.
     */
    private var lastBackPressTime = 0L

    private var pendingTab: Int = 0

    /**
     * Assigned in initView; reading it earlier throws because it is lateinit.
     */
    lateinit var audioAd: InAudioAd

    /**
     * List order fixes the page indexes: 0 books, 1 mail, 2 type, 3 mine, which
     * onNavigationItemSelected relies on.
     */
    val fragments = arrayListOf<Fragment>()

    private var delayMillis = 100L

    override fun onDestroy() {
        super.onDestroy()
        // Reading progress is saved on a background coroutine, so teardown does not wait for the
        // write.
        Coroutine.async {
            AudioPlay.saveRead()
        }
        StorageHelper.release(this)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        event?.let {
            // isTracking and not canceled mean this window saw the matching key down and it was
            // not aborted, for example by a long press.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking && !event.isCanceled) {
                // a second back press within two seconds sends the app to the background
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    toastOnUi(R.string.double_click_exit)
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    if (BaseReadAloudService.isRun) {
                        moveTaskToBack(true)
                    } else {
                        moveTaskToBack(true)
                    }
                }
                // Consuming the back key stops the default handling, so the activity is moved back
                // rather than finished.
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        launch {
            optimizeDatabase(viewModel.bookDataSource)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written only while the auto_refresh preference is on, which is its default.
        if (BaseApp.getApp().getPrefBoolean("auto_refresh", true))
            outState.putBoolean("isAutoRefreshedBook", true)
    }

    override fun observeLiveBus() {
        observeEvent<String>("RECREATE") {
            recreate()
        }

        observeEvent<String>("threadCount") {
            putPrefInt(AppConfig.threadCount, "threadCount")
        }

        // The payload is a page index passed straight to the pager.
        observeEvent<Int>("GO_BOOK") {
            binding.viewPage.currentItem = it
        }

        observeEvent<User>("NOTIFY_USER") {
            viewModel.notifyUser(it)
        }

        observeEvent<String>("notifyPlay") {
            val chapters = viewModel.getDurChapters()
            // Chapter data reloads only when the posted string equals one of the current chapters;
            // null or unmatched values are ignored.
            it?.takeIf { posted -> chapters.any { posted == it } }?.also {
                viewModel.getPlayBook()?.let {
                    viewModel.loadDurChapters(it)
                    viewModel.loadChapterList(it)
                }
            }
        }

        // Sticky, so the last value posted, including the one from initView, arrives even if it
        // was sent before observing. Integer division: 2500999 becomes 2500K.
        observeEventSticky<Long>("audioSize") {
            binding.cpPlay.setText("0K", "${(it / 1000).toInt()}K", -1)
        }

        observeEventSticky<Int>("audioProgress") { position ->
            if (position >= 0)
                // Negative positions are ignored, and nothing happens while no book is loaded.
                AudioPlay.book?.durChapterPos = position
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.bottomBar.visible(true)
        binding.cpPlay.visible(true)
        binding.cpPlay.setRadius(dp2px(32))
        binding.cpPlay.setBarWidth(dp2px(2))
        fragments.add(BooksFragment())
        fragments.add(MailFragment())
        fragments.add(TypeFragment())
        fragments.add(MineFragment())

        binding.run {
            viewPage.setEdgeEffectColor(ThemeColors.primaryColor(this@MainActivity))
            val size = fragments.size
            viewPage.let {
                // A limit equal to the page count keeps all four fragments alive when switching
                // tabs.
                it.offscreenPageLimit = size
                it.adapter = MainPagerAdapter(this@MainActivity, supportFragmentManager)
                it.addOnPageChangeListener(PageChangeCallback(this@MainActivity))
            }
            bottomNavigationView.run {
                setOnNavigationItemSelectedListener(this@MainActivity)
                // A null tint list makes the bar draw the icons in their own colors.
                itemIconTintList = null
                elevation = 0f
            }
        }

        // The whole bundled asset is read into memory and decoded as UTF-8 before import.
        val json = BaseApp.getApp().assets.open("bookSource.json").readBytes().toString(Charsets.UTF_8)
        val sourceResp = SourceResp(json, 0, 0)
        // With no stored sources, state 2 makes the observer below open page 1; LiveData still
        // delivers this value when the observer is added later.
        if (appDb.bookSourceDao.all.isEmpty()) {
            viewModel.bookSourceState.value = 2
        }
        viewModel.execute({
            viewModel.importSource(sourceResp)
        }, {
            // postValue lets the completion block reset the state from any thread.
            viewModel.bookSourceState.postValue(0)
        })

        // Once the prompt has been shown, the flag skips this block, and launches stop being
        // counted.
        if (!BaseApp.getApp().getPrefBoolean("appraiseShow", false)) {
            val installCount = BaseApp.getApp().getPrefInt(0, "installCount")
            BaseApp.getApp().putPrefInt(installCount + 1, "installCount")
            // The first launch only records the install time; the rating check starts on later
            // launches.
            if (BaseApp.getApp().defaultSharedPreferences.getLong("installTime", 0L) == 0L) {
                val context = BaseApp.getApp()
                val currentTimeMillis = System.currentTimeMillis()
                val editor = context.defaultSharedPreferences.edit()
                editor.putLong("installTime", currentTimeMillis)
                editor.apply()
            } else {
                val installTime = BaseApp.getApp().defaultSharedPreferences.getLong("installTime", 0L)
                // ask for a rating once, after seven days and more than seven launches
                if (System.currentTimeMillis() - installTime > 604800000L
                    && BaseApp.getApp().getPrefInt(0, "installCount") > 7
                    && !BaseApp.getApp().getPrefBoolean("appraiseShow", false)
                ) {
                    viewModel.showAppraise.postValue(true)
                    BaseApp.getApp().putPrefBoolean("appraiseShow", true)
                }
            }
        }

        viewModel.toastMessage.observe(this) {
            toastOnUi(it)
        }
        viewModel.showAppraise.observe(this) {
            if (it) AppraiseDialog().show(supportFragmentManager, "appraiseDialog")
        }
        viewModel.bookSourceState.observe(this) {
            // Page changes go through setCurrentItem without animation.
            if (it == 2) binding.viewPage.setCurrentItem(1, false)
        }

        audioAd = (application as App).audioAd
        // The load result goes to AudioAdLoadCallback; nothing here waits for it.
        if (AdConfig.canShowAd()) {
            val adRequest = AdManagerAdRequest.Builder().build()
            AdManagerInterstitialAd.load(
                audioAd.app,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                AudioAdLoadCallback()
            )
        }
        audioAd.mainActivity = this
        lifecycle.addObserver(audioAd)

        // When nothing is playing, the first audiobook supplies the cover and its saved chapter is
        // restored into AudioPlay. The posted size (0 when the chapter or its end is null) and
        // position feed the sticky observers above.
        var coverUrl = AudioPlay.book?.coverUrl
        if (coverUrl == null && viewModel.getAudioBooks().isNotEmpty()) {
            coverUrl = viewModel.getAudioBooks()[0].coverUrl
            AudioPlay.run {
                durChapter = appDb.bookChapterDao.getChapter(
                    viewModel.getAudioBooks()[0].bookUrl,
                    viewModel.getAudioBooks()[0].durChapterIndex
                )
                LiveEventBus.get<Long>("audioSize").post(durChapter?.end ?: 0L)
                LiveEventBus.get<Int>("audioProgress").post(viewModel.getAudioBooks()[0].durChapterPos)
            }
        }
        if (coverUrl != null) {
            binding.cpPlay.loadCover(coverUrl, this, false)
        }

        binding.cpPlay.setOnClickListener {
            openAudioPlay()
        }

        // With an empty bookshelf the screen opens on page 1 instead of the bookshelf.
        if (viewModel.bookshelfData.value.isEmpty()) {
            binding.viewPage.setCurrentItem(1, false)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_bookshelf -> binding.viewPage.setCurrentItem(0, false)
            R.id.menu_mail -> binding.viewPage.setCurrentItem(1, false)
            R.id.menu_mine -> binding.viewPage.setCurrentItem(2, false)
            R.id.menu_setting -> binding.viewPage.setCurrentItem(3, false)
        }
        // Returning false tells BottomNavigationView not to mark the tapped item as selected
        // itself.
        return false
    }
}
