/*
 * Stands in for com.hjq.shape.layout.ShapeConstraintLayout (hjq ShapeView, served only from
 * JitPack): a ConstraintLayout whose shape attributes are not drawn here. Used as the root of the
 * bookshelf's list rows.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
