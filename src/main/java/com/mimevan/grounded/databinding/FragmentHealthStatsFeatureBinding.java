/*
 * Inflates or wraps fragment_health_stats_feature, a ScrollView containing three Buttons, three
 * TextViews and an ImageView, and stores each one as a typed final field. inflate passes to bind,
 * which checks the seven IDs in the alphabetical order of the constructor parameters and stops at
 * the first one the view tree lacks. On success it returns one object holding all seven views; on
 * failure it throws a NullPointerException, and no partial binding is ever returned.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class FragmentHealthStatsFeatureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final ImageView imageTV;

  @NonNull
  public final Button purchaseBtn;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Button yearlyPurchaseBtn;

  private FragmentHealthStatsFeatureBinding(@NonNull ScrollView rootView,
      @NonNull Button cancelBtn, @NonNull TextView descriptionTV, @NonNull ImageView imageTV,
      @NonNull Button purchaseBtn, @NonNull TextView textView7, @NonNull TextView titleTV,
      @NonNull Button yearlyPurchaseBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.descriptionTV = descriptionTV;
    this.imageTV = imageTV;
    this.purchaseBtn = purchaseBtn;
    this.textView7 = textView7;
    this.titleTV = titleTV;
    this.yearlyPurchaseBtn = yearlyPurchaseBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthStatsFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthStatsFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the returned view is the ScrollView itself, which
    // bind below relies on.
    View root = inflater.inflate(R.layout.fragment_health_stats_feature, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthStatsFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a break leaves the block id names the view
    // that failed; for example, it is R.id.purchaseBtn if the first three views were found.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.imageTV;
      ImageView imageTV = ViewBindings.findChildViewById(rootView, id);
      if (imageTV == null) {
        break missingId;
      }

      id = R.id.purchaseBtn;
      Button purchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBtn == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.yearlyPurchaseBtn;
      Button yearlyPurchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPurchaseBtn == null) {
        break missingId;
      }

      // The ScrollView cast assumes the type of the layout root; a root of any other type throws
      // ClassCastException even after all seven lookups succeed.
      return new FragmentHealthStatsFeatureBinding((ScrollView) rootView, cancelBtn, descriptionTV,
          imageTV, purchaseBtn, textView7, titleTV, yearlyPurchaseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
