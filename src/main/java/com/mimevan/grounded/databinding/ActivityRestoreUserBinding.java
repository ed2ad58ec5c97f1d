/*
 * Holds typed references to the restore-user screen's views so callers read fields instead of
 * calling findViewById. Either inflate overload builds activity_restore_user and passes the result
 * to bind. bind can also be called directly on a view tree inflated elsewhere. It resolves the six
 * child views by ID and hands them, with the CoordinatorLayout root, to the private constructor.
 * All fields are final and set once, so a binding always mirrors the one tree it was built from,
 * and getRoot returns that tree's top view.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityRestoreUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button RestoreBtn;

  @NonNull
  public final EditText accessCode;

  @NonNull
  public final LinearLayout cardViewContainer;

  @NonNull
  public final Toolbar createUserToolbar;

  @NonNull
  public final TextView restoreUsernameTitleId;

  @NonNull
  public final EditText usernameTV;

  private ActivityRestoreUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button RestoreBtn, @NonNull EditText accessCode,
      @NonNull LinearLayout cardViewContainer, @NonNull Toolbar createUserToolbar,
      @NonNull TextView restoreUsernameTitleId, @NonNull EditText usernameTV) {
    this.rootView = rootView;
    this.RestoreBtn = RestoreBtn;
    this.accessCode = accessCode;
    this.cardViewContainer = cardViewContainer;
    this.createUserToolbar = createUserToolbar;
    this.restoreUsernameTitleId = restoreUsernameTitleId;
    this.usernameTV = usernameTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and has no layout params from a
    // container; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while still returning the layout's own root, which bind needs; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_restore_user, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreUserBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing aborts with its resource name.
    int id;
    // Each break leaves id holding the view that was not found, so the code after the block can
    // name it; the return is reached only when all six lookups succeeded.
    missingId: {
      id = R.id.RestoreBtn;
      Button RestoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (RestoreBtn == null) {
        break missingId;
      }

      id = R.id.accessCode;
      EditText accessCode = ViewBindings.findChildViewById(rootView, id);
      if (accessCode == null) {
        break missingId;
      }

      id = R.id.cardViewContainer;
      LinearLayout cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.createUserToolbar;
      Toolbar createUserToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createUserToolbar == null) {
        break missingId;
      }

      id = R.id.restoreUsernameTitleId;
      TextView restoreUsernameTitleId = ViewBindings.findChildViewById(rootView, id);
      if (restoreUsernameTitleId == null) {
        break missingId;
      }

      id = R.id.usernameTV;
      EditText usernameTV = ViewBindings.findChildViewById(rootView, id);
      if (usernameTV == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new ActivityRestoreUserBinding((CoordinatorLayout) rootView, RestoreBtn, accessCode,
          cardViewContainer, createUserToolbar, restoreUsernameTitleId, usernameTV);
    }
    // getResourceName returns the qualified name of the form package:id/entry, so a missing
    // accessCode produces a message ending in id/accessCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
