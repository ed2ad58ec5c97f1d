/*
 * Wraps the inflated library screen so callers get its root CoordinatorLayout, ten card views each
 * paired with a text view, and a title text view as final fields, with no repeated view lookups.
 * Callers get an instance only through the static factories. Either inflate overload parses the
 * layout and passes the resulting root to bind, or bind is called on a view that is already
 * inflated. bind looks up every child by id in a fixed order and then either builds the object
 * with all of them or throws, so an instance never holds a null view.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

/**
 * A view binding object for the {@link com.mimevan.grounded.R.layout.activity_library} layout resource file.
 * Allows accessing the views in that layout resource using typesafe Java code.
 */
@SuppressWarnings("UnusedDeclaration")
public final class ActivityLibraryBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reached through getRoot, which narrows the ViewBinding
   * return type to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each card field and the text field after it share a name stem. Each holds the view whose id
   * has the same name, found by bind anywhere below the root.
   */
  @NonNull
  public final CardView libActivitiesCard;

  @NonNull
  public final TextView libActivitiesId;

  @NonNull
  public final CardView libAddictSignsCard;

  @NonNull
  public final TextView libAddictSignsId;

  @NonNull
  public final CardView libBreakTipsCard;

  @NonNull
  public final TextView libBreakTipsId;

  @NonNull
  public final CardView libCBDCard;

  @NonNull
  public final TextView libCBDId;

  @NonNull
  public final CardView libCHSCard;

  @NonNull
  public final TextView libCHSId;

  @NonNull
  public final CardView libCommunitiesCard;

  @NonNull
  public final TextView libCommunitiesId;

  @NonNull
  public final CardView libQuitMethodsCard;

  @NonNull
  public final TextView libQuitMethodsId;

  @NonNull
  public final CardView libTBreakGuideCard;

  @NonNull
  public final TextView libTBreakGuideId;

  @NonNull
  public final CardView libTHCCalcCard;

  @NonNull
  public final TextView libTHCCalcId;

  @NonNull
  public final CardView libThanksCard;

  @NonNull
  public final TextView libThanksId;

  @NonNull
  public final CardView libWhatIsTBCard;

  @NonNull
  public final TextView libWhatIsTBId;

  /**
   * Title text view, the only field with no matching card.
   */
  @NonNull
  public final TextView libraryTitle;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null. The constructor only stores the references and checks nothing itself.
   */
  private ActivityLibraryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView libActivitiesCard, @NonNull TextView libActivitiesId,
      @NonNull CardView libAddictSignsCard, @NonNull TextView libAddictSignsId,
      @NonNull CardView libBreakTipsCard, @NonNull TextView libBreakTipsId,
      @NonNull CardView libCBDCard, @NonNull TextView libCBDId, @NonNull CardView libCHSCard,
      @NonNull TextView libCHSId, @NonNull CardView libCommunitiesCard,
      @NonNull TextView libCommunitiesId, @NonNull CardView libQuitMethodsCard,
      @NonNull TextView libQuitMethodsId, @NonNull CardView libTBreakGuideCard,
      @NonNull TextView libTBreakGuideId, @NonNull CardView libTHCCalcCard,
      @NonNull TextView libTHCCalcId, @NonNull CardView libThanksCard,
      @NonNull TextView libThanksId, @NonNull CardView libWhatIsTBCard,
      @NonNull TextView libWhatIsTBId, @NonNull TextView libraryTitle) {
    this.rootView = rootView;
    this.libActivitiesCard = libActivitiesCard;
    this.libActivitiesId = libActivitiesId;
    this.libAddictSignsCard = libAddictSignsCard;
    this.libAddictSignsId = libAddictSignsId;
    this.libBreakTipsCard = libBreakTipsCard;
    this.libBreakTipsId = libBreakTipsId;
    this.libCBDCard = libCBDCard;
    this.libCBDId = libCBDId;
    this.libCHSCard = libCHSCard;
    this.libCHSId = libCHSId;
    this.libCommunitiesCard = libCommunitiesCard;
    this.libCommunitiesId = libCommunitiesId;
    this.libQuitMethodsCard = libQuitMethodsCard;
    this.libQuitMethodsId = libQuitMethodsId;
    this.libTBreakGuideCard = libTBreakGuideCard;
    this.libTBreakGuideId = libTBreakGuideId;
    this.libTHCCalcCard = libTHCCalcCard;
    this.libTHCCalcId = libTHCCalcId;
    this.libThanksCard = libThanksCard;
    this.libThanksId = libThanksId;
    this.libWhatIsTBCard = libWhatIsTBCard;
    this.libWhatIsTBId = libWhatIsTBId;
    this.libraryTitle = libraryTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the object passed to the constructor, without any lookup.
    return rootView;
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so the returned View is the
    // layout's own root rather than the parent. A non-null parent still lets the inflater build
    // layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_library, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added after inflation and before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labelled block: a failed lookup breaks out while id still holds the id just searched, so the
    // code after the block knows which view was absent. Reaching the return inside the block means
    // all twenty-one views were found.
    missingId: {
      id = R.id.libActivitiesCard;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id.
      CardView libActivitiesCard = ViewBindings.findChildViewById(rootView, id);
      if (libActivitiesCard == null) {
        break missingId;
      }

      id = R.id.libActivitiesId;
      TextView libActivitiesId = ViewBindings.findChildViewById(rootView, id);
      if (libActivitiesId == null) {
        break missingId;
      }

      id = R.id.libAddictSignsCard;
      CardView libAddictSignsCard = ViewBindings.findChildViewById(rootView, id);
      if (libAddictSignsCard == null) {
        break missingId;
      }

      id = R.id.libAddictSignsId;
      TextView libAddictSignsId = ViewBindings.findChildViewById(rootView, id);
      if (libAddictSignsId == null) {
        break missingId;
      }

      id = R.id.libBreakTipsCard;
      CardView libBreakTipsCard = ViewBindings.findChildViewById(rootView, id);
      if (libBreakTipsCard == null) {
        break missingId;
      }

      id = R.id.libBreakTipsId;
      TextView libBreakTipsId = ViewBindings.findChildViewById(rootView, id);
      if (libBreakTipsId == null) {
        break missingId;
      }

      id = R.id.libCBDCard;
      CardView libCBDCard = ViewBindings.findChildViewById(rootView, id);
      if (libCBDCard == null) {
        break missingId;
      }

      id = R.id.libCBDId;
      TextView libCBDId = ViewBindings.findChildViewById(rootView, id);
      if (libCBDId == null) {
        break missingId;
      }

      id = R.id.libCHSCard;
      CardView libCHSCard = ViewBindings.findChildViewById(rootView, id);
      if (libCHSCard == null) {
        break missingId;
      }

      id = R.id.libCHSId;
      TextView libCHSId = ViewBindings.findChildViewById(rootView, id);
      if (libCHSId == null) {
        break missingId;
      }

      id = R.id.libCommunitiesCard;
      CardView libCommunitiesCard = ViewBindings.findChildViewById(rootView, id);
      if (libCommunitiesCard == null) {
        break missingId;
      }

      id = R.id.libCommunitiesId;
      TextView libCommunitiesId = ViewBindings.findChildViewById(rootView, id);
      if (libCommunitiesId == null) {
        break missingId;
      }

      id = R.id.libQuitMethodsCard;
      CardView libQuitMethodsCard = ViewBindings.findChildViewById(rootView, id);
      if (libQuitMethodsCard == null) {
        break missingId;
      }

      id = R.id.libQuitMethodsId;
      TextView libQuitMethodsId = ViewBindings.findChildViewById(rootView, id);
      if (libQuitMethodsId == null) {
        break missingId;
      }

      id = R.id.libTBreakGuideCard;
      CardView libTBreakGuideCard = ViewBindings.findChildViewById(rootView, id);
      if (libTBreakGuideCard == null) {
        break missingId;
      }

      id = R.id.libTBreakGuideId;
      TextView libTBreakGuideId = ViewBindings.findChildViewById(rootView, id);
      if (libTBreakGuideId == null) {
        break missingId;
      }

      id = R.id.libTHCCalcCard;
      CardView libTHCCalcCard = ViewBindings.findChildViewById(rootView, id);
      if (libTHCCalcCard == null) {
        break missingId;
      }

      id = R.id.libTHCCalcId;
      TextView libTHCCalcId = ViewBindings.findChildViewById(rootView, id);
      if (libTHCCalcId == null) {
        break missingId;
      }

      id = R.id.libThanksCard;
      CardView libThanksCard = ViewBindings.findChildViewById(rootView, id);
      if (libThanksCard == null) {
        break missingId;
      }

      id = R.id.libThanksId;
      TextView libThanksId = ViewBindings.findChildViewById(rootView, id);
      if (libThanksId == null) {
        break missingId;
      }

      id = R.id.libWhatIsTBCard;
      CardView libWhatIsTBCard = ViewBindings.findChildViewById(rootView, id);
      if (libWhatIsTBCard == null) {
        break missingId;
      }

      id = R.id.libWhatIsTBId;
      TextView libWhatIsTBId = ViewBindings.findChildViewById(rootView, id);
      if (libWhatIsTBId == null) {
        break missingId;
      }

      // The title is checked last. If several views are missing, only the first in this order is
      // named in the exception, starting with libActivitiesCard.
      id = R.id.libraryTitle;
      TextView libraryTitle = ViewBindings.findChildViewById(rootView, id);
      if (libraryTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout. Arguments follow the
      // constructor's order exactly: card before text for each pair, and the title last.
      return new ActivityLibraryBinding((CoordinatorLayout) rootView, libActivitiesCard,
          libActivitiesId, libAddictSignsCard, libAddictSignsId, libBreakTipsCard, libBreakTipsId,
          libCBDCard, libCBDId, libCHSCard, libCHSId, libCommunitiesCard, libCommunitiesId,
          libQuitMethodsCard, libQuitMethodsId, libTBreakGuideCard, libTBreakGuideId, libTHCCalcCard,
          libTHCCalcId, libThanksCard, libThanksId, libWhatIsTBCard, libWhatIsTBId, libraryTitle);
    }
    // getResourceName turns the numeric id into its full resource name in package:id/name form, so
    // the message names the absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps bind and both
    // inflate overloads @NonNull, since they pass the exception on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
