/*
 * Binds the twelve child views of the healthstat_item_row_layout resource, whose root is a
 * CardView, to public final fields. Both inflate overloads end in bind, which looks the children
 * up in a fixed order and constructs the binding only when every one is found. Lookup stops at the
 * first missing id, and only that id is reported in the thrown NullPointerException. One failure
 * therefore names one view even when several are absent.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class HealthstatItemRowLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to CardView, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final TextView newDurationLabel;

  @NonNull
  public final TextView newDurationValue;

  @NonNull
  public final TextView originalDurationLabel;

  @NonNull
  public final TextView originalDurationValue;

  @NonNull
  public final Button pawsBtn;

  @NonNull
  public final TextView percentageLbl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView symptomImage;

  @NonNull
  public final TextView symptomName;

  @NonNull
  public final ImageButton tipButton;

  private HealthstatItemRowLayoutBinding(@NonNull CardView rootView, @NonNull TextView countdown,
      @NonNull ImageButton infoButton, @NonNull TextView newDurationLabel,
      @NonNull TextView newDurationValue, @NonNull TextView originalDurationLabel,
      @NonNull TextView originalDurationValue, @NonNull Button pawsBtn,
      @NonNull TextView percentageLbl, @NonNull ProgressBar progressBar,
      @NonNull ImageView symptomImage, @NonNull TextView symptomName,
      @NonNull ImageButton tipButton) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.infoButton = infoButton;
    this.newDurationLabel = newDurationLabel;
    this.newDurationValue = newDurationValue;
    this.originalDurationLabel = originalDurationLabel;
    this.originalDurationValue = originalDurationValue;
    this.pawsBtn = pawsBtn;
    this.percentageLbl = percentageLbl;
    this.progressBar = progressBar;
    this.symptomImage = symptomImage;
    this.symptomName = symptomName;
    this.tipButton = tipButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthstatItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthstatItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is set, the root is added afterwards, so
    // bind receives the inflated view rather than the parent the inflater would return.
    View root = inflater.inflate(R.layout.healthstat_item_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthstatItemRowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order decides only which id is reported when several views are missing.
    // Reordering changes the exception message, not whether bind succeeds.
    missingId: {
      id = R.id.countdown;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id. A view with the id but of another class throws
      // ClassCastException at this assignment instead of reaching the null check.
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.newDurationLabel;
      TextView newDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (newDurationLabel == null) {
        break missingId;
      }

      id = R.id.newDurationValue;
      TextView newDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (newDurationValue == null) {
        break missingId;
      }

      id = R.id.originalDurationLabel;
      TextView originalDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (originalDurationLabel == null) {
        break missingId;
      }

      id = R.id.originalDurationValue;
      TextView originalDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (originalDurationValue == null) {
        break missingId;
      }

      id = R.id.pawsBtn;
      Button pawsBtn = ViewBindings.findChildViewById(rootView, id);
      if (pawsBtn == null) {
        break missingId;
      }

      id = R.id.percentageLbl;
      TextView percentageLbl = ViewBindings.findChildViewById(rootView, id);
      if (percentageLbl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.symptomImage;
      ImageView symptomImage = ViewBindings.findChildViewById(rootView, id);
      if (symptomImage == null) {
        break missingId;
      }

      id = R.id.symptomName;
      TextView symptomName = ViewBindings.findChildViewById(rootView, id);
      if (symptomName == null) {
        break missingId;
      }

      id = R.id.tipButton;
      ImageButton tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every field of the new binding
      // is set.
      return new HealthstatItemRowLayoutBinding((CardView) rootView, countdown, infoButton,
          newDurationLabel, newDurationValue, originalDurationLabel, originalDurationValue, pawsBtn,
          percentageLbl, progressBar, symptomImage, symptomName, tipButton);
    }
    // Example: if progressBar is the first view absent, id holds R.id.progressBar and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
