/*
 * Binds recycler_view_blocked_item, a ConstraintLayout root holding a Button, a CircleImageView
 * and a TextView located by id. inflate creates the tree and hands it to bind, which checks the
 * three children in order and returns a binding only when all exist. The first missing one is
 * named by its resource name in a NullPointerException.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerViewBlockedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button blockBtn;

  /**
   * Typed as CircleImageView, so the layout view with this id must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView profileImageIV;

  @NonNull
  public final TextView usernameTV;

  private RecyclerViewBlockedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button blockBtn, @NonNull CircleImageView profileImageIV,
      @NonNull TextView usernameTV) {
    this.rootView = rootView;
    this.blockBtn = blockBtn;
    this.profileImageIV = profileImageIV;
    this.usernameTV = usernameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBlockedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewBlockedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_blocked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewBlockedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.blockBtn;
      Button blockBtn = ViewBindings.findChildViewById(rootView, id);
      if (blockBtn == null) {
        break missingId;
      }

      // A view with this id but of another class makes the assignment throw ClassCastException
      // rather than reach the null check.
      id = R.id.profileImageIV;
      CircleImageView profileImageIV = ViewBindings.findChildViewById(rootView, id);
      if (profileImageIV == null) {
        break missingId;
      }

      id = R.id.usernameTV;
      TextView usernameTV = ViewBindings.findChildViewById(rootView, id);
      if (usernameTV == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, and casts the root to ConstraintLayout.
      return new RecyclerViewBlockedItemBinding((ConstraintLayout) rootView, blockBtn,
          profileImageIV, usernameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
