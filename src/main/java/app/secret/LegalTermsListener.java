package app.secret;

import app.dispatch.Refreshable;
import com.obtano.god.ui.secret.SecretActivity;

/**
 * The legal-terms screen's title bar listener: back closes the screen.
 */
public final class LegalTermsListener implements Refreshable {

    public final SecretActivity activity;

    public LegalTermsListener(SecretActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        activity.finish();
    }
}
