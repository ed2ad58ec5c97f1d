/*
 * Gives typed access to the activity_well_done layout: a CoordinatorLayout root holding two
 * images, a toolbar, a continue button and two text views. Both inflate overloads lead into bind,
 * which can also be called on a view tree built elsewhere. bind returns an instance only when all
 * six children are found, so every public field of a returned object is non-null.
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

public final class ActivityWellDoneBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot narrows its return type to CoordinatorLayout so callers need no
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView tipQuoteBubble;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button wellDoneContinueBtn;

  @NonNull
  public final TextView wellDoneQuote;

  @NonNull
  public final TextView wellDoneTip;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityWellDoneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView tipQuoteBubble,
      @NonNull Toolbar toolbar, @NonNull Button wellDoneContinueBtn,
      @NonNull TextView wellDoneQuote, @NonNull TextView wellDoneTip) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.tipQuoteBubble = tipQuoteBubble;
    this.toolbar = toolbar;
    this.wellDoneContinueBtn = wellDoneContinueBtn;
    this.wellDoneQuote = wellDoneQuote;
    this.wellDoneTip = wellDoneTip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWellDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWellDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so parent is used only to build layout
    // params for root; the add happens below instead. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_well_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWellDoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tipQuoteBubble;
      ImageView tipQuoteBubble = ViewBindings.findChildViewById(rootView, id);
      if (tipQuoteBubble == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wellDoneContinueBtn;
      Button wellDoneContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (wellDoneContinueBtn == null) {
        break missingId;
      }

      id = R.id.wellDoneQuote;
      TextView wellDoneQuote = ViewBindings.findChildViewById(rootView, id);
      if (wellDoneQuote == null) {
        break missingId;
      }

      id = R.id.wellDoneTip;
      TextView wellDoneTip = ViewBindings.findChildViewById(rootView, id);
      if (wellDoneTip == null) {
        break missingId;
      }

      // Assumes the layout's top element is a CoordinatorLayout; a root of any other class throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityWellDoneBinding((CoordinatorLayout) rootView, imageView2, tipQuoteBubble,
          toolbar, wellDoneContinueBtn, wellDoneQuote, wellDoneTip);
    }
    // Turns the int id into its resource name for the message, e.g.
    // "com.mimevan.grounded:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
