/*
 * Runs housekeeping after the application starts and is called from App inside a coroutine. The
 * security provider install is launched in parallel on the given scope. The other steps run in
 * order on the calling coroutine: the remote config, cover setup, cache and search cleanup, file
 * and book helper setup, the optional Chinese conversion preload, and progress sync.
 */
package com.obtano.god

import android.content.Context
import com.github.liuyueyi.quick.transfer.ChineseUtils
import com.github.liuyueyi.quick.transfer.constants.TransType
import com.obtano.god.data.appDb
import com.obtano.god.help.BookProgressSync
import com.obtano.god.help.FileHelper
import com.obtano.god.help.book.BookHelper
import com.obtano.god.help.config.AppConfig
import com.obtano.god.model.BookCover
import com.obtano.god.network.repository.ApiRepository
import com.obtano.god.utils.getPrefBoolean
import com.weldera.common.BaseApp
import com.weldera.common.manage.ConfigManage
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object StartupTask {
    object SecurityProviderTask {
        fun run() {
            // Any failure, such as Google Play services being absent, is printed and swallowed, so
            // startup continues without the provider.
            val context: Context = BaseApp.getApp()
            try {
                // 通过 Google Play 服务安装安全提供程序
                val packageContext = context.createPackageContext(
                    "com.google.android.gms",
                    Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY
                )
                // The implementation class is loaded from the services package, and insertProvider
                // is invoked statically with that package's context.
                packageContext.classLoader
                    .loadClass("com.google.android.gms.common.security.ProviderInstallerImpl")
                    .getMethod("insertProvider", Context::class.java)
                    .invoke(null, packageContext)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun run(scope: CoroutineScope, app: App) {
        scope.launch {
            SecurityProviderTask.run()
        }
        // The remote config is loaded before the welcome screen reads the ad time from it; without
        // the server the stored values stay in force.
        runCatching { ConfigManage.init(ApiRepository().config()) }
        //初始化封面
        BookCover.init(app)
        //清除过期数据
        appDb.cacheDao.clearDeadline(System.currentTimeMillis())
        // Defaults to true when the preference was never set. The cutoff is the current time minus
        // 86,400,000 ms.
        if (app.getPrefBoolean("autoClearExpired", true)) {
            //清除一天前的搜索数据
            val expireTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)
            appDb.searchBookDao.clearExpired(expireTime)
        }
        FileHelper.setup()
        BookHelper.setup()
        //初始化简繁转换引擎
        when (AppConfig.chineseConvertMode) {
            // Mode 1 preloads traditional-to-simplified and mode 2 the reverse; any other value
            // preloads nothing. Daemon threads keep the preload from holding the process open.
            1 -> {
                val transTypes = arrayOf(TransType.TRADITIONAL_TO_SIMPLE)
                val thread = Thread { ChineseUtils.preLoad(false, *transTypes) }
                thread.isDaemon = true
                thread.start()
            }

            2 -> {
                val transTypes = arrayOf(TransType.SIMPLE_TO_TRADITIONAL)
                val thread = Thread { ChineseUtils.preLoad(false, *transTypes) }
                thread.isDaemon = true
                thread.start()
            }
        }
        // Progress sync defaults to on when the preference is unset.
        if (app.getPrefBoolean("syncBookProgress", true)) {
            BookProgressSync.sync()
        }
    }
}
