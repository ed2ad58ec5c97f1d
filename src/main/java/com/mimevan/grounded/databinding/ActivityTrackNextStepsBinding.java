/*
 * Wraps the activity_track_next_steps layout: a CoordinatorLayout root with two buttons, an image,
 * two text views and a toolbar, each reachable through a final public field. Callers either
 * inflate the layout through this class or pass an existing root to bind. Both paths end in the
 * same ordered per-id lookup, which fails fast with a NullPointerException naming the first absent
 * view.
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

public final class ActivityTrackNextStepsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button changeTrackDateBtn;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button keepTrackDateBtn;

  @NonNull
  public final TextView nextStepsOptionTV;

  @NonNull
  public final TextView nextStepsTrackQuote;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only through bind, so every field is known to be non-null once a binding exists.
   */
  private ActivityTrackNextStepsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button changeTrackDateBtn, @NonNull ImageView imageView2,
      @NonNull Button keepTrackDateBtn, @NonNull TextView nextStepsOptionTV,
      @NonNull TextView nextStepsTrackQuote, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changeTrackDateBtn = changeTrackDateBtn;
    this.imageView2 = imageView2;
    this.keepTrackDateBtn = keepTrackDateBtn;
    this.nextStepsOptionTV = nextStepsOptionTV;
    this.nextStepsTrackQuote = nextStepsTrackQuote;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackNextStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than the parent.
    // Attaching happens below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_track_next_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackNextStepsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out with id still set to that view's id. For example, if
    // changeTrackDateBtn and imageView2 are found but keepTrackDateBtn is not, the message names
    // keepTrackDateBtn and the remaining three ids are never searched.
    missingId: {
      id = R.id.changeTrackDateBtn;
      Button changeTrackDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeTrackDateBtn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.keepTrackDateBtn;
      Button keepTrackDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (keepTrackDateBtn == null) {
        break missingId;
      }

      id = R.id.nextStepsOptionTV;
      TextView nextStepsOptionTV = ViewBindings.findChildViewById(rootView, id);
      if (nextStepsOptionTV == null) {
        break missingId;
      }

      id = R.id.nextStepsTrackQuote;
      TextView nextStepsTrackQuote = ViewBindings.findChildViewById(rootView, id);
      if (nextStepsTrackQuote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTrackNextStepsBinding((CoordinatorLayout) rootView, changeTrackDateBtn,
          imageView2, keepTrackDateBtn, nextStepsOptionTV, nextStepsTrackQuote, toolbar);
    }
    // Resolves the int id to its package-qualified resource name, so the exception text identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
