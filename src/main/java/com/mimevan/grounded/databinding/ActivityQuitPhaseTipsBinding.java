/*
 * Binds the activity_quit_phase_tips layout, holding a title TextView, a second TextView under
 * phaseTipsTV, and a toolbar. inflate creates the tree and bind fetches the three views,
 * constructing the holder only if all three exist and otherwise throwing with the missing id's
 * name.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityQuitPhaseTipsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView phaseTipsTV;

  @NonNull
  public final TextView phaseTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The two TextView parameters are positional; passing them in the wrong order would compile but
   * swap the bound views.
   */
  private ActivityQuitPhaseTipsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView phaseTipsTV, @NonNull TextView phaseTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.phaseTipsTV = phaseTipsTV;
    this.phaseTitle = phaseTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuitPhaseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuitPhaseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quit_phase_tips, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuitPhaseTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.phaseTipsTV;
      TextView phaseTipsTV = ViewBindings.findChildViewById(rootView, id);
      if (phaseTipsTV == null) {
        break missingId;
      }

      id = R.id.phaseTitle;
      // R.id.phaseTitle is one app-wide id that the quit guide binding also uses; the lookup is
      // limited to this rootView's tree, so only this layout's view is returned.
      TextView phaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (phaseTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new ActivityQuitPhaseTipsBinding((CoordinatorLayout) rootView, phaseTipsTV, phaseTitle,
          toolbar);
    }
    // Names the first of the three ids, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
