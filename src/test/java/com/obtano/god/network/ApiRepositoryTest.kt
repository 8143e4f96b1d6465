/*
 * server() brings up the shared server before each test, and the app-wide config map is cleared
 * before and after the config test so no values leak between tests.
 */
package com.obtano.god.network

import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import com.obtano.god.StartupTask
import com.obtano.god.model.resp.Default
import com.obtano.god.network.api.ApiException
import com.obtano.god.network.api.ApiResult
import com.obtano.god.network.repository.ApiRepository
import com.weldera.common.manage.ConfigManage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ApiRepository through ApiFactory against the server replacement (stubs/server) in this JVM. */
@RunWith(RobolectricTestRunner::class)
class ApiRepositoryTest {

    @Before
    fun server() {
        ApiServer.shared()
    }

    /** The remote config is app-wide: leave none to the next tests. */
    @After
    fun reset() {
        ConfigManage.configMap = null
    }

    @Test
    fun startupLoadsTheRemoteConfigIntoConfigManage() = runBlocking {
        // Cleared so the values checked below can only come from the start task.
        ConfigManage.configMap = null
        StartupTask.run(this, ApplicationProvider.getApplicationContext())
        assertEquals(30, ConfigManage.getConfig<Int>("adTime", 0))
        // The one stored value reads back as both Int and Long.
        assertEquals(30L, ConfigManage.getConfig<Long>("adTime", 0L))
        assertTrue(ConfigManage.getConfig<Boolean>("showDownload", false))
    }

    @Test
    fun aRefusedRequestReachesTheCallerAsApiException() = runBlocking {
        try {
            // The server refuses an unknown channel with 404 and its reason, which arrive as the
            // exception's code and message.
            ApiRepository().bookList("no such channel", 1, 20)
            fail()
        } catch (e: ApiException) {
            assertEquals(404, e.code)
            assertEquals("unknown channel: no such channel", e.message)
        }
    }

    @Test
    fun aSuccessWithoutDataGivesNoResult() {
        // A success code with null data yields null from apiData instead of an exception.
        val result: Default? = ApiResult<Default>(200, "\u6210\u529f", null).apiData()
        assertNull(result)
    }
}
