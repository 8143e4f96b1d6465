/*
 * Turns a seek bar position from the audio settings popup into a command on the AudioPlayActivity
 * returned by AudioPopSetting.requireCallBack. The method a(index, fromUser) does nothing unless
 * fromUser is true. Positions are matched only at multiples of ten from 0 to 70, and any other
 * position falls back to a fixed default. The speed branch also writes the matching label into the
 * popup's binding, while the timer branch changes no view.
 */
package com.obtano.god.ui.widget;

import com.obtano.god.databinding.FragAudioSettingBinding;
import com.obtano.god.ui.book.audio.AudioPlayActivity;

// Action 0 maps the seek position to a play speed, any other action to a sleep timer in minutes.
public final class AudioOptionSeekListener extends com.bumptech.glide.c_2 {
    /**
     * Fixed at construction, so one class can drive two different seek bars of the same popup.
     */
    public final int action;
    public final AudioPopSetting popSetting;

    public AudioOptionSeekListener(AudioPopSetting audioPopSetting, int action) {
        this.action = action;
        this.popSetting = audioPopSetting;
    }

    @Override // com.bumptech.glide.c_2
    public final void a(int index, boolean fromUser) {
        switch (this.action) {
            case 0:
                // When fromUser is false, the play speed and the tvSpeed label both stay as they
                // were.
                if (fromUser) {
                    AudioPopSetting setting = this.popSetting;
                    FragAudioSettingBinding binding = setting.binding;
                    // Each step of ten is one speed, and the rate and its label are set together
                    // so the text shown matches the rate sent; for example, index 40 calls
                    // setPlaySpeed(1.5f) and shows "1.5x".
                    if (index == 0) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setPlaySpeed(0.5f);
                        binding.tvSpeed.setText("0.5x");
                    } else if (index == 10) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setPlaySpeed(0.75f);
                        binding.tvSpeed.setText("0.75x");
                    } else if (index == 20) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setPlaySpeed(1.0f);
                        binding.tvSpeed.setText("1.0x");
                    } else if (index == 30) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setPlaySpeed(1.25f);
                        binding.tvSpeed.setText("1.25x");
                    } else if (index == 40) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setPlaySpeed(1.5f);
                        binding.tvSpeed.setText("1.5x");
                    } else if (index == 50) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setPlaySpeed(1.75f);
                        binding.tvSpeed.setText("1.75x");
                    } else if (index == 60) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setPlaySpeed(2.0f);
                        binding.tvSpeed.setText("2.0x");
                    } else if (index == 70) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setPlaySpeed(3.0f);
                        binding.tvSpeed.setText("3.0x");
                    } else {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setPlaySpeed(1.0f);
                        binding.tvSpeed.setText("1.0x");
                    }
                }
                return;
            default:
                if (fromUser) {
                    AudioPopSetting setting = this.popSetting;
                    // The minute count is not index divided by ten: index 20 gives setTimer(15),
                    // index 30 gives setTimer(30) and index 70 gives setTimer(120), while index 0
                    // and any off-step index such as 25 both call setTimer(0).
                    if (index == 0) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setTimer(0);
                    } else if (index == 10) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setTimer(10);
                    } else if (index == 20) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setTimer(15);
                    } else if (index == 30) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setTimer(30);
                    } else if (index == 40) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setTimer(45);
                    } else if (index == 50) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setTimer(60);
                    } else if (index == 60) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setTimer(90);
                    } else if (index == 70) {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setTimer(120);
                    } else {
                        ((AudioPlayActivity) AudioPopSetting.requireCallBack(setting)).setTimer(0);
                    }
                }
                return;
        }
    }
}
