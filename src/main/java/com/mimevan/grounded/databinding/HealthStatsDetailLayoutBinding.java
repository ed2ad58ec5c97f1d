/*
 * Binds the views of the health_stats_detail_layout resource to typed fields. Callers either
 * inflate the layout through an inflate overload or pass an existing tree to bind. Both paths end
 * in bind, which finds each required child by id and builds the instance only when all of them are
 * present, and throws otherwise. The root RelativeLayout is exposed both through getRoot and as
 * rlCustomLayout.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class HealthStatsDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ibCloseBtn;

  @NonNull
  public final LinearLayout llCustomLayout;

  @NonNull
  public final ImageView popupImage;

  @NonNull
  public final TextView popupTitleTV;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rlCustomLayout;

  @NonNull
  public final TextView timeLeftTV;

  @NonNull
  public final TextView tv;

  private HealthStatsDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ibCloseBtn, @NonNull LinearLayout llCustomLayout,
      @NonNull ImageView popupImage, @NonNull TextView popupTitleTV,
      @NonNull RelativeLayout rlCustomLayout, @NonNull TextView timeLeftTV, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ibCloseBtn = ibCloseBtn;
    this.llCustomLayout = llCustomLayout;
    this.popupImage = popupImage;
    this.popupTitleTV = popupTitleTV;
    this.rlCustomLayout = rlCustomLayout;
    this.timeLeftTV = timeLeftTV;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthStatsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the layout's root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthStatsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach set the inflater returns the
    // parent. Adding the view separately keeps root as the inflated view that bind expects.
    View root = inflater.inflate(R.layout.health_stats_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthStatsDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ib_closeBtn;
      Button ibCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseBtn == null) {
        break missingId;
      }

      id = R.id.ll_custom_layout;
      LinearLayout llCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCustomLayout == null) {
        break missingId;
      }

      id = R.id.popupImage;
      ImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.popupTitleTV;
      TextView popupTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleTV == null) {
        break missingId;
      }

      // Taken from the root by cast with no null check, so a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout rlCustomLayout = (RelativeLayout) rootView;

      id = R.id.timeLeftTV;
      TextView timeLeftTV = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftTV == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new HealthStatsDetailLayoutBinding((RelativeLayout) rootView, ibCloseBtn,
          llCustomLayout, popupImage, popupTitleTV, rlCustomLayout, timeLeftTV, tv);
    }
    // id still holds the identifier of the failed lookup, so the message ends with that view's
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
