/* Stand-in for the view of Google's native ad template (the googleads native-templates module,
 * TemplateView, which no registry serves), under the name the app uses: shows the style's
 * background and an "Ad" label for the native ad it is given. */
package templates;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeTemplateView extends FrameLayout {
    private final TextView label;

    public NativeTemplateView(Context context) {
        super(context);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setStyles(AdTemplateStyle style) {
        setBackground(style.getBackground());
        label.setTextColor(style.getPrimary());
    }

    public void setNativeAd(NativeAd ad) {
        label.setText("Ad");
    }
}
