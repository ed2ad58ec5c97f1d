/*
 * Holds typed references to the views of the recyclerview_comment_item layout. The inflate
 * overloads create the tree and delegate to bind. bind resolves each of the eleven required
 * children by ID and builds the holder only when all are present; otherwise it throws with the
 * name of the first absent ID. Nothing is shared between instances, and the fields never change
 * after construction.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RecyclerviewCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton childLikeBtn;

  @NonNull
  public final TextView childLikeCount;

  @NonNull
  public final TextView childPostDateTV;

  @NonNull
  public final TextView childPostTV;

  @NonNull
  public final CircleImageView childProfileImageIV;

  @NonNull
  public final ImageButton childRepliesBtn;

  @NonNull
  public final TextView childRepliesCount;

  @NonNull
  public final ImageButton childReplyBtn;

  @NonNull
  public final TextView childUsernameTV;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final View divider14;

  /**
   * Only bind calls this, so each argument has already been found non-null.
   */
  private RecyclerviewCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton childLikeBtn, @NonNull TextView childLikeCount,
      @NonNull TextView childPostDateTV, @NonNull TextView childPostTV,
      @NonNull CircleImageView childProfileImageIV, @NonNull ImageButton childRepliesBtn,
      @NonNull TextView childRepliesCount, @NonNull ImageButton childReplyBtn,
      @NonNull TextView childUsernameTV, @NonNull ImageButton deleteBtn, @NonNull View divider14) {
    this.rootView = rootView;
    this.childLikeBtn = childLikeBtn;
    this.childLikeCount = childLikeCount;
    this.childPostDateTV = childPostDateTV;
    this.childPostTV = childPostTV;
    this.childProfileImageIV = childProfileImageIV;
    this.childRepliesBtn = childRepliesBtn;
    this.childRepliesCount = childRepliesCount;
    this.childReplyBtn = childReplyBtn;
    this.childUsernameTV = childUsernameTV;
    this.deleteBtn = deleteBtn;
    this.divider14 = divider14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent; the root then carries no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the item root, which bind needs;
    // the parent, when given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.recyclerview_comment_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewCommentItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when leaving the block.
    int id;
    missingId: {
      id = R.id.childLikeBtn;
      // A view with this ID but of a different class throws ClassCastException at this assignment
      // rather than yielding null.
      ImageButton childLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (childLikeBtn == null) {
        break missingId;
      }

      id = R.id.childLikeCount;
      TextView childLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (childLikeCount == null) {
        break missingId;
      }

      id = R.id.childPostDateTV;
      TextView childPostDateTV = ViewBindings.findChildViewById(rootView, id);
      if (childPostDateTV == null) {
        break missingId;
      }

      id = R.id.childPostTV;
      TextView childPostTV = ViewBindings.findChildViewById(rootView, id);
      if (childPostTV == null) {
        break missingId;
      }

      id = R.id.childProfileImageIV;
      CircleImageView childProfileImageIV = ViewBindings.findChildViewById(rootView, id);
      if (childProfileImageIV == null) {
        break missingId;
      }

      id = R.id.childRepliesBtn;
      ImageButton childRepliesBtn = ViewBindings.findChildViewById(rootView, id);
      if (childRepliesBtn == null) {
        break missingId;
      }

      id = R.id.childRepliesCount;
      TextView childRepliesCount = ViewBindings.findChildViewById(rootView, id);
      if (childRepliesCount == null) {
        break missingId;
      }

      id = R.id.childReplyBtn;
      ImageButton childReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (childReplyBtn == null) {
        break missingId;
      }

      id = R.id.childUsernameTV;
      TextView childUsernameTV = ViewBindings.findChildViewById(rootView, id);
      if (childUsernameTV == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      // R.id.deleteBtn is the same ID as in the activity item layout, since IDs are shared by name
      // across the app's layouts; the search still stays within this rootView.
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.divider14;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new RecyclerviewCommentItemBinding((ConstraintLayout) rootView, childLikeBtn,
          childLikeCount, childPostDateTV, childPostTV, childProfileImageIV, childRepliesBtn,
          childRepliesCount, childReplyBtn, childUsernameTV, deleteBtn, divider14);
    }
    // Resolves the ID to a name like com.mimevan.grounded:id/childReplyBtn for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if childRepliesBtn and divider14 are both absent, id stops at
    // R.id.childRepliesBtn because that check comes first, and only that ID is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
