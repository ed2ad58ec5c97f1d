/*
 * Gives typed access to the child views of the recyclerview_activity_item layout through one
 * holder object. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by resource ID in a fixed order, then either builds the holder or throws
 * when a child is absent. The holder keeps only references set once by the private constructor, so
 * every bound tree gets its own instance.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerviewActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final View divider12;

  @NonNull
  public final ImageButton likeBtn;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView postDateTV;

  @NonNull
  public final TextView postTV;

  @NonNull
  public final ImageView postedImageIV;

  @NonNull
  public final CircleImageView profileImageIV;

  @NonNull
  public final ImageButton replyBtn;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView usernameTV;

  /**
   * Private so that instances come only from bind, after every child reference has passed its null
   * check.
   */
  private RecyclerviewActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteBtn, @NonNull View divider12, @NonNull ImageButton likeBtn,
      @NonNull TextView likeCount, @NonNull TextView postDateTV, @NonNull TextView postTV,
      @NonNull ImageView postedImageIV, @NonNull CircleImageView profileImageIV,
      @NonNull ImageButton replyBtn, @NonNull TextView replyCount, @NonNull TextView usernameTV) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.divider12 = divider12;
    this.likeBtn = likeBtn;
    this.likeCount = likeCount;
    this.postDateTV = postDateTV;
    this.postTV = postTV;
    this.postedImageIV = postedImageIV;
    this.profileImageIV = profileImageIV;
    this.replyBtn = replyBtn;
    this.replyCount = replyCount;
    this.usernameTV = usernameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive the root's layout parameters from,
    // and the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout parameters suited to the parent
    // while still returning the item root rather than the parent; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.recyclerview_activity_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewActivityItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when leaving the block.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      // The lookup searches beneath rootView; a view found with this ID but of another class fails
      // the implicit cast here with ClassCastException instead of reaching the null check.
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // Checks run one after another, so when several views are missing only the first in this
      // order is reported.
      id = R.id.divider12;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      ImageButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.postDateTV;
      TextView postDateTV = ViewBindings.findChildViewById(rootView, id);
      if (postDateTV == null) {
        break missingId;
      }

      id = R.id.postTV;
      TextView postTV = ViewBindings.findChildViewById(rootView, id);
      if (postTV == null) {
        break missingId;
      }

      id = R.id.postedImageIV;
      ImageView postedImageIV = ViewBindings.findChildViewById(rootView, id);
      if (postedImageIV == null) {
        break missingId;
      }

      id = R.id.profileImageIV;
      CircleImageView profileImageIV = ViewBindings.findChildViewById(rootView, id);
      if (profileImageIV == null) {
        break missingId;
      }

      id = R.id.replyBtn;
      ImageButton replyBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyBtn == null) {
        break missingId;
      }

      id = R.id.replyCount;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.usernameTV;
      TextView usernameTV = ViewBindings.findChildViewById(rootView, id);
      if (usernameTV == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new RecyclerviewActivityItemBinding((ConstraintLayout) rootView, deleteBtn, divider12,
          likeBtn, likeCount, postDateTV, postTV, postedImageIV, profileImageIV, replyBtn,
          replyCount, usernameTV);
    }
    // Gives the ID as a resource name such as com.mimevan.grounded:id/likeBtn, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only postTV passes the deleteBtn through postDateTV checks and
    // leaves id at R.id.postTV, so the message ends with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
