/*
 * Implements ViewBinding with no view fields; getRoot always returns null.
 */
package com.obtano.god.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class GodComObtanoGodYoxuds18ActivityWnzrag6Binding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
