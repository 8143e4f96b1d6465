/*
 * Robolectric test that opens SecretActivity with no type and with type 1, compares title and body
 * with the asset files read straight from src/main/assets, then checks the mail intent of the
 * feedback link and that the submit button finishes the screen.
 */
package com.obtano.god.ui.secret

import android.content.Intent
import apiserver.ApiServer
import com.obtano.god.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The legal texts by type, and the link that writes to the app's feedback address. */
@RunWith(RobolectricTestRunner::class)
class SecretActivityTest {

    @Before
    fun server() {
        ApiServer.shared()
    }

    /**
     * With type null no extra is put at all; the loop expects the privacy text in that case.
     */
    private fun open(type: Int?) = Robolectric.buildActivity(
        SecretActivity::class.java,
        Intent().apply { if (type != null) putExtra("type", type) }
    ).setup().get()

    /**
     * Reads the asset from the source tree relative to the working directory, so the shown text is
     * compared byte for byte with the file.
     */
    private fun asset(name: String) = java.io.File("src/main/assets/$name").readText()

    @Test
    fun eachTypeShowsItsTextAndTheLinkWritesAMail() {
        for ((type, title, file) in listOf(
            Triple(null, R.string.privacy_policy, "privacy.txt"),
            Triple(1, R.string.user_service_agreement, "privacy1.txt")
        )) {
            val screen = open(type).getViewBinding()
            assertEquals(screen.root.context.getString(title), screen.tvTitle.text.toString())
            assertEquals(asset(file), screen.tvContent.text.toString())
        }
        // Type 0 is used only for the link checks; its text is not compared.
        val screen = open(0)
        screen.getViewBinding().tvFeedback.performClick()
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@mail.example", mail.dataString)
        assertEquals(screen.getString(R.string.app_user_feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        screen.getViewBinding().tvSubmitRequirement.performClick()
        assertTrue(screen.isFinishing)
    }
}
