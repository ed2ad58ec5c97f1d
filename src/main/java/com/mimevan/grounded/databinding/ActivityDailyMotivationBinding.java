/*
 * Binds the daily-motivation screen: a ConstraintLayout root with today's quote and date, a
 * previous-days section, an earlier-quote layout and a RecyclerView. The inflate overloads load
 * R.layout.activity_daily_motivation and delegate to bind. bind resolves the eight children in a
 * fixed order and builds the holder only if all are present; otherwise it throws on the first gap.
 * For example, if todaysDate is absent, the five lookups before it pass, the error names
 * todaysDate, and todaysQuoteLayout and todaysQuoteRelativeLayout are never checked. Every
 * reference is final and belongs to the one tree that was bound.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityDailyMotivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout earlierQuoteLayout;

  @NonNull
  public final TextView previousDays;

  @NonNull
  public final LinearLayout previousDaysLayout;

  @NonNull
  public final TextView quoteOfTheDay;

  @NonNull
  public final RecyclerView recyclerViewDailyMotivation;

  @NonNull
  public final TextView todaysDate;

  @NonNull
  public final LinearLayout todaysQuoteLayout;

  @NonNull
  public final RelativeLayout todaysQuoteRelativeLayout;

  /**
   * Private, so every instance comes from bind with all eight views already confirmed non-null.
   */
  private ActivityDailyMotivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout earlierQuoteLayout, @NonNull TextView previousDays,
      @NonNull LinearLayout previousDaysLayout, @NonNull TextView quoteOfTheDay,
      @NonNull RecyclerView recyclerViewDailyMotivation, @NonNull TextView todaysDate,
      @NonNull LinearLayout todaysQuoteLayout, @NonNull RelativeLayout todaysQuoteRelativeLayout) {
    this.rootView = rootView;
    this.earlierQuoteLayout = earlierQuoteLayout;
    this.previousDays = previousDays;
    this.previousDaysLayout = previousDaysLayout;
    this.quoteOfTheDay = quoteOfTheDay;
    this.recyclerViewDailyMotivation = recyclerViewDailyMotivation;
    this.todaysDate = todaysDate;
    this.todaysQuoteLayout = todaysQuoteLayout;
    this.todaysQuoteRelativeLayout = todaysQuoteRelativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyMotivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyMotivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind needs. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_daily_motivation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyMotivationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path with id holding
    // the failing ID.
    missingId: {
      id = R.id.earlierQuoteLayout;
      LinearLayout earlierQuoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (earlierQuoteLayout == null) {
        break missingId;
      }

      id = R.id.previousDays;
      TextView previousDays = ViewBindings.findChildViewById(rootView, id);
      if (previousDays == null) {
        break missingId;
      }

      id = R.id.previousDaysLayout;
      LinearLayout previousDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousDaysLayout == null) {
        break missingId;
      }

      id = R.id.quoteOfTheDay;
      TextView quoteOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (quoteOfTheDay == null) {
        break missingId;
      }

      // The list is resolved like the other views, with no adapter or layout manager set here.
      id = R.id.recyclerViewDailyMotivation;
      RecyclerView recyclerViewDailyMotivation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDailyMotivation == null) {
        break missingId;
      }

      id = R.id.todaysDate;
      TextView todaysDate = ViewBindings.findChildViewById(rootView, id);
      if (todaysDate == null) {
        break missingId;
      }

      id = R.id.todaysQuoteLayout;
      LinearLayout todaysQuoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (todaysQuoteLayout == null) {
        break missingId;
      }

      id = R.id.todaysQuoteRelativeLayout;
      RelativeLayout todaysQuoteRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (todaysQuoteRelativeLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityDailyMotivationBinding((ConstraintLayout) rootView, earlierQuoteLayout,
          previousDays, previousDaysLayout, quoteOfTheDay, recyclerViewDailyMotivation, todaysDate,
          todaysQuoteLayout, todaysQuoteRelativeLayout);
    }
    // id still names the last ID tried, the one that failed; getResourceName makes it readable in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
