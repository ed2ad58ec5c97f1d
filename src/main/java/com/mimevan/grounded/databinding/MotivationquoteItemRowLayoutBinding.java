/*
 * Binds motivationquote_item_row_layout, a LinearLayout root with an inner LinearLayout, a
 * TextView and an ImageView located by id. Both inflate overloads feed bind, which checks the
 * three children in order and returns a binding only when all exist. The first absent one is named
 * in the thrown NullPointerException.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class MotivationquoteItemRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout found by id under the root. The root itself is not searched, so this
   * field never holds the root.
   */
  @NonNull
  public final LinearLayout packBackground;

  @NonNull
  public final TextView packTitle;

  @NonNull
  public final ImageView paidLock;

  private MotivationquoteItemRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout packBackground, @NonNull TextView packTitle,
      @NonNull ImageView paidLock) {
    this.rootView = rootView;
    this.packBackground = packBackground;
    this.packTitle = packTitle;
    this.paidLock = paidLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotivationquoteItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotivationquoteItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.motivationquote_item_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotivationquoteItemRowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.packBackground;
      LinearLayout packBackground = ViewBindings.findChildViewById(rootView, id);
      if (packBackground == null) {
        break missingId;
      }

      id = R.id.packTitle;
      TextView packTitle = ViewBindings.findChildViewById(rootView, id);
      if (packTitle == null) {
        break missingId;
      }

      // Last check, so it is reported only when the other two views exist.
      id = R.id.paidLock;
      ImageView paidLock = ViewBindings.findChildViewById(rootView, id);
      if (paidLock == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so another root type throws ClassCastException.
      return new MotivationquoteItemRowLayoutBinding((LinearLayout) rootView, packBackground,
          packTitle, paidLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
