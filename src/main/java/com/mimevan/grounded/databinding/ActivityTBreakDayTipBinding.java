/*
 * Binds the activity_t_break_day_tip layout, a CoordinatorLayout holding an app bar, a toolbar and
 * two text views, to final fields. Inflating hands the new root straight to bind. bind resolves
 * the four ids in a fixed order and either returns a complete binding or throws, naming the first
 * id it could not find.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mimevan.grounded.R;

public final class ActivityTBreakDayTipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView dayTipsTV;

  @NonNull
  public final TextView dayTitle;

  /**
   * The lookup is scoped to this binding's root, so this resolves only a toolbar inside this
   * layout, even if other layouts reuse the same id name.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityTBreakDayTipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView dayTipsTV, @NonNull TextView dayTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dayTipsTV = dayTipsTV;
    this.dayTitle = dayTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTBreakDayTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTBreakDayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the result is the layout root, not the parent.
    // Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_t_break_day_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTBreakDayTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result breaks out right after its id is assigned. If dayTitle is missing, id still
    // equals R.id.dayTitle when control reaches the throw.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dayTipsTV;
      TextView dayTipsTV = ViewBindings.findChildViewById(rootView, id);
      if (dayTipsTV == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all four views were found, so a wrong root type shows up as a
      // ClassCastException here rather than as a missing-view error.
      return new ActivityTBreakDayTipBinding((CoordinatorLayout) rootView, appBarLayout, dayTipsTV,
          dayTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
