/*
 * Wraps the view tree of the activity_next_steps layout in an object that holds typed references
 * to its root and nine named views inside it, so callers avoid repeated id lookups. Callers either
 * go through inflate, which builds the tree and passes it to bind, or call bind on a tree they
 * already hold. bind looks the views up one after another and then either builds the holder
 * through the private constructor or throws on the first view it cannot find. All fields are
 * final, so an instance keeps the same view references for its whole life.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityNextStepsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button changeDateBtn;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button keepDateBtn;

  @NonNull
  public final TextView nextStepsQuote;

  @NonNull
  public final TextView nextStepsTitle;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityNextStepsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Button changeDateBtn,
      @NonNull ScrollView contentScrollView, @NonNull ImageView imageView2,
      @NonNull Button keepDateBtn, @NonNull TextView nextStepsQuote,
      @NonNull TextView nextStepsTitle, @NonNull TextView textView17, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.changeDateBtn = changeDateBtn;
    this.contentScrollView = contentScrollView;
    this.imageView2 = imageView2;
    this.keepDateBtn = keepDateBtn;
    this.nextStepsQuote = nextStepsQuote;
    this.nextStepsTitle = nextStepsTitle;
    this.textView17 = textView17;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNextStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs, while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_next_steps, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNextStepsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still set to that view's id; the return inside
    // runs only when all nine views are found.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.changeDateBtn;
      Button changeDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeDateBtn == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.keepDateBtn;
      Button keepDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (keepDateBtn == null) {
        break missingId;
      }

      id = R.id.nextStepsQuote;
      TextView nextStepsQuote = ViewBindings.findChildViewById(rootView, id);
      if (nextStepsQuote == null) {
        break missingId;
      }

      id = R.id.nextStepsTitle;
      TextView nextStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextStepsTitle == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityNextStepsBinding((CoordinatorLayout) rootView, buttonLayout, changeDateBtn,
          contentScrollView, imageView2, keepDateBtn, nextStepsQuote, nextStepsTitle, textView17,
          toolbar);
    }
    // If keepDateBtn is absent, the four earlier lookups succeed, the fifth breaks out, and the
    // message ends with the resource name id/keepDateBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
