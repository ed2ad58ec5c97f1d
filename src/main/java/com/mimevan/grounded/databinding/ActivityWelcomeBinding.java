/*
 * Wraps the inflated activity_welcome layout, exposing its CoordinatorLayout root and four
 * required views. inflate creates the view tree and passes it to bind. bind looks up each ID in a
 * fixed order and either returns an instance with no null fields or throws, naming the first
 * missing ID.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button beginButton;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView27;

  private ActivityWelcomeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button beginButton,
      @NonNull ImageView imageView8, @NonNull TextView textView21, @NonNull TextView textView27) {
    this.rootView = rootView;
    this.beginButton = beginButton;
    this.imageView8 = imageView8;
    this.textView21 = textView21;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root's layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID still in `id`.
    int id;
    missingId: {
      id = R.id.beginButton;
      Button beginButton = ViewBindings.findChildViewById(rootView, id);
      if (beginButton == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // The root cast happens only after all four children were found, and throws
      // ClassCastException for a non-CoordinatorLayout root.
      return new ActivityWelcomeBinding((CoordinatorLayout) rootView, beginButton, imageView8,
          textView21, textView27);
    }
    // Turns the ID left by the failed lookup into package:type/name form, e.g.
    // com.mimevan.grounded:id/beginButton, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
