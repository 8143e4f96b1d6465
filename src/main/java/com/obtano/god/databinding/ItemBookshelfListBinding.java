/*
 * Inflates the item_bookshelf_list layout, unattached to the parent, and binds its
 * ShapeConstraintLayout root with a frame, cover image, loading indicator, three TextViews and a
 * foreground view. inflate casts the root first, then checks eight child IDs in order,
 * tv_last_update_time among them even though no field holds it. The first missing ID ends the
 * labelled block and is reported through a NullPointerException naming its resource; if all are
 * present, seven child views and the root go to the constructor, and getRoot returns that root.
 */
package com.obtano.god.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.obtano.god.R;
import com.obtano.god.ui.widget.anima.RotateLoading;
import com.obtano.god.ui.widget.image.CoverImageView2;

public final class ItemBookshelfListBinding implements ViewBinding {
  public final ShapeConstraintLayout rootView;

  public final FrameLayout flHasNew;

  public final CoverImageView2 ivCover;

  public final RotateLoading rlLoading;

  public final TextView tvAuthor;

  public final TextView tvLast;

  public final TextView tvName;

  /**
   * Declared as plain View, so the layout may use any view type for this ID.
   */
  public final View vwForeground;

  public ItemBookshelfListBinding(ShapeConstraintLayout rootView, FrameLayout flHasNew,
      CoverImageView2 ivCover, RotateLoading rlLoading, TextView tvAuthor, TextView tvLast,
      TextView tvName, View vwForeground) {
    this.rootView = rootView;
    this.flHasNew = flHasNew;
    this.ivCover = ivCover;
    this.rlLoading = rlLoading;
    this.tvAuthor = tvAuthor;
    this.tvLast = tvLast;
    this.tvName = tvName;
    this.vwForeground = vwForeground;
  }

  public static ItemBookshelfListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_bookshelf_list, parent, false);
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of another type fails with
      // ClassCastException before any ID is checked.
      ShapeConstraintLayout vwContainer = (ShapeConstraintLayout) rootView;

      id = R.id.fl_has_new;
      FrameLayout flHasNew = ViewBindings.findChildViewById(rootView, id);
      if (flHasNew == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RotateLoading rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding
      id = R.id.tv_last_update_time;
      TextView tvLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vw_foreground;
      View vwForeground = ViewBindings.findChildViewById(rootView, id);
      if (vwForeground == null) {
        break missingId;
      }

      // tvLastUpdateTime was checked above only so that its absence aborts inflation; the
      // constructor takes seven child views.
      return new ItemBookshelfListBinding(vwContainer, flHasNew, ivCover,
          rlLoading, tvAuthor, tvLast, tvName, vwForeground);
    }
    // id holds the last ID tried, e.g. R.id.tv_last_update_time when only that view is missing,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
