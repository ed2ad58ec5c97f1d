/*
 * Binds quote_pack_list_item_row_layout, a LinearLayout root holding a TextView, an ImageView and
 * a CardView located by id. Both inflate overloads end in bind, which checks the three children in
 * a fixed order and returns a binding only when all are found. Otherwise the first missing id is
 * named in a NullPointerException.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class QuotePackListItemRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView packQuote;

  @NonNull
  public final ImageView quoteBubbleImage;

  @NonNull
  public final CardView quoteCardView;

  private QuotePackListItemRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView packQuote, @NonNull ImageView quoteBubbleImage,
      @NonNull CardView quoteCardView) {
    this.rootView = rootView;
    this.packQuote = packQuote;
    this.quoteBubbleImage = quoteBubbleImage;
    this.quoteCardView = quoteCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuotePackListItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuotePackListItemRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root, not the parent. When
    // attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.quote_pack_list_item_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuotePackListItemRowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.packQuote;
      // Returns null both when no view has the id and when the only match is rootView itself,
      // since the root is not searched.
      TextView packQuote = ViewBindings.findChildViewById(rootView, id);
      if (packQuote == null) {
        break missingId;
      }

      id = R.id.quoteBubbleImage;
      ImageView quoteBubbleImage = ViewBindings.findChildViewById(rootView, id);
      if (quoteBubbleImage == null) {
        break missingId;
      }

      id = R.id.quoteCardView;
      CardView quoteCardView = ViewBindings.findChildViewById(rootView, id);
      if (quoteCardView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so another root type throws ClassCastException.
      return new QuotePackListItemRowLayoutBinding((LinearLayout) rootView, packQuote,
          quoteBubbleImage, quoteCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
