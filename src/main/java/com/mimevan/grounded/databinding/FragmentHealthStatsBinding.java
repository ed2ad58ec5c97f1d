/*
 * Wraps the fragment_health_stats layout, a FrameLayout root holding one RecyclerView, in typed
 * fields. Both inflate overloads end in bind; the one-argument form passes a null parent, so the
 * inflated root gets no layout params derived from a parent.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class FragmentHealthStatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView healthStatsRecyclerView;

  private FragmentHealthStatsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView healthStatsRecyclerView) {
    this.rootView = rootView;
    this.healthStatsRecyclerView = healthStatsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added by hand after inflation, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_health_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.healthStatsRecyclerView;
      RecyclerView healthStatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (healthStatsRecyclerView == null) {
        break missingId;
      }

      return new FragmentHealthStatsBinding((FrameLayout) rootView, healthStatsRecyclerView);
    }
    // Only one lookup exists, so reaching this line always means healthStatsRecyclerView was
    // missing; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
