package com.obtano.god

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.google.gson.Gson
import com.obtano.god.data.entities.BookSource
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Runs the main looper until [done], while the servers answer on other threads; the clock moves
 * on too, so frame callbacks and delayed messages run.
 */
fun waitFor(done: () -> Boolean) {
    repeat(1200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast())
}

/** The book sources bundled with the app (the asset bookSource.json). */
fun bundledSources(): Array<BookSource> =
    Gson().fromJson(File("src/main/assets/bookSource.json").readText(), Array<BookSource>::class.java)

/**
 * Saves what the activity shows as screenshots/NAME.png in the build folder (the one that holds
 * test-classes/robolectric.properties); real pixels need @GraphicsMode(NATIVE).
 */
fun saveScreenshot(activity: Activity, name: String) {
    val root = activity.window.decorView
    val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bmp))
    val dir = File(File(ClassLoader.getSystemResource("robolectric.properties").toURI()).parentFile.parentFile, "screenshots")
    dir.mkdirs()
    File(dir, "$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * Saves the screenshot after a second in which the images that load on other threads (covers,
 * banners) can arrive.
 */
fun saveScreenshotAfterImages(activity: Activity, name: String) {
    repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); Thread.sleep(25) }
    saveScreenshot(activity, name)
}
