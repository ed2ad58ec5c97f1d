/*
 * Wraps the custom_dynamic_timer_view layout: a LinearLayout root holding a header with a title, a
 * clock icon and an expand/collapse icon, a check-in button, and two GridLayouts for time units.
 * inflate parses the layout and passes its root to bind, which looks up all seven children before
 * the private constructor runs, so a returned instance has no null field.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class CustomDynamicTimerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkInButton;

  @NonNull
  public final ImageView clockIcon;

  /**
   * An ImageView, not a button; this class sets no listeners or state on it.
   */
  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * smallTimeUnitsContainer and timeUnitsContainer are both GridLayout, so the constructor call in
   * bind must keep them in parameter order; swapping them would compile and bind each field to the
   * other grid.
   */
  @NonNull
  public final GridLayout smallTimeUnitsContainer;

  @NonNull
  public final GridLayout timeUnitsContainer;

  @NonNull
  public final TextView timerTitleTextView;

  /**
   * Stores the views as given; the only caller is bind.
   */
  private CustomDynamicTimerViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button checkInButton, @NonNull ImageView clockIcon,
      @NonNull ImageView expandCollapseIcon, @NonNull ConstraintLayout headerLayout,
      @NonNull GridLayout smallTimeUnitsContainer, @NonNull GridLayout timeUnitsContainer,
      @NonNull TextView timerTitleTextView) {
    this.rootView = rootView;
    this.checkInButton = checkInButton;
    this.clockIcon = clockIcon;
    this.expandCollapseIcon = expandCollapseIcon;
    this.headerLayout = headerLayout;
    this.smallTimeUnitsContainer = smallTimeUnitsContainer;
    this.timeUnitsContainer = timeUnitsContainer;
    this.timerTitleTextView = timerTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDynamicTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not resolved and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDynamicTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params and the addView
    // below attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dynamic_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDynamicTimerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.checkInButton;
      // The generic lookup casts to Button on assignment; a view of another class with this id
      // throws ClassCastException instead of reaching the missing-view path.
      Button checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.clockIcon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.expandCollapseIcon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.smallTimeUnitsContainer;
      GridLayout smallTimeUnitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallTimeUnitsContainer == null) {
        break missingId;
      }

      id = R.id.timeUnitsContainer;
      GridLayout timeUnitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeUnitsContainer == null) {
        break missingId;
      }

      id = R.id.timerTitleTextView;
      TextView timerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTitleTextView == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, since the cast fails with
      // ClassCastException otherwise.
      return new CustomDynamicTimerViewBinding((LinearLayout) rootView, checkInButton, clockIcon,
          expandCollapseIcon, headerLayout, smallTimeUnitsContainer, timeUnitsContainer,
          timerTitleTextView);
    }
    // Names the missing view, e.g. "com.mimevan.grounded:id/checkInButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
