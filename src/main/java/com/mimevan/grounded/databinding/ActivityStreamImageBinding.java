/*
 * Wraps the activity_stream_image layout and exposes its Toolbar and ImageView as non-null fields
 * alongside the CoordinatorLayout root. inflate builds the view tree and hands the root to bind,
 * which looks up both children and constructs the object only if each is found.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityStreamImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar imageToolbar;

  @NonNull
  public final ImageView postedImageView;

  private ActivityStreamImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar imageToolbar, @NonNull ImageView postedImageView) {
    this.rootView = rootView;
    this.imageToolbar = imageToolbar;
    this.postedImageView = postedImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; parent only contributes layout
    // parameters, and attaching through addView below needs it non-null.
    View root = inflater.inflate(R.layout.activity_stream_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // imageToolbar is looked up first; if it is missing, postedImageView is never checked and the
    // error names imageToolbar.
    missingId: {
      id = R.id.imageToolbar;
      Toolbar imageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageToolbar == null) {
        break missingId;
      }

      id = R.id.postedImageView;
      ImageView postedImageView = ViewBindings.findChildViewById(rootView, id);
      if (postedImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityStreamImageBinding((CoordinatorLayout) rootView, imageToolbar,
          postedImageView);
    }
    // id names the failed lookup; getResourceName gives its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
