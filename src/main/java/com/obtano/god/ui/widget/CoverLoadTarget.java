/*
 * Glide target that receives a loaded cover drawable, converts it to a bitmap and hands it to
 * GlobalPlay. It then puts GlobalPlay's rotateAnimator and rotating flag into the state that
 * matches the playing flag given at construction.
 */
package com.obtano.god.ui.widget;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtano.god.utils.AppUtils;

public final class CoverLoadTarget extends CustomTarget<Drawable> {

    public final GlobalPlay globalPlay;

    public final boolean playing;

    public CoverLoadTarget(GlobalPlay globalPlay, boolean playing, int width, int height) {
        super(width, height);
        this.globalPlay = globalPlay;
        this.playing = playing;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Bitmap bitmap = AppUtils.toBitmap(resource);
        GlobalPlay play = this.globalPlay;
        play.setBitmap(bitmap);
        play.rotating = true;
        ValueAnimator animator = play.rotateAnimator;
        // An animator that has already started is resumed rather than started again, so a reload
        // continues from the current angle instead of restarting the animation.
        if (animator.isStarted()) {
            animator.resume();
        } else {
            animator.start();
        }
        // Keep the cover still when nothing is playing
        if (!this.playing) {
            // The animator is started first and then paused, so a later resume has a started
            // animation to continue.
            animator.pause();
            play.rotating = false;
            play.invalidate();
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
