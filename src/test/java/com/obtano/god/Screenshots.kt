package com.obtano.god

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File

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
