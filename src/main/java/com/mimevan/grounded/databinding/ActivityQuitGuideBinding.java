/*
 * Binds the activity_quit_guide layout, which holds a progress bar, percentage and time labels,
 * two rows of tappable-looking arrow icons and titles, and a toolbar: twelve views in all, plus
 * the root. inflate creates the tree from the layout and bind pulls each view out by id. bind
 * builds the holder only when all twelve lookups succeed and otherwise throws, naming the first id
 * it could not find. Since every field is final and non-null, code that holds an instance can use
 * any of these views without null checks.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityQuitGuideBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it holds the same instance that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView journeyPercentageLbl;

  /**
   * Typed as the framework ProgressBar, so the view under phaseProgressBar must be that class or
   * extend it.
   */
  @NonNull
  public final ProgressBar phaseProgressBar;

  @NonNull
  public final ImageView phaseTipArrowIcon;

  /**
   * Typed as a LinearLayout, like quitOverviewRow, so changing either row's container class in the
   * layout breaks the assignment in bind.
   */
  @NonNull
  public final LinearLayout phaseTipRow;

  @NonNull
  public final TextView phaseTipTitle;

  @NonNull
  public final TextView phaseTitle;

  @NonNull
  public final TextView quitOverview;

  @NonNull
  public final ImageView quitOverviewArrowIcon;

  @NonNull
  public final LinearLayout quitOverviewRow;

  @NonNull
  public final TextView timeLeftLbl;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Twelve positional view arguments follow the root, many of the same type; for example, swapping
   * phaseTipTitle and phaseTitle would compile but bind the wrong TextViews.
   */
  private ActivityQuitGuideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView6, @NonNull TextView journeyPercentageLbl,
      @NonNull ProgressBar phaseProgressBar, @NonNull ImageView phaseTipArrowIcon,
      @NonNull LinearLayout phaseTipRow, @NonNull TextView phaseTipTitle,
      @NonNull TextView phaseTitle, @NonNull TextView quitOverview,
      @NonNull ImageView quitOverviewArrowIcon, @NonNull LinearLayout quitOverviewRow,
      @NonNull TextView timeLeftLbl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.journeyPercentageLbl = journeyPercentageLbl;
    this.phaseProgressBar = phaseProgressBar;
    this.phaseTipArrowIcon = phaseTipArrowIcon;
    this.phaseTipRow = phaseTipRow;
    this.phaseTipTitle = phaseTipTitle;
    this.phaseTitle = phaseTitle;
    this.quitOverview = quitOverview;
    this.quitOverviewArrowIcon = quitOverviewArrowIcon;
    this.quitOverviewRow = quitOverviewRow;
    this.timeLeftLbl = timeLeftLbl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuitGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuitGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind, not the parent.
    View root = inflater.inflate(R.layout.activity_quit_guide, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuitGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order; in the worst case all twelve succeed before the constructor is
    // called.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.journeyPercentageLbl;
      TextView journeyPercentageLbl = ViewBindings.findChildViewById(rootView, id);
      if (journeyPercentageLbl == null) {
        break missingId;
      }

      id = R.id.phaseProgressBar;
      // The view found under this id is cast to ProgressBar when it is assigned; a different class
      // throws ClassCastException.
      ProgressBar phaseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (phaseProgressBar == null) {
        break missingId;
      }

      id = R.id.phaseTipArrowIcon;
      ImageView phaseTipArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (phaseTipArrowIcon == null) {
        break missingId;
      }

      id = R.id.phaseTipRow;
      LinearLayout phaseTipRow = ViewBindings.findChildViewById(rootView, id);
      if (phaseTipRow == null) {
        break missingId;
      }

      id = R.id.phaseTipTitle;
      TextView phaseTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (phaseTipTitle == null) {
        break missingId;
      }

      id = R.id.phaseTitle;
      TextView phaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (phaseTitle == null) {
        break missingId;
      }

      id = R.id.quitOverview;
      TextView quitOverview = ViewBindings.findChildViewById(rootView, id);
      if (quitOverview == null) {
        break missingId;
      }

      id = R.id.quitOverviewArrowIcon;
      ImageView quitOverviewArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (quitOverviewArrowIcon == null) {
        break missingId;
      }

      id = R.id.quitOverviewRow;
      LinearLayout quitOverviewRow = ViewBindings.findChildViewById(rootView, id);
      if (quitOverviewRow == null) {
        break missingId;
      }

      id = R.id.timeLeftLbl;
      TextView timeLeftLbl = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftLbl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; the cast requires the layout root to
      // be a CoordinatorLayout.
      return new ActivityQuitGuideBinding((CoordinatorLayout) rootView, imageView6,
          journeyPercentageLbl, phaseProgressBar, phaseTipArrowIcon, phaseTipRow, phaseTipTitle,
          phaseTitle, quitOverview, quitOverviewArrowIcon, quitOverviewRow, timeLeftLbl, toolbar);
    }
    // For a layout lacking timeLeftLbl, the first ten lookups pass, the eleventh breaks out, and
    // the name ending id/timeLeftLbl is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
