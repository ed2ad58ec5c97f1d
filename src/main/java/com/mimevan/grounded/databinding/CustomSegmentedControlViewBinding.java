/*
 * Wraps the custom_segmented_control_view layout, a CardView root with an info button, title and
 * info text views, and a GridLayout of options. inflate parses the layout and hands its root to
 * bind, which builds the object only after all four children are found.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class CustomSegmentedControlViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * R.id.infoButton is also used by the date picker layout; because lookup is confined to
   * rootView, each binding gets the button from its own tree.
   */
  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final TextView infoTextViewId;

  /**
   * Only the grid is held here; this class adds no option views to it.
   */
  @NonNull
  public final GridLayout optionsGridId;

  @NonNull
  public final TextView titleTextViewId;

  private CustomSegmentedControlViewBinding(@NonNull CardView rootView,
      @NonNull ImageButton infoButton, @NonNull TextView infoTextViewId,
      @NonNull GridLayout optionsGridId, @NonNull TextView titleTextViewId) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.infoTextViewId = infoTextViewId;
    this.optionsGridId = optionsGridId;
    this.titleTextViewId = titleTextViewId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSegmentedControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is returned unattached and its layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSegmentedControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout params and addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_segmented_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSegmentedControlViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.infoTextViewId;
      TextView infoTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (infoTextViewId == null) {
        break missingId;
      }

      id = R.id.optionsGridId;
      GridLayout optionsGridId = ViewBindings.findChildViewById(rootView, id);
      if (optionsGridId == null) {
        break missingId;
      }

      id = R.id.titleTextViewId;
      TextView titleTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewId == null) {
        break missingId;
      }

      // The CardView cast requires that class at the layout's top; any other root throws
      // ClassCastException.
      return new CustomSegmentedControlViewBinding((CardView) rootView, infoButton, infoTextViewId,
          optionsGridId, titleTextViewId);
    }
    // Names the first missing view, e.g. "com.mimevan.grounded:id/optionsGridId".
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException rather than a resource exception, which is the type
    // a caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
