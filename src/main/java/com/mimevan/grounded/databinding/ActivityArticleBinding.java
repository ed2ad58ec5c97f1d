/*
 * Binds the article screen: a ConstraintLayout root with a body TextView and a title TextView.
 * Inflation loads R.layout.activity_article and goes through bind. bind checks articleText before
 * articleTitleText, so if both are missing the error names articleText.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final TextView articleTitleText;

  /**
   * Private, so every instance comes from bind after both text views were found.
   */
  private ActivityArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleText, @NonNull TextView articleTitleText) {
    this.rootView = rootView;
    this.articleText = articleText;
    this.articleTitleText = articleTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value that bind needs. Attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.articleText;
      TextView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.articleTitleText;
      TextView articleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A root of any other type than ConstraintLayout
      // throws ClassCastException here.
      return new ActivityArticleBinding((ConstraintLayout) rootView, articleText, articleTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
