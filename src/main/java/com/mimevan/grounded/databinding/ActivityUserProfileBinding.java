/*
 * Wraps the inflated activity_user_profile layout, giving typed access to its CoordinatorLayout
 * root and five required views, including a CircleImageView from the hdodenhof library. inflate
 * builds the view tree and hands it to bind. bind looks up the five IDs in order and either
 * returns an instance with every field non-null or throws naming the first ID it could not find.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mimevan.grounded.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout profileAppBarLayout;

  @NonNull
  public final Toolbar profileFeedToolbar;

  @NonNull
  public final TextView updatePhotoBtn;

  /**
   * A CircleImageView from the de.hdodenhof library. The layout must use that class under this ID,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView userProfileIV;

  @NonNull
  public final TextView username;

  private ActivityUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout profileAppBarLayout, @NonNull Toolbar profileFeedToolbar,
      @NonNull TextView updatePhotoBtn, @NonNull CircleImageView userProfileIV,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.profileAppBarLayout = profileAppBarLayout;
    this.profileFeedToolbar = profileFeedToolbar;
    this.updatePhotoBtn = updatePhotoBtn;
    this.userProfileIV = userProfileIV;
    this.username = username;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies LayoutParams. Attaching happens
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID still in `id`.
    int id;
    // Checks run in declaration order. With both toolbar and username missing, profileFeedToolbar
    // is the ID reported.
    missingId: {
      id = R.id.profileAppBarLayout;
      AppBarLayout profileAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBarLayout == null) {
        break missingId;
      }

      id = R.id.profileFeedToolbar;
      Toolbar profileFeedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileFeedToolbar == null) {
        break missingId;
      }

      id = R.id.updatePhotoBtn;
      TextView updatePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (updatePhotoBtn == null) {
        break missingId;
      }

      id = R.id.userProfileIV;
      CircleImageView userProfileIV = ViewBindings.findChildViewById(rootView, id);
      if (userProfileIV == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast fails if the root is not a
      // CoordinatorLayout.
      return new ActivityUserProfileBinding((CoordinatorLayout) rootView, profileAppBarLayout,
          profileFeedToolbar, updatePhotoBtn, userProfileIV, username);
    }
    // Reached only through a break. The numeric ID becomes a package:type/name string, e.g.
    // com.mimevan.grounded:id/username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
