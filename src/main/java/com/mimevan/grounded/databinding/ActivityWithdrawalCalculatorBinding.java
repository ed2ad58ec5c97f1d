/*
 * Gives typed access to the activity_withdrawal_calculator layout: a LinearLayout root holding a
 * title, a toolbar, two date pickers, four segmented controls, an info button, a save button and
 * an inner LinearLayout. inflate parses the layout and hands its root to bind, and bind can also
 * wrap a view tree already built. bind looks up all eleven children by id and only then calls the
 * private constructor, so a returned object never has a null field. The pickers and segmented
 * controls are the app's own view classes, which this object only holds references to.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.CustomViews.CustomDatePickerView;
import com.mimevan.grounded.CustomViews.CustomSegmentedControlView;
import com.mimevan.grounded.R;

public final class ActivityWithdrawalCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both date pickers share the CustomDatePickerView class; their ids, not their types, tell them
   * apart.
   */
  @NonNull
  public final CustomDatePickerView birthdayDatePicker;

  /**
   * Four fields share the CustomSegmentedControlView type, so the constructor call in bind must
   * list them in parameter order; swapping two would still compile.
   */
  @NonNull
  public final CustomSegmentedControlView concurrentSubstanceCustomSegmentedControl;

  @NonNull
  public final CustomSegmentedControlView existingMedicalConditionsCustomSegmentedControl;

  @NonNull
  public final CustomDatePickerView firstUsedDatePicker;

  @NonNull
  public final CustomSegmentedControlView genderCustomSegmentedControl;

  @NonNull
  public final Button infoExplanationBtn;

  @NonNull
  public final CustomSegmentedControlView mentalHealthCustomSegmentedControl;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A LinearLayout inside the root, distinct from rootView even though both have the same class.
   */
  @NonNull
  public final LinearLayout userDataBackground;

  @NonNull
  public final TextView withdrawalCalculatorTitle;

  private ActivityWithdrawalCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDatePickerView birthdayDatePicker,
      @NonNull CustomSegmentedControlView concurrentSubstanceCustomSegmentedControl,
      @NonNull CustomSegmentedControlView existingMedicalConditionsCustomSegmentedControl,
      @NonNull CustomDatePickerView firstUsedDatePicker,
      @NonNull CustomSegmentedControlView genderCustomSegmentedControl,
      @NonNull Button infoExplanationBtn,
      @NonNull CustomSegmentedControlView mentalHealthCustomSegmentedControl,
      @NonNull Button saveBtn, @NonNull Toolbar toolbar, @NonNull LinearLayout userDataBackground,
      @NonNull TextView withdrawalCalculatorTitle) {
    this.rootView = rootView;
    this.birthdayDatePicker = birthdayDatePicker;
    this.concurrentSubstanceCustomSegmentedControl = concurrentSubstanceCustomSegmentedControl;
    this.existingMedicalConditionsCustomSegmentedControl = existingMedicalConditionsCustomSegmentedControl;
    this.firstUsedDatePicker = firstUsedDatePicker;
    this.genderCustomSegmentedControl = genderCustomSegmentedControl;
    this.infoExplanationBtn = infoExplanationBtn;
    this.mentalHealthCustomSegmentedControl = mentalHealthCustomSegmentedControl;
    this.saveBtn = saveBtn;
    this.toolbar = toolbar;
    this.userDataBackground = userDataBackground;
    this.withdrawalCalculatorTitle = withdrawalCalculatorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not resolved against a container and the
   * result is left unattached.
   */
  @NonNull
  public static ActivityWithdrawalCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that parent only supplies layout params; the
    // conditional addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdrawal_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalCalculatorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.birthdayDatePicker;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class at this id throws ClassCastException rather than taking the
      // missing-view path.
      CustomDatePickerView birthdayDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (birthdayDatePicker == null) {
        break missingId;
      }

      id = R.id.concurrentSubstanceCustomSegmentedControl;
      CustomSegmentedControlView concurrentSubstanceCustomSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (concurrentSubstanceCustomSegmentedControl == null) {
        break missingId;
      }

      id = R.id.existingMedicalConditionsCustomSegmentedControl;
      CustomSegmentedControlView existingMedicalConditionsCustomSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (existingMedicalConditionsCustomSegmentedControl == null) {
        break missingId;
      }

      id = R.id.firstUsedDatePicker;
      CustomDatePickerView firstUsedDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (firstUsedDatePicker == null) {
        break missingId;
      }

      id = R.id.genderCustomSegmentedControl;
      CustomSegmentedControlView genderCustomSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (genderCustomSegmentedControl == null) {
        break missingId;
      }

      id = R.id.infoExplanationBtn;
      Button infoExplanationBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoExplanationBtn == null) {
        break missingId;
      }

      id = R.id.mentalHealthCustomSegmentedControl;
      CustomSegmentedControlView mentalHealthCustomSegmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (mentalHealthCustomSegmentedControl == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // R.id.toolbar is one resource constant shared with other layouts such as
      // activity_well_done; the lookup stays within rootView, so the match is the toolbar of this
      // layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userDataBackground;
      LinearLayout userDataBackground = ViewBindings.findChildViewById(rootView, id);
      if (userDataBackground == null) {
        break missingId;
      }

      id = R.id.withdrawalCalculatorTitle;
      TextView withdrawalCalculatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalCalculatorTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top element is one; any other class
      // throws ClassCastException.
      return new ActivityWithdrawalCalculatorBinding((LinearLayout) rootView, birthdayDatePicker,
          concurrentSubstanceCustomSegmentedControl, existingMedicalConditionsCustomSegmentedControl,
          firstUsedDatePicker, genderCustomSegmentedControl, infoExplanationBtn,
          mentalHealthCustomSegmentedControl, saveBtn, toolbar, userDataBackground,
          withdrawalCalculatorTitle);
    }
    // Only reached after a break, so id holds the missing view's id. getResourceName gives e.g.
    // "com.mimevan.grounded:id/saveBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the resource name, so a caller
    // handling a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
