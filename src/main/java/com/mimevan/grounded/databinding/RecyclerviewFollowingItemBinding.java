/*
 * Binds the recyclerview_following_item layout to a holder for a follow button, a profile image
 * and a username text, where the profile image must be a CircleImageView. Inflation feeds bind,
 * which checks followBtn, profileImageIV and usernameTV in that order. bind throws on the first
 * absent one, or builds the holder when all three exist.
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

public final class RecyclerviewFollowingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button followBtn;

  /**
   * Typed as CircleImageView, so a layout that puts a plain ImageView under this ID makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImageIV;

  @NonNull
  public final TextView usernameTV;

  private RecyclerviewFollowingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button followBtn, @NonNull CircleImageView profileImageIV,
      @NonNull TextView usernameTV) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.profileImageIV = profileImageIV;
    this.usernameTV = usernameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewFollowingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewFollowingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_following_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewFollowingItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when leaving the block.
    int id;
    missingId: {
      id = R.id.followBtn;
      Button followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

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

      // Built only when all three lookups returned views; the cast also requires the root to be a
      // ConstraintLayout.
      return new RecyclerviewFollowingItemBinding((ConstraintLayout) rootView, followBtn,
          profileImageIV, usernameTV);
    }
    // With followBtn missing, id is still R.id.followBtn when the block is left, so that name is
    // reported even if the other two are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
