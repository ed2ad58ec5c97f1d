/*
 * Inflates or wraps the fragment_stats layout and exposes sixteen of its views as typed final
 * fields: eleven TextViews, three ImageViews, a CustomDynamicStatsTimerView, and the
 * RelativeLayout root under a second name. Both inflate overloads hand the new root to bind, which
 * looks children up one ID at a time and stops at the first one absent, throwing a
 * NullPointerException with that ID's resource name. The constructor is called only after all
 * fifteen lookups succeed, so every field of a returned binding is non-null.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.CustomViews.CustomDynamicStatsTimerView;
import com.mimevan.grounded.R;

public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avoided;

  @NonNull
  public final TextView gramsAvoidedTextView;

  @NonNull
  public final TextView gramsNotSmoked;

  @NonNull
  public final ImageView icTimer;

  @NonNull
  public final ImageView imageViewMoney;

  @NonNull
  public final ImageView imageViewProgress;

  @NonNull
  public final TextView moneySavedTextView;

  @NonNull
  public final TextView moneySpentTextView;

  @NonNull
  public final TextView savedTV;

  @NonNull
  public final TextView spentTV;

  /**
   * This is the same object as rootView, not a child; bind assigns it from the root without a
   * lookup.
   */
  @NonNull
  public final RelativeLayout statsFragment;

  /**
   * If the layout declares a different view class under this ID, the assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomDynamicStatsTimerView statsTimeUnitsContainer;

  @NonNull
  public final TextView substanceNotSmokedTextView;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewProgress;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so the non-null
   * annotations on the parameters hold.
   */
  private FragmentStatsBinding(@NonNull RelativeLayout rootView, @NonNull TextView avoided,
      @NonNull TextView gramsAvoidedTextView, @NonNull TextView gramsNotSmoked,
      @NonNull ImageView icTimer, @NonNull ImageView imageViewMoney,
      @NonNull ImageView imageViewProgress, @NonNull TextView moneySavedTextView,
      @NonNull TextView moneySpentTextView, @NonNull TextView savedTV, @NonNull TextView spentTV,
      @NonNull RelativeLayout statsFragment,
      @NonNull CustomDynamicStatsTimerView statsTimeUnitsContainer,
      @NonNull TextView substanceNotSmokedTextView, @NonNull TextView textView29,
      @NonNull TextView textView8, @NonNull TextView textViewProgress) {
    this.rootView = rootView;
    this.avoided = avoided;
    this.gramsAvoidedTextView = gramsAvoidedTextView;
    this.gramsNotSmoked = gramsNotSmoked;
    this.icTimer = icTimer;
    this.imageViewMoney = imageViewMoney;
    this.imageViewProgress = imageViewProgress;
    this.moneySavedTextView = moneySavedTextView;
    this.moneySpentTextView = moneySpentTextView;
    this.savedTV = savedTV;
    this.spentTV = spentTV;
    this.statsFragment = statsFragment;
    this.statsTimeUnitsContainer = statsTimeUnitsContainer;
    this.substanceNotSmokedTextView = substanceNotSmokedTextView;
    this.textView29 = textView29;
    this.textView8 = textView8;
    this.textViewProgress = textViewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the RelativeLayout root itself comes back for bind;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the only exit on failure: each break leaves id pointing at the view
    // just searched for, and the error message after the block uses it.
    missingId: {
      id = R.id.avoided;
      TextView avoided = ViewBindings.findChildViewById(rootView, id);
      if (avoided == null) {
        break missingId;
      }

      id = R.id.gramsAvoidedTextView;
      TextView gramsAvoidedTextView = ViewBindings.findChildViewById(rootView, id);
      if (gramsAvoidedTextView == null) {
        break missingId;
      }

      id = R.id.gramsNotSmoked;
      TextView gramsNotSmoked = ViewBindings.findChildViewById(rootView, id);
      if (gramsNotSmoked == null) {
        break missingId;
      }

      // The snake_case layout ID ic_timer maps to the camelCase field icTimer.
      id = R.id.ic_timer;
      ImageView icTimer = ViewBindings.findChildViewById(rootView, id);
      if (icTimer == null) {
        break missingId;
      }

      id = R.id.imageViewMoney;
      ImageView imageViewMoney = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoney == null) {
        break missingId;
      }

      id = R.id.imageViewProgress;
      ImageView imageViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProgress == null) {
        break missingId;
      }

      id = R.id.moneySavedTextView;
      TextView moneySavedTextView = ViewBindings.findChildViewById(rootView, id);
      if (moneySavedTextView == null) {
        break missingId;
      }

      id = R.id.moneySpentTextView;
      TextView moneySpentTextView = ViewBindings.findChildViewById(rootView, id);
      if (moneySpentTextView == null) {
        break missingId;
      }

      id = R.id.savedTV;
      TextView savedTV = ViewBindings.findChildViewById(rootView, id);
      if (savedTV == null) {
        break missingId;
      }

      id = R.id.spentTV;
      TextView spentTV = ViewBindings.findChildViewById(rootView, id);
      if (spentTV == null) {
        break missingId;
      }

      // No lookup is made here: the field is simply the root view cast to RelativeLayout, so it
      // cannot be missing, and a root of another type throws ClassCastException at this point
      // rather than the missing-view error.
      RelativeLayout statsFragment = (RelativeLayout) rootView;

      id = R.id.statsTimeUnitsContainer;
      CustomDynamicStatsTimerView statsTimeUnitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsTimeUnitsContainer == null) {
        break missingId;
      }

      id = R.id.substanceNotSmokedTextView;
      TextView substanceNotSmokedTextView = ViewBindings.findChildViewById(rootView, id);
      if (substanceNotSmokedTextView == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewProgress;
      TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress == null) {
        break missingId;
      }

      // The fifteen views found above, plus the root passed twice (as rootView and as
      // statsFragment), fill the seventeen constructor parameters.
      return new FragmentStatsBinding((RelativeLayout) rootView, avoided, gramsAvoidedTextView,
          gramsNotSmoked, icTimer, imageViewMoney, imageViewProgress, moneySavedTextView,
          moneySpentTextView, savedTV, spentTV, statsFragment, statsTimeUnitsContainer,
          substanceNotSmokedTextView, textView29, textView8, textViewProgress);
    }
    // This line is reached only through a break. For example, if the first nine lookups succeed
    // and spentTV is absent, id is R.id.spentTV and the message ends in id/spentTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
