/*
 * Inflates the item_bg_image layout without attaching it to the parent and wraps its root
 * LinearLayout, an ImageView and a TextView. inflate looks up each child by resource ID in order;
 * at the first one not found it breaks out of the labelled block and throws a NullPointerException
 * naming that ID. When both are found, the constructor stores the views and getRoot hands back the
 * root.
 */
package com.obtano.god.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtano.god.R;

public final class ItemBgImageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivBg;

  public final TextView tvName;

  public ItemBgImageBinding(LinearLayout rootView, ImageView ivBg, TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvName = tvName;
  }

  public static ItemBgImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_bg_image, parent, false);
    // Keeps the ID of the latest lookup, so after a break the error message names exactly the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not a LinearLayout fails with
      // ClassCastException, not the missing-ID error.
      return new ItemBgImageBinding((LinearLayout) rootView, ivBg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
