/*
 * Binds the recyclerview_follow_item layout to a holder with typed fields for its follow button,
 * profile image and username text. inflate creates the tree and passes it to bind. bind checks the
 * three children in that order and throws naming the first missing ID; otherwise it builds the
 * holder, whose references stay fixed.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class RecyclerviewFollowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final ImageView profileImageIV;

  @NonNull
  public final TextView usernameTV;

  /**
   * Receives the root and the three checked children, and is called only from bind.
   */
  private RecyclerviewFollowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button followBtn, @NonNull ImageView profileImageIV, @NonNull TextView usernameTV) {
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
  public static RecyclerviewFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the item root; parent, if non-null, only sets up
    // layout parameters, and attaching happens in the addView call.
    View root = inflater.inflate(R.layout.recyclerview_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewFollowItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when leaving the block.
    int id;
    missingId: {
      id = R.id.followBtn;
      Button followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.profileImageIV;
      // profileImageIV is a plain ImageView here, so any ImageView or subclass under this ID
      // passes the cast.
      ImageView profileImageIV = ViewBindings.findChildViewById(rootView, id);
      if (profileImageIV == null) {
        break missingId;
      }

      id = R.id.usernameTV;
      TextView usernameTV = ViewBindings.findChildViewById(rootView, id);
      if (usernameTV == null) {
        break missingId;
      }

      return new RecyclerviewFollowItemBinding((ConstraintLayout) rootView, followBtn,
          profileImageIV, usernameTV);
    }
    // If usernameTV alone is missing, the first two checks pass, id ends as R.id.usernameTV, and
    // that ID's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
