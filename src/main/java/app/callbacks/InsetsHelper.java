/*
 * Static helpers that pass their arguments unchanged to the WindowInsetsAnimation.Bounds and
 * WindowInsetsAnimation constructors.
 */
package app.callbacks;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsHelper {

    /**
     * 构建 {@link WindowInsetsAnimation.Bounds} 对象
     *
     * @param lowerBound 下界
     * @param upperBound 上界
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }


    /**
     * typeMask picks the inset types the animation covers, and durationMillis is its length in
     * milliseconds.
     */
    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noop() {
    }
}
