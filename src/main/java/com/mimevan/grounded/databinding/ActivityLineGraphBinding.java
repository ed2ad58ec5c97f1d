/*
 * Holds typed references to the line graph screen's root ConstraintLayout, its LineChart, a
 * SegmentedGroup and two radio buttons. Either inflate overload parses the layout and passes the
 * root to bind. bind looks up the four children in order and either builds the object or throws,
 * naming the first id it could not find.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.mimevan.grounded.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * A view binding object for the {@link com.mimevan.grounded.R.layout.activity_line_graph} layout resource file.
 * Allows accessing the views in that layout resource using typesafe Java code.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityLineGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final SegmentedGroup graphOptions;

  @NonNull
  public final RadioButton intensityRB;

  @NonNull
  public final RadioButton urgeCountRB;

  /**
   * Reached only from bind, after all four views have been found, so no field is ever null.
   */
  private ActivityLineGraphBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull SegmentedGroup graphOptions, @NonNull RadioButton intensityRB,
      @NonNull RadioButton urgeCountRB) {
    this.rootView = rootView;
    this.chart = chart;
    this.graphOptions = graphOptions;
    this.intensityRB = intensityRB;
    this.urgeCountRB = urgeCountRB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLineGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLineGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root itself. A non-null
    // parent only supplies layout parameters, and any adding happens in the next step.
    View root = inflater.inflate(R.layout.activity_line_graph, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLineGraphBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On a failed lookup, id keeps the id just searched, and the code after the block turns it
    // into the exception message.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.graphOptions;
      SegmentedGroup graphOptions = ViewBindings.findChildViewById(rootView, id);
      if (graphOptions == null) {
        break missingId;
      }

      // The radio buttons are looked up by their own ids anywhere under the root, separately from
      // graphOptions. Nothing here checks that they sit inside that group.
      id = R.id.intensityRB;
      RadioButton intensityRB = ViewBindings.findChildViewById(rootView, id);
      if (intensityRB == null) {
        break missingId;
      }

      id = R.id.urgeCountRB;
      RadioButton urgeCountRB = ViewBindings.findChildViewById(rootView, id);
      if (urgeCountRB == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityLineGraphBinding((ConstraintLayout) rootView, chart, graphOptions,
          intensityRB, urgeCountRB);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
