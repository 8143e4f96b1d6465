/* Stand-in for the style of Google's native ad template (the googleads native-templates module,
 * NativeTemplateStyle, which no registry serves), under the name the app uses: the colours and
 * background the template view applies. */
package templates;

import android.graphics.drawable.Drawable;

public class AdTemplateStyle {
    private int primary;
    private int headline;
    private int secondary;
    private Drawable background;

    public int getPrimary() { return primary; }
    public void setPrimary(int primary) { this.primary = primary; }
    public int getHeadline() { return headline; }
    public void setHeadline(int headline) { this.headline = headline; }
    public int getSecondary() { return secondary; }
    public void setSecondary(int secondary) { this.secondary = secondary; }
    public Drawable getBackground() { return background; }
    public void setBackground(Drawable background) { this.background = background; }
}
