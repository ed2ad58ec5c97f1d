/*
 * Binds the fifteen required children of the activity_feed_navigation layout to typed final
 * fields. inflate builds the tree and hands its root to bind. bind looks up each id in turn,
 * throws on the first one that is absent, and otherwise builds an instance whose getRoot returns
 * the CoordinatorLayout at the top of the tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityFeedNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and non-null once an instance exists, because bind throws before
   * construction if any of these ids is missing.
   */
  @NonNull
  public final TextView communityTitleId;

  @NonNull
  public final ImageView myPostsArrowIcon;

  /**
   * Typed as TextView rather than Button; click handling still works through setOnClickListener,
   * which TextView inherits from View.
   */
  @NonNull
  public final TextView myPostsBtn;

  @NonNull
  public final ImageView myPostsIV;

  /**
   * profileBtn is the only field typed as Button; its view must be a Button or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button profileBtn;

  @NonNull
  public final ImageView quitWeedCommunityArrowIcon;

  @NonNull
  public final TextView quitWeedCommunityBtn;

  @NonNull
  public final ImageView quitWeedCommunityIV;

  @NonNull
  public final ImageView tBreakCommunityArrowIcon;

  @NonNull
  public final TextView tBreakCommunityBtn;

  @NonNull
  public final ImageView tBreakCommunityIV;

  @NonNull
  public final ImageView timelineArrowIcon;

  @NonNull
  public final TextView timelineBtn;

  @NonNull
  public final ImageView timelineIV;

  /**
   * The AppCompat Toolbar; a view with this id of another Toolbar class makes bind fail with a
   * cast error.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind after every argument has been checked for null.
   */
  private ActivityFeedNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView communityTitleId, @NonNull ImageView myPostsArrowIcon,
      @NonNull TextView myPostsBtn, @NonNull ImageView myPostsIV, @NonNull Button profileBtn,
      @NonNull ImageView quitWeedCommunityArrowIcon, @NonNull TextView quitWeedCommunityBtn,
      @NonNull ImageView quitWeedCommunityIV, @NonNull ImageView tBreakCommunityArrowIcon,
      @NonNull TextView tBreakCommunityBtn, @NonNull ImageView tBreakCommunityIV,
      @NonNull ImageView timelineArrowIcon, @NonNull TextView timelineBtn,
      @NonNull ImageView timelineIV, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.communityTitleId = communityTitleId;
    this.myPostsArrowIcon = myPostsArrowIcon;
    this.myPostsBtn = myPostsBtn;
    this.myPostsIV = myPostsIV;
    this.profileBtn = profileBtn;
    this.quitWeedCommunityArrowIcon = quitWeedCommunityArrowIcon;
    this.quitWeedCommunityBtn = quitWeedCommunityBtn;
    this.quitWeedCommunityIV = quitWeedCommunityIV;
    this.tBreakCommunityArrowIcon = tBreakCommunityArrowIcon;
    this.tBreakCommunityBtn = tBreakCommunityBtn;
    this.tBreakCommunityIV = tBreakCommunityIV;
    this.timelineArrowIcon = timelineArrowIcon;
    this.timelineBtn = timelineBtn;
    this.timelineIV = timelineIV;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root on every call, typed as CoordinatorLayout so no cast is needed.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container LayoutParams and is not attached.
   */
  @NonNull
  public static ActivityFeedNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own top view; a non-null
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_feed_navigation, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws even though the view may already be
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block with id still holding the id that failed, which the code after
    // the block turns into the message.
    missingId: {
      // Ids are checked in field order, so when several are missing, only the first one in this
      // order is reported.
      id = R.id.communityTitleId;
      // Searches below rootView, not rootView itself; returns null when no descendant has this id,
      // and casts the result to TextView.
      TextView communityTitleId = ViewBindings.findChildViewById(rootView, id);
      if (communityTitleId == null) {
        break missingId;
      }

      id = R.id.myPostsArrowIcon;
      ImageView myPostsArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (myPostsArrowIcon == null) {
        break missingId;
      }

      id = R.id.myPostsBtn;
      TextView myPostsBtn = ViewBindings.findChildViewById(rootView, id);
      if (myPostsBtn == null) {
        break missingId;
      }

      id = R.id.myPostsIV;
      ImageView myPostsIV = ViewBindings.findChildViewById(rootView, id);
      if (myPostsIV == null) {
        break missingId;
      }

      id = R.id.profileBtn;
      Button profileBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileBtn == null) {
        break missingId;
      }

      id = R.id.quitWeedCommunityArrowIcon;
      ImageView quitWeedCommunityArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (quitWeedCommunityArrowIcon == null) {
        break missingId;
      }

      id = R.id.quitWeedCommunityBtn;
      TextView quitWeedCommunityBtn = ViewBindings.findChildViewById(rootView, id);
      if (quitWeedCommunityBtn == null) {
        break missingId;
      }

      id = R.id.quitWeedCommunityIV;
      ImageView quitWeedCommunityIV = ViewBindings.findChildViewById(rootView, id);
      if (quitWeedCommunityIV == null) {
        break missingId;
      }

      id = R.id.tBreakCommunityArrowIcon;
      ImageView tBreakCommunityArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (tBreakCommunityArrowIcon == null) {
        break missingId;
      }

      id = R.id.tBreakCommunityBtn;
      TextView tBreakCommunityBtn = ViewBindings.findChildViewById(rootView, id);
      if (tBreakCommunityBtn == null) {
        break missingId;
      }

      id = R.id.tBreakCommunityIV;
      ImageView tBreakCommunityIV = ViewBindings.findChildViewById(rootView, id);
      if (tBreakCommunityIV == null) {
        break missingId;
      }

      id = R.id.timelineArrowIcon;
      ImageView timelineArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineArrowIcon == null) {
        break missingId;
      }

      id = R.id.timelineBtn;
      TextView timelineBtn = ViewBindings.findChildViewById(rootView, id);
      if (timelineBtn == null) {
        break missingId;
      }

      id = R.id.timelineIV;
      ImageView timelineIV = ViewBindings.findChildViewById(rootView, id);
      if (timelineIV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the top of
      // activity_feed_navigation to be a CoordinatorLayout, and argument order must match the
      // constructor, since several views share a type.
      return new ActivityFeedNavigationBinding((CoordinatorLayout) rootView, communityTitleId,
          myPostsArrowIcon, myPostsBtn, myPostsIV, profileBtn, quitWeedCommunityArrowIcon,
          quitWeedCommunityBtn, quitWeedCommunityIV, tBreakCommunityArrowIcon, tBreakCommunityBtn,
          tBreakCommunityIV, timelineArrowIcon, timelineBtn, timelineIV, toolbar);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form and throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
