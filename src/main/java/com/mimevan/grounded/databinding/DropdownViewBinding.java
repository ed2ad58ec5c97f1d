/*
 * Inflates or wraps the dropdown_view layout and gives typed access to its trigger button, its
 * NestedScrollView and the LinearLayout that holds the options, under a LinearLayout root. inflate
 * always goes through bind, which finds dropdown_button, options_container and scroll_view in that
 * order and stops at the first one missing with a NullPointerException that names it. Callers get
 * either a binding with every field set or an exception, never a partial one.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class DropdownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dropdownButton;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final NestedScrollView scrollView;

  private DropdownViewBinding(@NonNull LinearLayout rootView, @NonNull Button dropdownButton,
      @NonNull LinearLayout optionsContainer, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.dropdownButton = dropdownButton;
    this.optionsContainer = optionsContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the new root rather than parent, which
    // bind needs; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dropdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout IDs with underscores map to camelCase fields, so dropdown_button becomes
      // dropdownButton.
      id = R.id.dropdown_button;
      Button dropdownButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownButton == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new DropdownViewBinding((LinearLayout) rootView, dropdownButton, optionsContainer,
          scrollView);
    }
    // This line is reached only through a break, so id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
