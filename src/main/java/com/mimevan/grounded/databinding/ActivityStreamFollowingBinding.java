/*
 * Wraps the activity_stream_following layout and exposes its RecyclerView and Toolbar as non-null
 * fields. inflate creates the view tree and passes its root to bind, which finds both children by
 * id and builds the object, or throws naming the first one missing.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityStreamFollowingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView followingRecycleView;

  @NonNull
  public final Toolbar followingToolbar;

  private ActivityStreamFollowingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView followingRecycleView, @NonNull Toolbar followingToolbar) {
    this.rootView = rootView;
    this.followingRecycleView = followingRecycleView;
    this.followingToolbar = followingToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; attachment, if requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stream_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamFollowingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // following_recycle_view is checked first, so if both views are absent only that id is
    // reported.
    missingId: {
      id = R.id.following_recycle_view;
      RecyclerView followingRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (followingRecycleView == null) {
        break missingId;
      }

      id = R.id.followingToolbar;
      Toolbar followingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (followingToolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type throws ClassCastException here.
      return new ActivityStreamFollowingBinding((CoordinatorLayout) rootView, followingRecycleView,
          followingToolbar);
    }
    // getResourceName yields the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
