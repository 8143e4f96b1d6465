package com.obtano.god.ui.main.my

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obtano.god.ui.feed.FeedbackActivity
import com.obtano.god.ui.secret.SecretActivity

/** Opens the app's page in the market app. */
fun appMarket(context: Context, packageName: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
}

fun toFeedback(activity: Activity) {
    activity.startActivity(Intent(activity, FeedbackActivity::class.java))
}

fun toPrivacy(activity: Activity) {
    activity.startActivity(Intent(activity, SecretActivity::class.java))
}

fun sendShareText(context: Context, text: String) {
    context.startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text))
}
