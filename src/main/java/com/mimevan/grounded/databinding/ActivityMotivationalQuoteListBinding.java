/*
 * Binds the motivational quote list layout, whose ConstraintLayout root holds a single
 * RecyclerView. inflate adds the inflated root to a parent when asked and then calls bind. bind
 * finds the list by id or throws, naming that id.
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

/**
 * A view binding object for the {@link com.mimevan.grounded.R.layout.activity_motivational_quote_list} layout resource file.
 * Allows accessing the views in that layout resource using typesafe Java code.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityMotivationalQuoteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPackQuote;

  /**
   * Private, so instances come only from bind, after the list has been found.
   */
  private ActivityMotivationalQuoteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewPackQuote) {
    this.rootView = rootView;
    this.recyclerViewPackQuote = recyclerViewPackQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotivationalQuoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotivationalQuoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root. The parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_motivational_quote_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotivationalQuoteListBinding bind(@NonNull View rootView) {
    // With a single lookup, the failure is handled inline, so id is always this list's id when the
    // exception is thrown.
    int id = R.id.recyclerViewPackQuote;
    RecyclerView recyclerViewPackQuote = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewPackQuote == null) {
      // getResourceName gives the full resource name of the id for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a ConstraintLayout.
    return new ActivityMotivationalQuoteListBinding((ConstraintLayout) rootView,
        recyclerViewPackQuote);
  }
}
