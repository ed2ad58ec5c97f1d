/*
 * Holds typed references to the achievement screen's views: the CoordinatorLayout root, one image,
 * two text views and a toolbar. Both inflate overloads build the tree from
 * R.layout.activity_achievement and pass it to bind. bind finds each child by ID and builds the
 * holder, and it can also be called on a tree inflated elsewhere. Every field is final and set
 * once in the private constructor, so an instance always points into the single tree it was bound
 * from.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityAchievementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView achievementImage;

  @NonNull
  public final TextView daysGrounded;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAchievementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView achievementImage, @NonNull TextView daysGrounded,
      @NonNull TextView textView18, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.achievementImage = achievementImage;
    this.daysGrounded = daysGrounded;
    this.textView18 = textView18;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params until
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own root rather than parent,
    // which bind needs. A given parent only supplies layout params here, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_achievement, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.achievementImage;
      ImageView achievementImage = ViewBindings.findChildViewById(rootView, id);
      if (achievementImage == null) {
        break missingId;
      }

      id = R.id.daysGrounded;
      TextView daysGrounded = ViewBindings.findChildViewById(rootView, id);
      if (daysGrounded == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root itself must be a CoordinatorLayout,
      // or this cast throws ClassCastException.
      return new ActivityAchievementBinding((CoordinatorLayout) rootView, achievementImage,
          daysGrounded, textView18, toolbar);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
