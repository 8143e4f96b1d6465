package com.obtano.god.ui.main.my

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.obtano.god.R
import com.obtano.god.data.appDb
import com.obtano.god.ui.feed.FeedbackActivity
import com.obtano.god.ui.main.MainActivity
import com.obtano.god.ui.secret.SecretActivity
import com.obtano.god.ui.setup.SetUpActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Mine page from Main: signed out it asks for login, signing in through the stand-in changes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MineFragmentTest {

    private lateinit var main: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var host: MainActivity

    @Before
    fun open() {
        ApiServer.shared()
        appDb.userDao.deleteUser()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        host = main.get()
        host.binding.viewPage.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A main screen left open would still take the app-wide events of later tests. */
    @After
    fun close() {
        main.pause().stop().destroy()
    }

    private fun started(): Intent = shadowOf(host).nextStartedActivity

    private fun tool(position: Int) {
        val list = host.findViewById<RecyclerView>(R.id.rv_tools)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun signedOutAsksForLoginThenTheSignedInUserGetsTheirScreens() {
        val head = host.findViewById<ImageView>(R.id.iv_head)
        val name = host.findViewById<TextView>(R.id.tv_name)
        assertEquals(R.mipmap.ic_default_head, shadowOf(head.drawable).createdFromResId)
        assertEquals(host.getString(R.string.login), name.text.toString())
        tool(0)
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        tool(4)
        assertEquals(LoginActivity::class.java.name, started().component!!.className)

        head.performClick()
        val login = started()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        loginScreen.getViewBinding().etName.setText("Ada")
        loginScreen.getViewBinding().btnLogin.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).resultCode)
        assertEquals("Ada", appDb.userDao.getUser.single().nickName)
        shadowOf(host).receiveResult(login, Activity.RESULT_OK, null)
        assertEquals("Ada", name.text.toString())

        head.performClick()
        assertEquals(PersonalInfoActivity::class.java.name, started().component!!.className)
        tool(0)
        val records = started()
        assertEquals(RecordListActivity::class.java.name, records.component!!.className)
        assertEquals(appDb.userDao.getUser[0].id, records.getLongExtra("userId", 0))
        tool(4)
        assertEquals(SetUpActivity::class.java.name, started().component!!.className)
        host.findViewById<ImageView>(R.id.iv_setting).performClick()
        assertEquals(SetUpActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun eachToolDoesItsAction() {
        tool(1)
        started().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("market://details?id=com.obtano.god", it.dataString)
        }
        tool(2)
        assertEquals(FeedbackActivity::class.java.name, started().component!!.className)
        tool(3)
        assertEquals(SecretActivity::class.java.name, started().component!!.className)
        tool(5)
        assertEquals(AboutActivity::class.java.name, started().component!!.className)
        tool(6)
        started().let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals(host.getString(R.string.share_url), it.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun personalInfoSavesTheNameAndTheCurrentUserFollows() {
        appDb.userDao.saveUser(signin.SignInService.signIn("Ada"))
        host.findViewById<ImageView>(R.id.iv_head).performClick()
        val open = started()
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java, open).setup().get()
        assertEquals("Ada", info.getViewBinding().etName.text.toString())
        info.getViewBinding().etName.setText("Ada L.")
        info.getViewBinding().btnSave.performClick()
        shadowOf(host).receiveResult(open, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        assertEquals("Ada L.", appDb.userDao.getUser.single().nickName)
        assertEquals("Ada L.", app.util.AppUtils.currentUser!!.nickName)
    }

    @Test
    fun recordListShowsTheReadingRecordsLastReadFirst() {
        // Nothing in the program writes reading records yet, so the test stores two itself.
        for ((book, time, last) in listOf(Triple("Old Book", 120_000, 1_000), Triple("New Book", 60_000, 2_000))) {
            appDb.openHelper.writableDatabase.execSQL(
                "INSERT INTO readRecord (deviceId, bookName, readTime, lastRead, bookUrl, url, author) VALUES ('d', ?, ?, ?, '', '', '')",
                arrayOf<Any>(book, time, last)
            )
        }
        val screen = Robolectric.buildActivity(RecordListActivity::class.java).setup().get()
        val list = screen.getViewBinding().recyclerView
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(listOf("New Book", "Old Book"), names)
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("V1.0.0", about.getViewBinding().tvVersion.text.toString())
    }
}
