/*
 * Binds the two required children of activity_info_explanation, exitBtn and tipsTV, under a
 * RelativeLayout root; inflate passes the new tree to bind, which throws if either id is absent.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityInfoExplanationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView tipsTV;

  /**
   * Private, so instances come only from bind after both views have been checked for null.
   */
  private ActivityInfoExplanationBinding(@NonNull RelativeLayout rootView, @NonNull Button exitBtn,
      @NonNull TextView tipsTV) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.tipsTV = tipsTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies LayoutParams, and a true attachToParent
    // needs it non-null.
    View root = inflater.inflate(R.layout.activity_info_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoExplanationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If exitBtn is missing, id stays R.id.exitBtn, the break skips the tipsTV lookup, and the
    // message names exitBtn.
    missingId: {
      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.tipsTV;
      TextView tipsTV = ViewBindings.findChildViewById(rootView, id);
      if (tipsTV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityInfoExplanationBinding((RelativeLayout) rootView, exitBtn, tipsTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
