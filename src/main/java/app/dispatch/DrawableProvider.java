/*
 * Supplies the drawables for normal, pressed, focused, disabled and background looks, plus color
 * lists for text, icon tint and links; only the normal, pressed and focused getters take a
 * Context.
 */
package app.dispatch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getNormalDrawable(Context context);

    ColorDrawable getBackgroundDrawable();

    Drawable getPressedDrawable(Context context);

    ColorStateList getTextColors();

    ColorStateList getIconTint();

    ColorStateList getLinkColors();

    ColorDrawable getDisabledDrawable();

    Drawable getFocusedDrawable(Context context);
}
