/*
 * Gives typed access to the four views of the activity_symptoms layout: two buttons, a recycler
 * view and a toolbar, with a LinearLayout as root. inflate creates the layout and passes its root
 * to bind. bind finds each view by id and throws if any is absent, so a returned binding never
 * holds a null field.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivitySymptomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button infoExplanationBtn;

  @NonNull
  public final RecyclerView symptomsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button toolbarbtn;

  private ActivitySymptomsBinding(@NonNull LinearLayout rootView,
      @NonNull Button infoExplanationBtn, @NonNull RecyclerView symptomsRecyclerView,
      @NonNull Toolbar toolbar, @NonNull Button toolbarbtn) {
    this.rootView = rootView;
    this.infoExplanationBtn = infoExplanationBtn;
    this.symptomsRecyclerView = symptomsRecyclerView;
    this.toolbar = toolbar;
    this.toolbarbtn = toolbarbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root instead of the parent. The explicit
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymptomsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order, and the first null result jumps past the return with id still
    // holding that view's id. For example, a missing toolbar reports R.id.toolbar even though the
    // two views before it were found.
    missingId: {
      id = R.id.infoExplanationBtn;
      Button infoExplanationBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoExplanationBtn == null) {
        break missingId;
      }

      id = R.id.symptomsRecyclerView;
      RecyclerView symptomsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (symptomsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarbtn;
      Button toolbarbtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarbtn == null) {
        break missingId;
      }

      return new ActivitySymptomsBinding((LinearLayout) rootView, infoExplanationBtn,
          symptomsRecyclerView, toolbar, toolbarbtn);
    }
    // Converts the numeric id to its package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
