/*
 * Feeds animator values into PlayPauseView and redraws the view on every frame. Action 0 drives
 * the rotation: the animated value goes into rotateProgress, and once that value reaches 90, each
 * further frame advances rotateDegree by one degree. Any other action copies the value into
 * playProgress.
 */
package com.obtano.god.ui.widget;

import android.animation.ValueAnimator;

public final class PlayPauseAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final PlayPauseView playPauseView;

    public PlayPauseAnimListener(PlayPauseView playPauseView, int action) {
        this.action = action;
        this.playPauseView = playPauseView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.action) {
            case 0: {
                PlayPauseView view = this.playPauseView;
                Object animatedValue = valueAnimator.getAnimatedValue();
                view.rotateProgress = ((Float) animatedValue).floatValue();
                float progress = view.rotateProgress;
                // rotateDegree wraps so it stays from 0 to 359; for example, 359 plus 1 gives 360,
                // which is reset to 0.
                if (progress >= 90.0f) {
                    float degree = view.rotateDegree + 1.0f;
                    view.rotateDegree = degree;
                    if (degree >= 360.0f) {
                        view.rotateDegree = 0.0f;
                    }
                }
                view.invalidate();
                return;
            }
            default: {
                PlayPauseView view = this.playPauseView;
                Object animatedValue = valueAnimator.getAnimatedValue();
                view.playProgress = ((Float) animatedValue).floatValue();
                view.invalidate();
                return;
            }
        }
    }
}
