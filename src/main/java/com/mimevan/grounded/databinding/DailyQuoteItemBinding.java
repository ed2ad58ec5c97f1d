/*
 * Inflates the daily_quote_item layout, or wraps a copy already inflated, and gives typed
 * references to its LinearLayout root and three TextViews. Both inflate overloads end in bind,
 * which looks each child up by ID in a fixed order and throws at the first one that is absent, so
 * a returned binding always holds every view.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class DailyQuoteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dailyQuotes;

  @NonNull
  public final TextView earlierDate;

  @NonNull
  public final TextView motivationType;

  private DailyQuoteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dailyQuotes,
      @NonNull TextView earlierDate, @NonNull TextView motivationType) {
    this.rootView = rootView;
    this.dailyQuotes = dailyQuotes;
    this.earlierDate = earlierDate;
    this.motivationType = motivationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyQuoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyQuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false makes inflate return the new root instead of
    // parent, and bind needs that root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.daily_quote_item, parent, false);
    if (attachToParent) {
      // parent is nullable, so passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyQuoteItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID that was
    // not found, so the one error path after the block can name it.
    missingId: {
      id = R.id.dailyQuotes;
      TextView dailyQuotes = ViewBindings.findChildViewById(rootView, id);
      if (dailyQuotes == null) {
        break missingId;
      }

      id = R.id.earlierDate;
      TextView earlierDate = ViewBindings.findChildViewById(rootView, id);
      if (earlierDate == null) {
        break missingId;
      }

      id = R.id.motivationType;
      TextView motivationType = ViewBindings.findChildViewById(rootView, id);
      if (motivationType == null) {
        break missingId;
      }

      return new DailyQuoteItemBinding((LinearLayout) rootView, dailyQuotes, earlierDate,
          motivationType);
    }
    // getResourceName turns the numeric ID into its full name; if only earlierDate is missing, the
    // message ends in id/earlierDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
