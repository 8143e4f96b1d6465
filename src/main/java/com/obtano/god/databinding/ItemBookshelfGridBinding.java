/*
 * Inflates the item_bookshelf_grid layout, unattached to the parent, and binds its
 * ConstraintLayout root with a badge, cover image, loading indicator, name TextView and a
 * foreground view. inflate looks up the children one by one by ID; the first null result breaks
 * out of the labelled block, and the code after it throws a NullPointerException naming the
 * resource of the ID that failed. Only when all five are found are the views passed to the
 * constructor, and getRoot then returns the stored root.
 */
package com.obtano.god.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtano.god.R;
import com.obtano.god.ui.widget.anima.RotateLoading;
import com.obtano.god.ui.widget.image.CoverImageView;
import com.obtano.god.ui.widget.text.BadgeView;

public final class ItemBookshelfGridBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BadgeView bvUnread;

  public final CoverImageView ivCover;

  public final RotateLoading rlLoading;

  public final TextView tvName;

  public final View vwForeground;

  public ItemBookshelfGridBinding(ConstraintLayout rootView, BadgeView bvUnread,
      CoverImageView ivCover, RotateLoading rlLoading, TextView tvName, View vwForeground) {
    this.rootView = rootView;
    this.bvUnread = bvUnread;
    this.ivCover = ivCover;
    this.rlLoading = rlLoading;
    this.tvName = tvName;
    this.vwForeground = vwForeground;
  }

  public static ItemBookshelfGridBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_bookshelf_grid, parent, false);
    int id;
    missingId: {
      id = R.id.bv_unread;
      BadgeView bvUnread = ViewBindings.findChildViewById(rootView, id);
      if (bvUnread == null) {
        break missingId;
      }

      // The root is cast after bv_unread is found but before the other lookups, so a
      // non-ConstraintLayout root raises ClassCastException only when bv_unread exists, ahead of
      // any later missing-ID error.
      ConstraintLayout vwContainer = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RotateLoading rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Typed as plain View, so any kind of view carrying this ID passes the check.
      id = R.id.vw_foreground;
      View vwForeground = ViewBindings.findChildViewById(rootView, id);
      if (vwForeground == null) {
        break missingId;
      }

      return new ItemBookshelfGridBinding(vwContainer, bvUnread, ivCover, rlLoading,
          tvName, vwForeground);
    }
    // id still holds the value of the failed lookup, e.g. R.id.rl_loading if only that view is
    // absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
