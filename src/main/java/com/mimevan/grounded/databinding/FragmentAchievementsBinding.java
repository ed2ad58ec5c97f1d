/*
 * Inflates the fragment_achievements layout or wraps an existing copy, exposing its RelativeLayout
 * root and the single RecyclerView inside it. inflate forwards to bind, which throws a
 * NullPointerException naming recyclerViewAchievements if that view is absent.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class FragmentAchievementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAchievements;

  private FragmentAchievementsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewAchievements) {
    this.rootView = rootView;
    this.recyclerViewAchievements = recyclerViewAchievements;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; if attachToParent is true the view is added
    // below, so a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewAchievements;
      RecyclerView recyclerViewAchievements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAchievements == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException, not the missing-view error.
      return new FragmentAchievementsBinding((RelativeLayout) rootView, recyclerViewAchievements);
    }
    // There is only one lookup, so reaching this line always means recyclerViewAchievements was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
