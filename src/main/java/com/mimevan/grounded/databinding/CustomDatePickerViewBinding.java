/*
 * Wraps the custom_date_picker_view layout: a CardView root containing a button container, a
 * calendar icon, an info button and two text views for the title and the chosen date. inflate
 * parses the layout and passes the root to bind, which checks all five children before calling the
 * private constructor, so every field of a returned object is set.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class CustomDatePickerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * An ImageView, while infoButton below is an ImageButton; the lookup casts to these declared
   * classes, so changing a tag in the layout must be matched here.
   */
  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final TextView selectedDateTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after every child lookup has succeeded.
   */
  private CustomDatePickerViewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView calendarIcon,
      @NonNull ImageButton infoButton, @NonNull TextView selectedDateTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.calendarIcon = calendarIcon;
    this.infoButton = infoButton;
    this.selectedDateTextView = selectedDateTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, and the card is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only feeds layout params, and the addView below attaches
    // instead, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.custom_date_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDatePickerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.selectedDateTextView;
      TextView selectedDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The CardView cast requires the layout's top element to be a CardView; anything else throws
      // ClassCastException, not the missing-view exception.
      return new CustomDatePickerViewBinding((CardView) rootView, buttonContainer, calendarIcon,
          infoButton, selectedDateTextView, titleTextView);
    }
    // Names the first missing view, e.g. "com.mimevan.grounded:id/calendarIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
