/*
 * Gives typed access to the session-information screen's views under a CoordinatorLayout root: a
 * Toolbar, a CardView, two TextViews, an EditText, a Button and the app's own DropdownView.
 * inflate builds activity_session_information and delegates to bind. bind looks up the seven
 * children in a fixed order and constructs the binding only after every one is found. A layout
 * edit that drops or renames one of these IDs therefore fails with a NullPointerException naming
 * the first absent ID the first time the screen is bound, rather than later as a null field.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.CustomViews.DropdownView;
import com.mimevan.grounded.R;

public final class ActivitySessionInformationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button saveSessionBtn;

  @NonNull
  public final EditText sessionFrequency;

  @NonNull
  public final TextView sessionFrequencyTV;

  /**
   * Typed as the app's DropdownView, so the view with this ID must be that class or a subclass;
   * otherwise assigning the generic findChildViewById result throws ClassCastException in bind.
   */
  @NonNull
  public final DropdownView sessionMethodDropdown;

  @NonNull
  public final CardView sessionMethodDropdownCard;

  @NonNull
  public final TextView sessionTitleId;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySessionInformationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button saveSessionBtn, @NonNull EditText sessionFrequency,
      @NonNull TextView sessionFrequencyTV, @NonNull DropdownView sessionMethodDropdown,
      @NonNull CardView sessionMethodDropdownCard, @NonNull TextView sessionTitleId,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.saveSessionBtn = saveSessionBtn;
    this.sessionFrequency = sessionFrequency;
    this.sessionFrequencyTV = sessionFrequencyTV;
    this.sessionMethodDropdown = sessionMethodDropdown;
    this.sessionMethodDropdownCard = sessionMethodDropdownCard;
    this.sessionTitleId = sessionTitleId;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than parent, which is
    // the view bind casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_session_information, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing aborts with its resource name.
    int id;
    missingId: {
      id = R.id.saveSessionBtn;
      Button saveSessionBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveSessionBtn == null) {
        break missingId;
      }

      id = R.id.sessionFrequency;
      EditText sessionFrequency = ViewBindings.findChildViewById(rootView, id);
      if (sessionFrequency == null) {
        break missingId;
      }

      id = R.id.sessionFrequencyTV;
      TextView sessionFrequencyTV = ViewBindings.findChildViewById(rootView, id);
      if (sessionFrequencyTV == null) {
        break missingId;
      }

      id = R.id.sessionMethodDropdown;
      // The generic return type is resolved to DropdownView here, so a different view class under
      // this ID fails with ClassCastException, not a null check.
      DropdownView sessionMethodDropdown = ViewBindings.findChildViewById(rootView, id);
      if (sessionMethodDropdown == null) {
        break missingId;
      }

      id = R.id.sessionMethodDropdownCard;
      CardView sessionMethodDropdownCard = ViewBindings.findChildViewById(rootView, id);
      if (sessionMethodDropdownCard == null) {
        break missingId;
      }

      id = R.id.sessionTitleId;
      TextView sessionTitleId = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitleId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; the constructor then
      // stores every found view unchanged.
      return new ActivitySessionInformationBinding((CoordinatorLayout) rootView, saveSessionBtn,
          sessionFrequency, sessionFrequencyTV, sessionMethodDropdown, sessionMethodDropdownCard,
          sessionTitleId, toolbar);
    }
    // id still holds whichever lookup failed; for example, a missing sessionMethodDropdownCard
    // yields a message ending in id/sessionMethodDropdownCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
