/*
 * Binds the analysis-options screen: a CoordinatorLayout root with a title, a toolbar and four
 * CardViews, each paired with a TextView (coping, emotion, people, urge intensity). inflate loads
 * R.layout.activity_analysis_options, optionally attaches it, and delegates to bind. bind checks
 * the ten children in a fixed order and stops at the first absent one, so only the earliest gap is
 * reported. For example, a layout lacking both copingTriggerText and toolbar fails naming
 * copingTriggerText. Every field is final and non-null once constructed.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityAnalysisOptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView analysisOptionsTitle;

  @NonNull
  public final CardView copingTriggerBtn;

  @NonNull
  public final TextView copingTriggerText;

  @NonNull
  public final CardView emotionTriggerBtn;

  @NonNull
  public final TextView emotionTriggerText;

  @NonNull
  public final CardView peopleTriggerBtn;

  @NonNull
  public final TextView peopleTriggerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView urgeIntensityBtn;

  @NonNull
  public final TextView urgeIntensityText;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found under rootView.
   */
  private ActivityAnalysisOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView analysisOptionsTitle, @NonNull CardView copingTriggerBtn,
      @NonNull TextView copingTriggerText, @NonNull CardView emotionTriggerBtn,
      @NonNull TextView emotionTriggerText, @NonNull CardView peopleTriggerBtn,
      @NonNull TextView peopleTriggerText, @NonNull Toolbar toolbar,
      @NonNull CardView urgeIntensityBtn, @NonNull TextView urgeIntensityText) {
    this.rootView = rootView;
    this.analysisOptionsTitle = analysisOptionsTitle;
    this.copingTriggerBtn = copingTriggerBtn;
    this.copingTriggerText = copingTriggerText;
    this.emotionTriggerBtn = emotionTriggerBtn;
    this.emotionTriggerText = emotionTriggerText;
    this.peopleTriggerBtn = peopleTriggerBtn;
    this.peopleTriggerText = peopleTriggerText;
    this.toolbar = toolbar;
    this.urgeIntensityBtn = urgeIntensityBtn;
    this.urgeIntensityText = urgeIntensityText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Must stay false: with true, inflate would return parent instead of the layout root, and bind
    // would search the wrong view. parent here only provides layout params.
    View root = inflater.inflate(R.layout.activity_analysis_options, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisOptionsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below with id
    // still set to the failing ID.
    missingId: {
      id = R.id.analysisOptionsTitle;
      TextView analysisOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysisOptionsTitle == null) {
        break missingId;
      }

      id = R.id.copingTriggerBtn;
      CardView copingTriggerBtn = ViewBindings.findChildViewById(rootView, id);
      if (copingTriggerBtn == null) {
        break missingId;
      }

      id = R.id.copingTriggerText;
      TextView copingTriggerText = ViewBindings.findChildViewById(rootView, id);
      if (copingTriggerText == null) {
        break missingId;
      }

      id = R.id.emotionTriggerBtn;
      CardView emotionTriggerBtn = ViewBindings.findChildViewById(rootView, id);
      if (emotionTriggerBtn == null) {
        break missingId;
      }

      id = R.id.emotionTriggerText;
      TextView emotionTriggerText = ViewBindings.findChildViewById(rootView, id);
      if (emotionTriggerText == null) {
        break missingId;
      }

      id = R.id.peopleTriggerBtn;
      CardView peopleTriggerBtn = ViewBindings.findChildViewById(rootView, id);
      if (peopleTriggerBtn == null) {
        break missingId;
      }

      id = R.id.peopleTriggerText;
      TextView peopleTriggerText = ViewBindings.findChildViewById(rootView, id);
      if (peopleTriggerText == null) {
        break missingId;
      }

      // Checked after the four trigger pairs, so a missing toolbar is reported only when every
      // earlier view exists.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.urgeIntensityBtn;
      CardView urgeIntensityBtn = ViewBindings.findChildViewById(rootView, id);
      if (urgeIntensityBtn == null) {
        break missingId;
      }

      id = R.id.urgeIntensityText;
      TextView urgeIntensityText = ViewBindings.findChildViewById(rootView, id);
      if (urgeIntensityText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a CoordinatorLayout throws
      // ClassCastException here instead.
      return new ActivityAnalysisOptionsBinding((CoordinatorLayout) rootView, analysisOptionsTitle,
          copingTriggerBtn, copingTriggerText, emotionTriggerBtn, emotionTriggerText,
          peopleTriggerBtn, peopleTriggerText, toolbar, urgeIntensityBtn, urgeIntensityText);
    }
    // Resolves the failing numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
