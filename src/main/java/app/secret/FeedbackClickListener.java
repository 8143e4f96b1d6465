package app.secret;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obtano.god.R;
import com.obtano.god.ui.secret.SecretActivity;
import com.obtano.god.utils.ContextExtensionsKt;

/**
 * Action 0 opens a mail draft. Any other action shows a thanks toast and closes the activity.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    
    public final int action;
    public final SecretActivity activity;
    
    public FeedbackClickListener(SecretActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        SecretActivity secretActivity = activity;
        switch (action) {
            case 0:
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:feedback@mail.example"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, secretActivity.getString(R.string.app_user_feedback));
                    intent.putExtra(Intent.EXTRA_TEXT, secretActivity.getString(R.string.feedback_placeholder));
                    secretActivity.startActivity(intent);
                }catch (Exception e){
                    ContextExtensionsKt.toast(secretActivity, secretActivity.getString(R.string.no_mail_app));
                }
                return;
            default:
                ContextExtensionsKt.toast(secretActivity, secretActivity.getString(R.string.thanks_for_reading));
                secretActivity.finish();
                return;
        }
    }
}
