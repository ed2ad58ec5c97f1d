/*
 * Wraps one inflated copy of the activity_usage_info layout, exposing its root CoordinatorLayout
 * and 21 required child views as final typed fields. Several fields use the app's own
 * CustomSegmentedControlView and DropdownView classes, so the layout must declare those classes
 * under the matching IDs. Both inflate overloads end in bind. bind checks the IDs one by one in a
 * fixed order and either returns a fully populated object or throws with the name of the first
 * missing ID. A returned instance therefore never holds a null view, and its fields are never
 * reassigned.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.CustomViews.CustomSegmentedControlView;
import com.mimevan.grounded.CustomViews.DropdownView;
import com.mimevan.grounded.R;

public final class ActivityUsageInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout, and the value getRoot returns. It is not
   * looked up by ID.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView currencySymbolTV;

  /**
   * Typed as the app's CustomSegmentedControlView. The layout must place that class, or a
   * subclass, under this ID, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomSegmentedControlView goalCustomSegmentedControl;

  @NonNull
  public final TextView gramsPerMthd;

  @NonNull
  public final EditText gramsPerUsage;

  @NonNull
  public final TextView measurementSymbolTV;

  /**
   * The androidx NestedScrollView, not android.widget.ScrollView. A plain ScrollView under this ID
   * would fail the cast in bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView pricePerDose;

  @NonNull
  public final EditText pricePerGram;

  @NonNull
  public final Button saveUsageInfoBtn;

  @NonNull
  public final CustomSegmentedControlView tBreakCustomSegmentedControl;

  @NonNull
  public final TableRow tBreakLengthGroupView;

  @NonNull
  public final TableLayout tableLayout3;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TableRow toolPerDayId;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomSegmentedControlView usageFrequencySegmentedControl;

  /**
   * Typed as the app's DropdownView, with the same class requirement as the segmented controls.
   */
  @NonNull
  public final DropdownView usageMethodDropdown;

  @NonNull
  public final TableRow usageMethodId;

  @NonNull
  public final EditText usagePerDay;

  @NonNull
  public final TextView usagePerDayLbl;

  @NonNull
  public final TableRow useFrequencyId;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Arguments are stored
   * unchanged in the same order as the fields.
   */
  private ActivityUsageInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView currencySymbolTV,
      @NonNull CustomSegmentedControlView goalCustomSegmentedControl,
      @NonNull TextView gramsPerMthd, @NonNull EditText gramsPerUsage,
      @NonNull TextView measurementSymbolTV, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView pricePerDose, @NonNull EditText pricePerGram,
      @NonNull Button saveUsageInfoBtn,
      @NonNull CustomSegmentedControlView tBreakCustomSegmentedControl,
      @NonNull TableRow tBreakLengthGroupView, @NonNull TableLayout tableLayout3,
      @NonNull TextView textView24, @NonNull TableRow toolPerDayId, @NonNull Toolbar toolbar,
      @NonNull CustomSegmentedControlView usageFrequencySegmentedControl,
      @NonNull DropdownView usageMethodDropdown, @NonNull TableRow usageMethodId,
      @NonNull EditText usagePerDay, @NonNull TextView usagePerDayLbl,
      @NonNull TableRow useFrequencyId) {
    this.rootView = rootView;
    this.currencySymbolTV = currencySymbolTV;
    this.goalCustomSegmentedControl = goalCustomSegmentedControl;
    this.gramsPerMthd = gramsPerMthd;
    this.gramsPerUsage = gramsPerUsage;
    this.measurementSymbolTV = measurementSymbolTV;
    this.nestedScrollView = nestedScrollView;
    this.pricePerDose = pricePerDose;
    this.pricePerGram = pricePerGram;
    this.saveUsageInfoBtn = saveUsageInfoBtn;
    this.tBreakCustomSegmentedControl = tBreakCustomSegmentedControl;
    this.tBreakLengthGroupView = tBreakLengthGroupView;
    this.tableLayout3 = tableLayout3;
    this.textView24 = textView24;
    this.toolPerDayId = toolPerDayId;
    this.toolbar = toolbar;
    this.usageFrequencySegmentedControl = usageFrequencySegmentedControl;
    this.usageMethodDropdown = usageMethodDropdown;
    this.usageMethodId = usageMethodId;
    this.usagePerDay = usagePerDay;
    this.usagePerDayLbl = usagePerDayLbl;
    this.useFrequencyId = useFrequencyId;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout_ attributes get no
   * LayoutParams.
   */
  @NonNull
  public static ActivityUsageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself and
    // parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_usage_info, parent, false);
    // Attaching is done by hand after inflation. parent must then be non-null, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup failures throw from bind, after root may already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUsageInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID still in `id`.
    int id;
    // Each failed lookup leaves the labeled block early. Normal flow exits by the return at its
    // end, so the error path below is reached only through a break.
    missingId: {
      // The checks run in this order, so if both currencySymbolTV and useFrequencyId are missing,
      // only currencySymbolTV is reported.
      id = R.id.currencySymbolTV;
      // The generic result of findChildViewById is cast to the declared type on assignment. A view
      // of another class under this ID throws ClassCastException rather than reaching the break.
      TextView currencySymbolTV = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolTV == null) {
        break missingId;
      }

      id = R.id.goalCustomSegmentedControl;
      CustomSegmentedControlView goalCustomSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (goalCustomSegmentedControl == null) {
        break missingId;
      }

      id = R.id.gramsPerMthd;
      TextView gramsPerMthd = ViewBindings.findChildViewById(rootView, id);
      if (gramsPerMthd == null) {
        break missingId;
      }

      id = R.id.gramsPerUsage;
      EditText gramsPerUsage = ViewBindings.findChildViewById(rootView, id);
      if (gramsPerUsage == null) {
        break missingId;
      }

      id = R.id.measurementSymbolTV;
      TextView measurementSymbolTV = ViewBindings.findChildViewById(rootView, id);
      if (measurementSymbolTV == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pricePerDose;
      TextView pricePerDose = ViewBindings.findChildViewById(rootView, id);
      if (pricePerDose == null) {
        break missingId;
      }

      id = R.id.pricePerGram;
      EditText pricePerGram = ViewBindings.findChildViewById(rootView, id);
      if (pricePerGram == null) {
        break missingId;
      }

      id = R.id.saveUsageInfoBtn;
      Button saveUsageInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveUsageInfoBtn == null) {
        break missingId;
      }

      id = R.id.tBreakCustomSegmentedControl;
      CustomSegmentedControlView tBreakCustomSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (tBreakCustomSegmentedControl == null) {
        break missingId;
      }

      id = R.id.tBreakLengthGroupView;
      TableRow tBreakLengthGroupView = ViewBindings.findChildViewById(rootView, id);
      if (tBreakLengthGroupView == null) {
        break missingId;
      }

      id = R.id.tableLayout3;
      TableLayout tableLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout3 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.toolPerDayId;
      TableRow toolPerDayId = ViewBindings.findChildViewById(rootView, id);
      if (toolPerDayId == null) {
        break missingId;
      }

      // R.id.toolbar is an ID name also bound by the trigger-info binding. The search is limited
      // to this rootView, so only this layout's toolbar is found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usageFrequencySegmentedControl;
      CustomSegmentedControlView usageFrequencySegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (usageFrequencySegmentedControl == null) {
        break missingId;
      }

      id = R.id.usageMethodDropdown;
      DropdownView usageMethodDropdown = ViewBindings.findChildViewById(rootView, id);
      if (usageMethodDropdown == null) {
        break missingId;
      }

      id = R.id.usageMethodId;
      TableRow usageMethodId = ViewBindings.findChildViewById(rootView, id);
      if (usageMethodId == null) {
        break missingId;
      }

      id = R.id.usagePerDay;
      EditText usagePerDay = ViewBindings.findChildViewById(rootView, id);
      if (usagePerDay == null) {
        break missingId;
      }

      id = R.id.usagePerDayLbl;
      TextView usagePerDayLbl = ViewBindings.findChildViewById(rootView, id);
      if (usagePerDayLbl == null) {
        break missingId;
      }

      id = R.id.useFrequencyId;
      TableRow useFrequencyId = ViewBindings.findChildViewById(rootView, id);
      if (useFrequencyId == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all 21 children were found, and throws
      // ClassCastException if the root is another type.
      return new ActivityUsageInfoBinding((CoordinatorLayout) rootView, currencySymbolTV,
          goalCustomSegmentedControl, gramsPerMthd, gramsPerUsage, measurementSymbolTV,
          nestedScrollView, pricePerDose, pricePerGram, saveUsageInfoBtn,
          tBreakCustomSegmentedControl, tBreakLengthGroupView, tableLayout3, textView24,
          toolPerDayId, toolbar, usageFrequencySegmentedControl, usageMethodDropdown, usageMethodId,
          usagePerDay, usagePerDayLbl, useFrequencyId);
    }
    // Resolves the ID left by the failed lookup into its package:type/name form for the message,
    // e.g. com.mimevan.grounded:id/pricePerGram.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to handle it. The message names the single ID that
    // stopped the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
