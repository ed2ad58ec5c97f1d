/*
 * Binds the blocked-users screen: a CoordinatorLayout root with a RecyclerView and a Toolbar.
 * inflate loads R.layout.activity_blocked_users and hands it to bind, which resolves each child by
 * ID. The list is looked up under the resource ID blocked_recycler_view even though its field is
 * blockedRecyclerView. Renaming either side therefore does not rename the other, and a missing
 * list is reported as blocked_recycler_view.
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

public final class ActivityBlockedUsersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView blockedRecyclerView;

  @NonNull
  public final Toolbar blockedToolbar;

  private ActivityBlockedUsersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView blockedRecyclerView, @NonNull Toolbar blockedToolbar) {
    this.rootView = rootView;
    this.blockedRecyclerView = blockedRecyclerView;
    this.blockedToolbar = blockedToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Passing true would return parent, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_blocked_users, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedUsersBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.blocked_recycler_view;
      RecyclerView blockedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blockedRecyclerView == null) {
        break missingId;
      }

      // Checked after the list, so a missing toolbar is reported only when blocked_recycler_view
      // was found.
      id = R.id.blockedToolbar;
      Toolbar blockedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (blockedToolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityBlockedUsersBinding((CoordinatorLayout) rootView, blockedRecyclerView,
          blockedToolbar);
    }
    // id is the ID of the failed lookup; getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
