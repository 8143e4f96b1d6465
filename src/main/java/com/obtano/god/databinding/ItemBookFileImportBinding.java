/*
 * Holds a ConstraintLayout root and one title TextView, both supplied through the constructor, and
 * returns that root from getRoot. No inflate method is declared here, so the views come only from
 * whoever calls the constructor.
 */
package com.obtano.god.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBookFileImportBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvTitle;

  public ItemBookFileImportBinding(ConstraintLayout rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
