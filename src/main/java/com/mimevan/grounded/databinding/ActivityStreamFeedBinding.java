/*
 * Wraps the activity_stream_feed layout, whose root CoordinatorLayout is exposed both through
 * getRoot and as the feedActivityCoordinatorLayout field. inflate builds the view tree and passes
 * its root to bind, which looks up the remaining children by id in order. It either constructs the
 * object with all of them or throws, naming the first id it could not find. Instances come only
 * from bind, so every field is non-null.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mimevan.grounded.R;

public final class ActivityStreamFeedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityRecycleView;

  @NonNull
  public final FloatingActionButton addPost;

  @NonNull
  public final Button blockedBtn;

  /**
   * Same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout feedActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout feedAppBarLayout;

  @NonNull
  public final Toolbar feedToolbar;

  @NonNull
  public final Button followingBtn;

  @NonNull
  public final RelativeLayout streamFeedRelativeLayout;

  private ActivityStreamFeedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityRecycleView, @NonNull FloatingActionButton addPost,
      @NonNull Button blockedBtn, @NonNull CoordinatorLayout feedActivityCoordinatorLayout,
      @NonNull AppBarLayout feedAppBarLayout, @NonNull Toolbar feedToolbar,
      @NonNull Button followingBtn, @NonNull RelativeLayout streamFeedRelativeLayout) {
    this.rootView = rootView;
    this.activityRecycleView = activityRecycleView;
    this.addPost = addPost;
    this.blockedBtn = blockedBtn;
    this.feedActivityCoordinatorLayout = feedActivityCoordinatorLayout;
    this.feedAppBarLayout = feedAppBarLayout;
    this.feedToolbar = feedToolbar;
    this.followingBtn = followingBtn;
    this.streamFeedRelativeLayout = streamFeedRelativeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_stream_feed, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks with id naming that view. For example, if activity_recycle_view
    // and addPost exist but blockedBtn does not, the error names blockedBtn and the later lookups
    // never run.
    missingId: {
      id = R.id.activity_recycle_view;
      RecyclerView activityRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (activityRecycleView == null) {
        break missingId;
      }

      id = R.id.addPost;
      FloatingActionButton addPost = ViewBindings.findChildViewById(rootView, id);
      if (addPost == null) {
        break missingId;
      }

      id = R.id.blockedBtn;
      Button blockedBtn = ViewBindings.findChildViewById(rootView, id);
      if (blockedBtn == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it can never trigger the missing-view
      // path. The cast runs after three lookups have succeeded, so a root of the wrong type throws
      // ClassCastException here, before feedAppBarLayout is checked.
      CoordinatorLayout feedActivityCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.feedAppBarLayout;
      AppBarLayout feedAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedAppBarLayout == null) {
        break missingId;
      }

      id = R.id.feedToolbar;
      Toolbar feedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (feedToolbar == null) {
        break missingId;
      }

      id = R.id.followingBtn;
      Button followingBtn = ViewBindings.findChildViewById(rootView, id);
      if (followingBtn == null) {
        break missingId;
      }

      id = R.id.stream_feed_relative_layout;
      RelativeLayout streamFeedRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamFeedRelativeLayout == null) {
        break missingId;
      }

      // The root is cast again for the private field; both casts yield the same object.
      return new ActivityStreamFeedBinding((CoordinatorLayout) rootView, activityRecycleView,
          addPost, blockedBtn, feedActivityCoordinatorLayout, feedAppBarLayout, feedToolbar,
          followingBtn, streamFeedRelativeLayout);
    }
    // Reached only through a break; getResourceName gives the package:id/name form of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
