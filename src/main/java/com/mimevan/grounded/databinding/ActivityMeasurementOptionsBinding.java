/*
 * Binds the measurement options screen: a CoordinatorLayout root holding a DropdownView, a
 * CustomSegmentedControlView, a save Button, a TextView and a Toolbar. Either inflate overload
 * inflates without letting the inflater attach, adds the root to the parent when asked, and then
 * calls bind. bind finds the five children in a fixed order and throws with the first id it cannot
 * find, so a returned object always holds all five.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.CustomViews.CustomSegmentedControlView;
import com.mimevan.grounded.CustomViews.DropdownView;
import com.mimevan.grounded.R;

/**
 * A view binding object for the {@link com.mimevan.grounded.R.layout.activity_measurement_options} layout resource file.
 * Allows accessing the views in that layout resource using typesafe Java code.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityMeasurementOptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * App-defined view types are found by id the same way as the platform widgets.
   */
  @NonNull
  public final DropdownView currencyDropdown;

  @NonNull
  public final CustomSegmentedControlView customSegmentedControl;

  @NonNull
  public final Button saveMeasurementOptionsBtn;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after all five views have been found.
   */
  private ActivityMeasurementOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DropdownView currencyDropdown,
      @NonNull CustomSegmentedControlView customSegmentedControl,
      @NonNull Button saveMeasurementOptionsBtn, @NonNull TextView textView15,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.currencyDropdown = currencyDropdown;
    this.customSegmentedControl = customSegmentedControl;
    this.saveMeasurementOptionsBtn = saveMeasurementOptionsBtn;
    this.textView15 = textView15;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasurementOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasurementOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Passing parent only lets the
    // inflater size that root for the container.
    View root = inflater.inflate(R.layout.activity_measurement_options, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasurementOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id holding the id just searched, which the code after the block reports.
    missingId: {
      id = R.id.currencyDropdown;
      DropdownView currencyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (currencyDropdown == null) {
        break missingId;
      }

      id = R.id.customSegmentedControl;
      // Only the id decides which view is found. The declared type just receives the result.
      CustomSegmentedControlView customSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (customSegmentedControl == null) {
        break missingId;
      }

      id = R.id.saveMeasurementOptionsBtn;
      Button saveMeasurementOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveMeasurementOptionsBtn == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout. Arguments follow the
      // constructor's order.
      return new ActivityMeasurementOptionsBinding((CoordinatorLayout) rootView, currencyDropdown,
          customSegmentedControl, saveMeasurementOptionsBtn, textView15, toolbar);
    }
    // getResourceName turns the id into its full resource name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
