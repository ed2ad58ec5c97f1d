/*
 * Wraps the custom_dynamic_stats_timer_view layout, a LinearLayout root with a header
 * ConstraintLayout and a GridLayout of time units. inflate parses the layout and hands its root to
 * bind, which builds the object only once both children are found.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class CustomDynamicStatsTimerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout statsHeaderLayout;

  /**
   * A GridLayout container that this object only holds; nothing in this class adds views to it.
   */
  @NonNull
  public final GridLayout statsTimeUnitsContainer;

  private CustomDynamicStatsTimerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout statsHeaderLayout,
      @NonNull GridLayout statsTimeUnitsContainer) {
    this.rootView = rootView;
    this.statsHeaderLayout = statsHeaderLayout;
    this.statsTimeUnitsContainer = statsTimeUnitsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDynamicStatsTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and its layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDynamicStatsTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the attach is done below by addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dynamic_stats_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDynamicStatsTimerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.statsHeaderLayout;
      ConstraintLayout statsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsHeaderLayout == null) {
        break missingId;
      }

      id = R.id.statsTimeUnitsContainer;
      GridLayout statsTimeUnitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsTimeUnitsContainer == null) {
        break missingId;
      }

      return new CustomDynamicStatsTimerViewBinding((LinearLayout) rootView, statsHeaderLayout,
          statsTimeUnitsContainer);
    }
    // Reached only after a break; with statsHeaderLayout present but the grid missing, id is
    // R.id.statsTimeUnitsContainer and that name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
