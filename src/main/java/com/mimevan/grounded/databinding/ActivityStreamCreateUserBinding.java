/*
 * Wraps the activity_stream_create_user layout, giving typed, non-null references to its child
 * views under a CoordinatorLayout root. inflate creates the view tree and hands the root to bind,
 * which looks up each child by id in a fixed order. It constructs the object only if all are
 * present; otherwise the first absent id is reported by name in a NullPointerException.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mimevan.grounded.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityStreamCreateUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView createUserProfileIV;

  @NonNull
  public final Toolbar createUserToolbar;

  @NonNull
  public final TextView createUsernameTitle;

  @NonNull
  public final AppBarLayout profileAppBarLayout;

  @NonNull
  public final CardView profileImageCardView;

  @NonNull
  public final Button saveUserBtn;

  @NonNull
  public final TextView selectImageBtn;

  @NonNull
  public final EditText usernameTV;

  /**
   * Called only from bind once all eight lookups have succeeded, so no field is ever left null.
   */
  private ActivityStreamCreateUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView createUserProfileIV, @NonNull Toolbar createUserToolbar,
      @NonNull TextView createUsernameTitle, @NonNull AppBarLayout profileAppBarLayout,
      @NonNull CardView profileImageCardView, @NonNull Button saveUserBtn,
      @NonNull TextView selectImageBtn, @NonNull EditText usernameTV) {
    this.rootView = rootView;
    this.createUserProfileIV = createUserProfileIV;
    this.createUserToolbar = createUserToolbar;
    this.createUsernameTitle = createUsernameTitle;
    this.profileAppBarLayout = profileAppBarLayout;
    this.profileImageCardView = profileImageCardView;
    this.saveUserBtn = saveUserBtn;
    this.selectImageBtn = selectImageBtn;
    this.usernameTV = usernameTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamCreateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamCreateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is left to the next step so
    // that the inflater returns the new root and not the parent.
    View root = inflater.inflate(R.layout.activity_stream_create_user, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamCreateUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null, so when several views are
    // missing only the earliest in this sequence is named; createUserProfileIV, for instance, is
    // reported before usernameTV.
    missingId: {
      id = R.id.createUserProfileIV;
      CircleImageView createUserProfileIV = ViewBindings.findChildViewById(rootView, id);
      if (createUserProfileIV == null) {
        break missingId;
      }

      id = R.id.createUserToolbar;
      Toolbar createUserToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createUserToolbar == null) {
        break missingId;
      }

      id = R.id.createUsernameTitle;
      TextView createUsernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (createUsernameTitle == null) {
        break missingId;
      }

      id = R.id.profileAppBarLayout;
      AppBarLayout profileAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBarLayout == null) {
        break missingId;
      }

      id = R.id.profileImageCardView;
      CardView profileImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageCardView == null) {
        break missingId;
      }

      id = R.id.saveUserBtn;
      Button saveUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveUserBtn == null) {
        break missingId;
      }

      id = R.id.selectImageBtn;
      // selectImageBtn is bound as a TextView. If a view with this id exists but has another type,
      // the implicit cast of the generic result throws ClassCastException here instead of taking
      // the missing-id path.
      TextView selectImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectImageBtn == null) {
        break missingId;
      }

      id = R.id.usernameTV;
      EditText usernameTV = ViewBindings.findChildViewById(rootView, id);
      if (usernameTV == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a CoordinatorLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityStreamCreateUserBinding((CoordinatorLayout) rootView, createUserProfileIV,
          createUserToolbar, createUsernameTitle, profileAppBarLayout, profileImageCardView,
          saveUserBtn, selectImageBtn, usernameTV);
    }
    // id still holds the failing lookup's id; getResourceName turns it into the package:id/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
