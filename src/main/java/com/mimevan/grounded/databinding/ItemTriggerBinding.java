/*
 * Binds item_trigger, a ConstraintLayout root holding a TextView and a CardView found by id.
 * inflate creates the view tree and hands it to bind. bind builds the binding when both children
 * exist and otherwise throws a NullPointerException naming the first missing id.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ItemTriggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Looked up under rootView by id, so it is a descendant of the root and never the root itself.
   */
  @NonNull
  public final CardView triggerCard;

  private ItemTriggerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull CardView triggerCard) {
    this.rootView = rootView;
    this.text = text;
    this.triggerCard = triggerCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTriggerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Checked after text, so when both are missing the error names text.
      id = R.id.triggerCard;
      CardView triggerCard = ViewBindings.findChildViewById(rootView, id);
      if (triggerCard == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a different root type throws ClassCastException
      // instead of the missing-view error.
      return new ItemTriggerBinding((ConstraintLayout) rootView, text, triggerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
