/*
 * Inflates dropdown_option_item, whose root is a single Button, and wraps it; bind has no children
 * to look up, so it only checks the root for null and casts it.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mimevan.grounded.R;

public final class DropdownOptionItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private DropdownOptionItemBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is not attached here, so the Button itself is returned; it is added to parent
    // below only when asked.
    View root = inflater.inflate(R.layout.dropdown_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownOptionItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on a null root, it is checked here; a root that is not a
    // Button fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DropdownOptionItemBinding((Button) rootView);
  }
}
