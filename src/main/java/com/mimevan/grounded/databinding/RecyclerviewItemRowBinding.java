/*
 * Binds the recyclerview_item_row layout, whose root is a LinearLayout, to a holder with a delete
 * button, a date text, an icon background frame, a notes label and an image named yesOrNo. The
 * inflate overloads produce the tree and hand it to bind. bind checks the five children in that
 * order and builds the holder when all exist; otherwise it throws naming the first missing ID. The
 * references are fixed at construction.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class RecyclerviewItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteEntryBtn;

  @NonNull
  public final TextView entryDate;

  @NonNull
  public final FrameLayout iconBackground;

  @NonNull
  public final TextView notesTextLbl;

  @NonNull
  public final ImageView yesOrNo;

  private RecyclerviewItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteEntryBtn, @NonNull TextView entryDate,
      @NonNull FrameLayout iconBackground, @NonNull TextView notesTextLbl,
      @NonNull ImageView yesOrNo) {
    this.rootView = rootView;
    this.deleteEntryBtn = deleteEntryBtn;
    this.entryDate = entryDate;
    this.iconBackground = iconBackground;
    this.notesTextLbl = notesTextLbl;
    this.yesOrNo = yesOrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind requires;
    // attachment, if asked for, follows.
    View root = inflater.inflate(R.layout.recyclerview_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when leaving the block.
    int id;
    missingId: {
      id = R.id.deleteEntryBtn;
      ImageButton deleteEntryBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteEntryBtn == null) {
        break missingId;
      }

      id = R.id.entryDate;
      TextView entryDate = ViewBindings.findChildViewById(rootView, id);
      if (entryDate == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      // iconBackground must be a FrameLayout or a subclass, or this assignment throws
      // ClassCastException.
      FrameLayout iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.notesTextLbl;
      TextView notesTextLbl = ViewBindings.findChildViewById(rootView, id);
      if (notesTextLbl == null) {
        break missingId;
      }

      id = R.id.yesOrNo;
      ImageView yesOrNo = ViewBindings.findChildViewById(rootView, id);
      if (yesOrNo == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new RecyclerviewItemRowBinding((LinearLayout) rootView, deleteEntryBtn, entryDate,
          iconBackground, notesTextLbl, yesOrNo);
    }
    // Turns the ID into a name such as com.mimevan.grounded:id/yesOrNo, so the message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with entryDate missing, the deleteEntryBtn check passes and id is left at
    // R.id.entryDate for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
