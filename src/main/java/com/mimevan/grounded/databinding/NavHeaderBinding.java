/*
 * Binds nav_header, a ConstraintLayout root with one TextView child found by id. With a single
 * required child, bind checks it directly and throws at once when it is absent. Otherwise it
 * returns a binding whose navConstraint field is the root itself.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerImage;

  @NonNull
  public final ConstraintLayout navConstraint;

  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerImage,
      @NonNull ConstraintLayout navConstraint) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.navConstraint = navConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.headerImage;
    TextView headerImage = ViewBindings.findChildViewById(rootView, id);
    // Throws NullPointerException with the resource name of headerImage when that child is absent.
    if (headerImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Taken by cast from the root without a lookup, so navConstraint and getRoot() return the same
    // object.
    ConstraintLayout navConstraint = (ConstraintLayout) rootView;

    return new NavHeaderBinding((ConstraintLayout) rootView, headerImage, navConstraint);
  }
}
