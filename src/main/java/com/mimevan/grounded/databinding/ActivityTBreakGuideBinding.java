/*
 * Exposes the twelve views of the activity_t_break_guide layout as final fields on one object.
 * They include a progress bar, percentage and time labels, two rows each paired with an arrow
 * icon, and a toolbar. inflate builds the layout and delegates to bind. bind looks up each id
 * under the given root in declaration order and constructs the binding only when all twelve exist.
 * If a view is missing from the layout, bind throws at runtime naming that view, rather than
 * leaving a null field for later code.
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

public final class ActivityTBreakGuideBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView dayTipArrowIcon;

  @NonNull
  public final LinearLayout dayTipRow;

  @NonNull
  public final TextView dayTipTitle;

  @NonNull
  public final TextView dayTitle;

  @NonNull
  public final TextView journeyPercentageLbl;

  @NonNull
  public final ImageView partIcon;

  @NonNull
  public final TextView tBreakOverview;

  @NonNull
  public final ImageView tBreakOverviewArrowIcon;

  @NonNull
  public final LinearLayout tBreakOverviewRow;

  @NonNull
  public final ProgressBar tBreakProgressBar;

  @NonNull
  public final TextView timeLeftLbl;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTBreakGuideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView dayTipArrowIcon, @NonNull LinearLayout dayTipRow,
      @NonNull TextView dayTipTitle, @NonNull TextView dayTitle,
      @NonNull TextView journeyPercentageLbl, @NonNull ImageView partIcon,
      @NonNull TextView tBreakOverview, @NonNull ImageView tBreakOverviewArrowIcon,
      @NonNull LinearLayout tBreakOverviewRow, @NonNull ProgressBar tBreakProgressBar,
      @NonNull TextView timeLeftLbl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dayTipArrowIcon = dayTipArrowIcon;
    this.dayTipRow = dayTipRow;
    this.dayTipTitle = dayTipTitle;
    this.dayTitle = dayTitle;
    this.journeyPercentageLbl = journeyPercentageLbl;
    this.partIcon = partIcon;
    this.tBreakOverview = tBreakOverview;
    this.tBreakOverviewArrowIcon = tBreakOverviewArrowIcon;
    this.tBreakOverviewRow = tBreakOverviewRow;
    this.tBreakProgressBar = tBreakProgressBar;
    this.timeLeftLbl = timeLeftLbl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTBreakGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTBreakGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind requires. The
    // optional attach is done separately and assumes parent is non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_t_break_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTBreakGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field order, and each assigns id before searching. For example, if the first
    // five views exist but partIcon does not, id is R.id.partIcon at the break and the exception
    // names it. Later views such as tBreakOverviewRow and toolbar are then never looked up.
    missingId: {
      id = R.id.dayTipArrowIcon;
      ImageView dayTipArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayTipArrowIcon == null) {
        break missingId;
      }

      id = R.id.dayTipRow;
      LinearLayout dayTipRow = ViewBindings.findChildViewById(rootView, id);
      if (dayTipRow == null) {
        break missingId;
      }

      id = R.id.dayTipTitle;
      TextView dayTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTipTitle == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.journeyPercentageLbl;
      TextView journeyPercentageLbl = ViewBindings.findChildViewById(rootView, id);
      if (journeyPercentageLbl == null) {
        break missingId;
      }

      id = R.id.partIcon;
      ImageView partIcon = ViewBindings.findChildViewById(rootView, id);
      if (partIcon == null) {
        break missingId;
      }

      id = R.id.tBreakOverview;
      TextView tBreakOverview = ViewBindings.findChildViewById(rootView, id);
      if (tBreakOverview == null) {
        break missingId;
      }

      id = R.id.tBreakOverviewArrowIcon;
      ImageView tBreakOverviewArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (tBreakOverviewArrowIcon == null) {
        break missingId;
      }

      id = R.id.tBreakOverviewRow;
      LinearLayout tBreakOverviewRow = ViewBindings.findChildViewById(rootView, id);
      if (tBreakOverviewRow == null) {
        break missingId;
      }

      id = R.id.tBreakProgressBar;
      ProgressBar tBreakProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tBreakProgressBar == null) {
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

      // All twelve views are non-null at this point; the CoordinatorLayout cast of the root is the
      // last step that can fail.
      return new ActivityTBreakGuideBinding((CoordinatorLayout) rootView, dayTipArrowIcon, dayTipRow,
          dayTipTitle, dayTitle, journeyPercentageLbl, partIcon, tBreakOverview,
          tBreakOverviewArrowIcon, tBreakOverviewRow, tBreakProgressBar, timeLeftLbl, toolbar);
    }
    // id holds a real view id here, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
