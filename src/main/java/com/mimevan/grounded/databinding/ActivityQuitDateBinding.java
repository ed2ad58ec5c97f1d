/*
 * Binds the activity_quit_date layout, which holds two views of the project's CustomDatePickerView
 * type, a save button, a scroll container, a title and a toolbar. inflate builds the tree and
 * passes it to bind. bind looks up all six views before it constructs anything and throws on the
 * first one it cannot find. The root must be a CoordinatorLayout.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.CustomViews.CustomDatePickerView;
import com.mimevan.grounded.R;

public final class ActivityQuitDateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomDatePickerView datePicker;

  @NonNull
  public final Button saveStartDateBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView startDateTitle;

  /**
   * Has the same class as datePicker; only the id tells the two apart, so each must keep its own
   * id in the layout.
   */
  @NonNull
  public final CustomDatePickerView timePicker;

  @NonNull
  public final Toolbar toolbar;

  /**
   * datePicker and timePicker share a parameter type, so swapping them in a call would compile yet
   * bind each field to the other view.
   */
  private ActivityQuitDateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomDatePickerView datePicker, @NonNull Button saveStartDateBtn,
      @NonNull ScrollView scrollView, @NonNull TextView startDateTitle,
      @NonNull CustomDatePickerView timePicker, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.saveStartDateBtn = saveStartDateBtn;
    this.scrollView = scrollView;
    this.startDateTitle = startDateTitle;
    this.timePicker = timePicker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuitDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuitDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quit_date, parent, false);
    // Needs a non-null parent; the root is attached only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuitDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check jumps to the code after this block with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.datePicker;
      CustomDatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.saveStartDateBtn;
      Button saveStartDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveStartDateBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startDateTitle;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.timePicker;
      // The assignment fails with ClassCastException if the view under this id is not a
      // CustomDatePickerView.
      CustomDatePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails for any root that is not a CoordinatorLayout.
      return new ActivityQuitDateBinding((CoordinatorLayout) rootView, datePicker, saveStartDateBtn,
          scrollView, startDateTitle, timePicker, toolbar);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
