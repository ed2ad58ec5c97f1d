/*
 * Wraps the motivation-packs screen, a ConstraintLayout root holding one RecyclerView. The inflate
 * overloads load R.layout.activity_all_motivation_packs and hand the result to bind. bind looks
 * the list up by ID and fails with a NullPointerException naming that ID if it is absent.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityAllMotivationPacksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMotivation;

  private ActivityAllMotivationPacksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewMotivation) {
    this.rootView = rootView;
    this.recyclerViewMotivation = recyclerViewMotivation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllMotivationPacksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllMotivationPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects, and parent, if given,
    // only shapes its layout params. Attaching is done by addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_all_motivation_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllMotivationPacksBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerViewMotivation;
      RecyclerView recyclerViewMotivation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMotivation == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAllMotivationPacksBinding((ConstraintLayout) rootView,
          recyclerViewMotivation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
