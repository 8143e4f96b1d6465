package app.dispatch;

import android.graphics.drawable.StateListDrawable;

/**
 * 状态Drawable
 */
public final class StateDrawable extends StateListDrawable {
}
