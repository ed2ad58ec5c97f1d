/*
 * Wraps the activity_stream_post layout, holding non-null references to its two Buttons, EditText,
 * ImageView, Toolbar and two TextViews under a CoordinatorLayout root. inflate builds the view
 * tree and hands the root to bind, which looks up all seven children by id in a fixed order. It
 * constructs the object only if every one is found; otherwise it throws, naming the first id that
 * was absent.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityStreamPostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addPostedImageBtn;

  @NonNull
  public final EditText notesText;

  @NonNull
  public final ImageView postImageIV;

  @NonNull
  public final Toolbar postToolbar;

  @NonNull
  public final Button saveButn;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  /**
   * Private and reached only from bind, so a binding never exists with any field unset.
   */
  private ActivityStreamPostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addPostedImageBtn, @NonNull EditText notesText,
      @NonNull ImageView postImageIV, @NonNull Toolbar postToolbar, @NonNull Button saveButn,
      @NonNull TextView textView12, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.addPostedImageBtn = addPostedImageBtn;
    this.notesText = notesText;
    this.postImageIV = postImageIV;
    this.postToolbar = postToolbar;
    this.saveButn = saveButn;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned; parent supplies
    // only layout parameters.
    View root = inflater.inflate(R.layout.activity_stream_post, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id set to that view's id. For instance,
    // if textView12 is absent but textView13 is present, the error names textView12. If both are
    // absent it still names textView12, since textView13 is never looked up.
    missingId: {
      id = R.id.addPostedImageBtn;
      Button addPostedImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPostedImageBtn == null) {
        break missingId;
      }

      id = R.id.notesText;
      EditText notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.postImageIV;
      ImageView postImageIV = ViewBindings.findChildViewById(rootView, id);
      if (postImageIV == null) {
        break missingId;
      }

      id = R.id.postToolbar;
      Toolbar postToolbar = ViewBindings.findChildViewById(rootView, id);
      if (postToolbar == null) {
        break missingId;
      }

      id = R.id.saveButn;
      Button saveButn = ViewBindings.findChildViewById(rootView, id);
      if (saveButn == null) {
        break missingId;
      }

      id = R.id.textView12;
      // A view with this id but of another type makes the implicit cast of the generic result
      // throw ClassCastException rather than take the missing-id path.
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root that is not a
      // CoordinatorLayout throws ClassCastException.
      return new ActivityStreamPostBinding((CoordinatorLayout) rootView, addPostedImageBtn,
          notesText, postImageIV, postToolbar, saveButn, textView12, textView13);
    }
    // getResourceName turns the failed id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
