/*
 * Wraps the activity_stream_comments layout in an object whose public fields hold its named child
 * views, so callers use typed references instead of repeated id lookups. Both inflate overloads
 * end in bind, which searches the root for every child in a fixed order and builds the object only
 * when all are found; otherwise it throws, naming the first id that was absent. The private
 * constructor is reached only from bind, so every field is non-null once an instance exists, and
 * getRoot returns the CoordinatorLayout that contains them all. Each call inflates or binds anew,
 * with no state shared between instances.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class ActivityStreamCommentsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the view given to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public view fields are final and set once in the constructor, so a binding keeps pointing
   * at the same views for its whole life; callers may change what the views show but cannot swap
   * them.
   */
  @NonNull
  public final Button commentBtn;

  @NonNull
  public final RecyclerView commentRecycleView;

  @NonNull
  public final EditText commentTF;

  @NonNull
  public final TextView comments;

  @NonNull
  public final View divider14;

  @NonNull
  public final ImageButton parentLikeBtn;

  @NonNull
  public final TextView parentLikeCount;

  @NonNull
  public final TextView parentPostDateTV;

  @NonNull
  public final TextView parentPostTV;

  @NonNull
  public final ImageView parentPostedImageIV;

  @NonNull
  public final ImageButton parentReplyBtn;

  @NonNull
  public final TextView parentReplyCount;

  @NonNull
  public final TextView parentUsernameTV;

  @NonNull
  public final CircleImageView profileImageIV;

  @NonNull
  public final Toolbar reactionFeedToolbar;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; it stores the
   * references as given, without checks of its own.
   */
  private ActivityStreamCommentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button commentBtn, @NonNull RecyclerView commentRecycleView,
      @NonNull EditText commentTF, @NonNull TextView comments, @NonNull View divider14,
      @NonNull ImageButton parentLikeBtn, @NonNull TextView parentLikeCount,
      @NonNull TextView parentPostDateTV, @NonNull TextView parentPostTV,
      @NonNull ImageView parentPostedImageIV, @NonNull ImageButton parentReplyBtn,
      @NonNull TextView parentReplyCount, @NonNull TextView parentUsernameTV,
      @NonNull CircleImageView profileImageIV, @NonNull Toolbar reactionFeedToolbar,
      @NonNull RelativeLayout relativeLayout2) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.commentRecycleView = commentRecycleView;
    this.commentTF = commentTF;
    this.comments = comments;
    this.divider14 = divider14;
    this.parentLikeBtn = parentLikeBtn;
    this.parentLikeCount = parentLikeCount;
    this.parentPostDateTV = parentPostDateTV;
    this.parentPostTV = parentPostTV;
    this.parentPostedImageIV = parentPostedImageIV;
    this.parentReplyBtn = parentReplyBtn;
    this.parentReplyCount = parentReplyCount;
    this.parentUsernameTV = parentUsernameTV;
    this.profileImageIV = profileImageIV;
    this.reactionFeedToolbar = reactionFeedToolbar;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the new root detached for the caller to
   * place, for example as an activity's content view.
   */
  @NonNull
  public static ActivityStreamCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the inflated root rather than
    // the parent; the parent is still supplied so that the root's layout parameters are built for
    // that container type.
    View root = inflater.inflate(R.layout.activity_stream_comments, parent, false);
    // Attaching is done by hand afterwards, which keeps the returned binding tied to the new view;
    // when attachToParent is true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one from inflate. The root must be a
   * CoordinatorLayout, and each child is found with ViewBindings.findChildViewById, which returns
   * null rather than throwing when an id is absent.
   */
  @NonNull
  public static ActivityStreamCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets the first failed lookup jump past the remaining lookups and the
    // constructor, with id still holding that view's id. For example, if commentBtn and
    // comment_recycle_view are found but commentTF is not, id is R.id.commentTF at the break, and
    // that name is reported even if later views are missing too.
    missingId: {
      id = R.id.commentBtn;
      Button commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_recycle_view;
      RecyclerView commentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycleView == null) {
        break missingId;
      }

      id = R.id.commentTF;
      EditText commentTF = ViewBindings.findChildViewById(rootView, id);
      if (commentTF == null) {
        break missingId;
      }

      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.divider14;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.parentLikeBtn;
      ImageButton parentLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (parentLikeBtn == null) {
        break missingId;
      }

      id = R.id.parentLikeCount;
      TextView parentLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (parentLikeCount == null) {
        break missingId;
      }

      id = R.id.parentPostDateTV;
      TextView parentPostDateTV = ViewBindings.findChildViewById(rootView, id);
      if (parentPostDateTV == null) {
        break missingId;
      }

      id = R.id.parentPostTV;
      TextView parentPostTV = ViewBindings.findChildViewById(rootView, id);
      if (parentPostTV == null) {
        break missingId;
      }

      id = R.id.parentPostedImageIV;
      ImageView parentPostedImageIV = ViewBindings.findChildViewById(rootView, id);
      if (parentPostedImageIV == null) {
        break missingId;
      }

      id = R.id.parentReplyBtn;
      ImageButton parentReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (parentReplyBtn == null) {
        break missingId;
      }

      id = R.id.parentReplyCount;
      TextView parentReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (parentReplyCount == null) {
        break missingId;
      }

      id = R.id.parentUsernameTV;
      TextView parentUsernameTV = ViewBindings.findChildViewById(rootView, id);
      if (parentUsernameTV == null) {
        break missingId;
      }

      id = R.id.profileImageIV;
      CircleImageView profileImageIV = ViewBindings.findChildViewById(rootView, id);
      if (profileImageIV == null) {
        break missingId;
      }

      id = R.id.reactionFeedToolbar;
      Toolbar reactionFeedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reactionFeedToolbar == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // layout's root is some other type.
      return new ActivityStreamCommentsBinding((CoordinatorLayout) rootView, commentBtn,
          commentRecycleView, commentTF, comments, divider14, parentLikeBtn, parentLikeCount,
          parentPostDateTV, parentPostTV, parentPostedImageIV, parentReplyBtn, parentReplyCount,
          parentUsernameTV, profileImageIV, reactionFeedToolbar, relativeLayout2);
    }
    // Reached only through a break. getResourceName returns the qualified package:id/name form, so
    // for the example above the message ends in id/commentTF.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
