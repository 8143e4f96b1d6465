/*
 * Handles two click actions for the given activity, picked by the action code: 0 opens a mail
 * composer prefilled with a subject and body from string resources, and any other value shows a
 * thanks toast and closes the activity.
 */
package app.secret;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obtano.god.R;
import com.obtano.god.ui.secret.SecretActivity;
import com.obtano.god.utils.ContextExtensionsKt;

public final class FeedbackClickListener implements View.OnClickListener {
    
    public final int action;
    public final SecretActivity activity;
    
    public FeedbackClickListener(SecretActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // If no installed app handles the mail intent, startActivity throws and the user
                // gets a toast instead of a crash.
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:feedback@mail.example"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_user_feedback));
                    intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.feedback_placeholder));
                    activity.startActivity(intent);
                }catch (Exception e){
                    ContextExtensionsKt.toast(activity, activity.getString(R.string.no_mail_app));
                }
                return;
            default:
                ContextExtensionsKt.toast(activity, activity.getString(R.string.thanks_for_reading));
                activity.finish();
                return;
        }
    }
}
