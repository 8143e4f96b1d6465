/*
 * Inflates the item_bookmark layout, unattached to the parent, and wraps its root LinearLayout
 * with three TextViews. inflate checks the three child IDs in a fixed order and stops at the first
 * one missing, throwing a NullPointerException whose message carries that ID's resource name; when
 * all exist, the views go to the constructor and getRoot returns the root.
 */
package com.obtano.god.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtano.god.R;

public final class ItemBookmarkBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvBookText;

  public final TextView tvChapterName;

  public final TextView tvContent;

  public ItemBookmarkBinding(LinearLayout rootView, TextView tvBookText, TextView tvChapterName,
      TextView tvContent) {
    this.rootView = rootView;
    this.tvBookText = tvBookText;
    this.tvChapterName = tvChapterName;
    this.tvContent = tvContent;
  }

  public static ItemBookmarkBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_bookmark, parent, false);
    // Each step overwrites this before its lookup; if tv_book_text and tv_chapter_name are found
    // but tv_content is not, id equals R.id.tv_content when the block is left.
    int id;
    missingId: {
      id = R.id.tv_book_text;
      TextView tvBookText = ViewBindings.findChildViewById(rootView, id);
      if (tvBookText == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new ItemBookmarkBinding((LinearLayout) rootView, tvBookText, tvChapterName, tvContent);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
