/*
 * Step buttons for DetailSeekBar. Action 0 moves the seek bar up by one and any other action moves
 * it down by one. The resulting progress is then reported to the owner's onProgressChanged
 * callback, when one is set.
 */
package com.obtano.god.ui.widget;

import android.view.View;
import android.widget.ProgressBar;

import functions.BindingCreator;

public final class SeekBarStepClickListener implements View.OnClickListener {
    public final int action;
    public final DetailSeekBar detailSeekBar;

    public SeekBarStepClickListener(DetailSeekBar detailSeekBar, int action) {
        this.action = action;
        this.detailSeekBar = detailSeekBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        DetailSeekBar owner = this.detailSeekBar;
        switch (this.action) {
            case 0: {
                ProgressBar seekBar = owner.binding.seekBar;
                int progress = seekBar.getProgress();
                seekBar.setProgress(progress + 1);
                BindingCreator callback = owner.onProgressChanged;
                if (callback != null) {
                    // The progress is read back after setProgress instead of reusing progress + 1,
                    // because ProgressBar clamps to its range; at the maximum, for example, the
                    // callback receives the same maximum again.
                    callback.invoke(Integer.valueOf(owner.binding.seekBar.getProgress()));
                }
                return;
            }
            default: {
                ProgressBar seekBar = owner.binding.seekBar;
                int progress = seekBar.getProgress();
                seekBar.setProgress(progress - 1);
                BindingCreator callback = owner.onProgressChanged;
                if (callback != null) {
                    callback.invoke(Integer.valueOf(owner.binding.seekBar.getProgress()));
                }
                return;
            }
        }
    }
}
