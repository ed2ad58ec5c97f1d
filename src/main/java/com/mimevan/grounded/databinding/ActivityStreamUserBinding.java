/*
 * Holds typed references to the views of the activity_stream_user layout, so callers reach its two
 * buttons, profile image, two text views, recycler view and toolbar without searching by id. Both
 * inflate overloads create the layout and hand the root to bind. bind can also wrap a view tree
 * inflated elsewhere. Every field is final and set only in the private constructor, so a binding
 * either holds all seven views or is never created.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityStreamUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button blockBtn;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final CircleImageView otherUserProfile;

  @NonNull
  public final TextView otherUsername;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final RecyclerView userActivityRecycleView;

  @NonNull
  public final Toolbar userToolbar;

  private ActivityStreamUserBinding(@NonNull CoordinatorLayout rootView, @NonNull Button blockBtn,
      @NonNull Button followBtn, @NonNull CircleImageView otherUserProfile,
      @NonNull TextView otherUsername, @NonNull TextView textView36,
      @NonNull RecyclerView userActivityRecycleView, @NonNull Toolbar userToolbar) {
    this.rootView = rootView;
    this.blockBtn = blockBtn;
    this.followBtn = followBtn;
    this.otherUserProfile = otherUserProfile;
    this.otherUsername = otherUsername;
    this.textView36 = textView36;
    this.userActivityRecycleView = userActivityRecycleView;
    this.userToolbar = userToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // needs. The parent, if given, only supplies layout parameters, and attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_stream_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view
    // in this order. For example, if blockBtn is found but followBtn is not, the exception names
    // followBtn's resource.
    missingId: {
      id = R.id.blockBtn;
      Button blockBtn = ViewBindings.findChildViewById(rootView, id);
      if (blockBtn == null) {
        break missingId;
      }

      id = R.id.followBtn;
      Button followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.otherUserProfile;
      CircleImageView otherUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (otherUserProfile == null) {
        break missingId;
      }

      id = R.id.otherUsername;
      TextView otherUsername = ViewBindings.findChildViewById(rootView, id);
      if (otherUsername == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.user_activity_recycle_view;
      RecyclerView userActivityRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (userActivityRecycleView == null) {
        break missingId;
      }

      id = R.id.userToolbar;
      Toolbar userToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userToolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ActivityStreamUserBinding((CoordinatorLayout) rootView, blockBtn, followBtn,
          otherUserProfile, otherUsername, textView36, userActivityRecycleView, userToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
