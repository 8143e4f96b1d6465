/*
 * Stands in for com.hjq.bar.TitleBar (hjq TitleBar, served only from JitPack): a bar with a back
 * button and a title. Only the members the app calls.
 */
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.Refreshable;

public class TitleBar extends LinearLayout {

    private final TextView back;
    private final TextView title;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        back = new TextView(context);
        back.setText("\u2039");
        back.setTextSize(28);
        back.setPadding(32, 0, 32, 0);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextSize(18);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /** The back button calls the listener's refresh(). */
    public void setListener(Refreshable listener) {
        back.setOnClickListener(v -> listener.refresh());
    }

    public void setOnBackClickListener(Runnable listener) {
        back.setOnClickListener(v -> listener.run());
    }

    public void setOnBackListener(Runnable listener) {
        back.setOnClickListener(v -> listener.run());
    }
}
