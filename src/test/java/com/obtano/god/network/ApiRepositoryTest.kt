package com.obtano.god.network

import apiserver.ApiServer
import app.util.AppUtils
import com.google.gson.JsonParser
import com.obtano.god.data.entities.User
import com.obtano.god.network.api.ApiException
import com.obtano.god.network.repository.ApiRepository
import com.weldera.common.BaseApp
import com.weldera.common.manage.ConfigManage
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ApiRepository through ApiFactory against the server replacement (stubs/server) in this JVM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ApiRepositoryTest {
    private val repo = ApiRepository()
    private val books = JsonParser.parseString(File("stubs/server/data/catalog.json").readText())
        .asJsonObject.getAsJsonArray("books").map { it.asJsonObject }

    /** Catalog book names matching the filter, most read first. */
    private fun names(filter: (com.google.gson.JsonObject) -> Boolean) =
        books.filter(filter).sortedByDescending { it["hits"].asLong }.map { it["name"].asString }

    @Before
    fun server() {
        ApiServer.shared()
    }

    /** The signed-in user and the remote config are app-wide: leave none to the next tests. */
    @After
    fun reset() {
        AppUtils.currentUser = null
        ConfigManage.configMap = null
    }

    @Test
    fun homeDrawsEachBookTypesListsFromTheCatalog() = runBlocking {
        for (type in 1..2) {
            val home = repo.home(type)
            val ofType = names { it["bookType"].asInt == type }
            assertEquals(ofType, home.clickRank!!.map { it.bookName })
            assertEquals(names { it["bookType"].asInt == type && it["finished"].asBoolean }, home.endRank!!.map { it.bookName })
            assertEquals(names { it["bookType"].asInt == type && it["recommend"].asBoolean }, home.hotSearchRank!!.map { it.bookName })
            assertEquals(ofType.take(3), home.rotationBook.map { it.bookName })
        }
        val cover = URL(repo.home(1).clickRank!![0].coverImageUrl).readBytes()
        assertEquals("PNG", String(cover, 1, 3))
    }

    @Test
    fun threeBookGivesEachChannelItsThreeMostReadBooks() = runBlocking {
        val channels = repo.threeBook()
        assertEquals(4, channels.size)
        val fantasy = channels.first { it.channelName == "Fantasy" }
        assertEquals(names { it["channel"].asString == fantasy.bookChannelId }.take(3).reversed(), fantasy.bookList.map { it.bookName })
    }

    @Test
    fun bookListReturnsTheAskedPageOfTheChannel() = runBlocking {
        val mystery = names { it["channel"].asInt == 2 }
        assertEquals(mystery.subList(4, 6), repo.bookList("Mystery", 2, 4).map { it.bookName })
        assertEquals(mystery.take(4), repo.bookList("2", 1, 4).map { it.bookName })
        assertTrue(repo.bookList("2", 3, 4).isEmpty())
    }

    @Test
    fun feedbackIsListedForItsUserOnly() = runBlocking {
        AppUtils.currentUser = User(id = 501)
        repo.contentSubmit("the player skips", 1)
        AppUtils.currentUser = User(id = 502)
        repo.contentSubmit("more audiobooks please", 1)
        assertEquals(listOf("the player skips"), repo.feed(1, 20, 501).map { it.content })
        assertEquals(listOf(502L), repo.feed(1, 20, 502).map { it.userId })
    }

    @Test
    fun sourceAndConfigComeFromTheDataFiles() = runBlocking {
        val sources = File("stubs/server/data/sources.json").readText()
        assertEquals(JsonParser.parseString(sources),
            JsonParser.parseString(repo.source().erpBookUrlJson))
        ConfigManage.init(repo.config())
        assertEquals(30, ConfigManage.getConfig<Int>("adTime", 0))
        assertTrue(ConfigManage.getConfig<Boolean>("showDownload", false))
    }

    @Test
    fun aRefusedRequestReachesTheCallerAsApiException() = runBlocking {
        try {
            repo.bookList("no such channel", 1, 20)
            fail()
        } catch (e: ApiException) {
            assertEquals(404, e.code)
            assertEquals("unknown channel: no such channel", e.message)
        }
        try {
            repo.feed(0, 20, 501)
            fail()
        } catch (e: ApiException) {
            assertEquals(400, e.code)
        }
    }
}
