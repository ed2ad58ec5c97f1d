/*
 * Inflates or wraps the fragment_timer layout and exposes its RelativeLayout root, a
 * CustomDynamicTimerView, three ImageViews and a plain View as typed fields. bind looks up five
 * children by ID in a fixed order and throws a NullPointerException naming the first one missing;
 * the sixth field, timerLayoutId, is the root itself. A returned binding therefore has every field
 * set, and timerLayoutId and getRoot() refer to one object.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.CustomViews.CustomDynamicTimerView;
import com.mimevan.grounded.R;

public final class FragmentTimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView acornSproutView;

  @NonNull
  public final CustomDynamicTimerView customTimerView;

  @NonNull
  public final ImageView dayBackground;

  /**
   * The field is typed as a plain View, so any view class under this ID satisfies the lookup; only
   * absence can make it fail.
   */
  @NonNull
  public final View navigationBarPlaceholder;

  @NonNull
  public final RelativeLayout timerLayoutId;

  @NonNull
  public final ImageView treeView;

  private FragmentTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView acornSproutView, @NonNull CustomDynamicTimerView customTimerView,
      @NonNull ImageView dayBackground, @NonNull View navigationBarPlaceholder,
      @NonNull RelativeLayout timerLayoutId, @NonNull ImageView treeView) {
    this.rootView = rootView;
    this.acornSproutView = acornSproutView;
    this.customTimerView = customTimerView;
    this.dayBackground = dayBackground;
    this.navigationBarPlaceholder = navigationBarPlaceholder;
    this.timerLayoutId = timerLayoutId;
    this.treeView = treeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the return value as the inflated root, which bind needs;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acornSproutView;
      ImageView acornSproutView = ViewBindings.findChildViewById(rootView, id);
      if (acornSproutView == null) {
        break missingId;
      }

      id = R.id.customTimerView;
      CustomDynamicTimerView customTimerView = ViewBindings.findChildViewById(rootView, id);
      if (customTimerView == null) {
        break missingId;
      }

      id = R.id.dayBackground;
      ImageView dayBackground = ViewBindings.findChildViewById(rootView, id);
      if (dayBackground == null) {
        break missingId;
      }

      id = R.id.navigationBarPlaceholder;
      View navigationBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarPlaceholder == null) {
        break missingId;
      }

      // The root is not searched for but reused and cast, so this step can throw
      // ClassCastException but never breaks out; treeView is still checked afterwards.
      RelativeLayout timerLayoutId = (RelativeLayout) rootView;

      id = R.id.treeView;
      ImageView treeView = ViewBindings.findChildViewById(rootView, id);
      if (treeView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as timerLayoutId.
      return new FragmentTimerBinding((RelativeLayout) rootView, acornSproutView, customTimerView,
          dayBackground, navigationBarPlaceholder, timerLayoutId, treeView);
    }
    // For example, a layout lacking only treeView reaches this line with id equal to R.id.treeView
    // after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
