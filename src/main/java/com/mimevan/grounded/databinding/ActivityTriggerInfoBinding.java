/*
 * Wraps one inflated copy of the activity_trigger_info layout and exposes its root
 * CoordinatorLayout plus 21 required child views as final typed fields. Callers either use
 * inflate, which inflates the layout and passes the result to bind, or call bind directly on a
 * view tree they already hold. bind resolves every ID in a fixed order. It either builds the
 * object with all fields set or throws naming the first ID it could not find, so a constructed
 * instance never holds a null view. Instances keep no other state and are not changed after
 * construction.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

public final class ActivityTriggerInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout. It is the only view here not found by ID,
   * and getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field name keeps the capital first letter of R.id.CopingBtnId as it stands, unlike the
   * other fields.
   */
  @NonNull
  public final TableRow CopingBtnId;

  @NonNull
  public final TableRow companyBtnId;

  @NonNull
  public final ImageView companyIcon;

  /**
   * Bound from the ID company_recycler_view. Snake-case IDs become camel-case fields, so a search
   * for the field name will not find the layout ID.
   */
  @NonNull
  public final RecyclerView companyRecyclerView;

  @NonNull
  public final TableRow companyRowId;

  @NonNull
  public final TextView companyText;

  /**
   * Bound from the ID cope_recycler_view, following the same renaming as companyRecyclerView.
   */
  @NonNull
  public final RecyclerView copeRecyclerView;

  @NonNull
  public final TableRow copeRowId;

  @NonNull
  public final ImageView copingIcon;

  @NonNull
  public final TextView copingText;

  /**
   * divider4 to divider6 are typed as plain View, so a view of any class under those IDs satisfies
   * the lookup.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final TableRow emotionsRowId;

  @NonNull
  public final ImageView howAreYouFeelingIcon;

  @NonNull
  public final TableRow howAreYouFeelingId;

  @NonNull
  public final TextView howAreYouFeelingText;

  /**
   * Bound from the ID recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button toolbarbtn;

  @NonNull
  public final ScrollView triggerScrollView;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there. The arguments are stored as given.
   */
  private ActivityTriggerInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TableRow CopingBtnId, @NonNull TableRow companyBtnId,
      @NonNull ImageView companyIcon, @NonNull RecyclerView companyRecyclerView,
      @NonNull TableRow companyRowId, @NonNull TextView companyText,
      @NonNull RecyclerView copeRecyclerView, @NonNull TableRow copeRowId,
      @NonNull ImageView copingIcon, @NonNull TextView copingText, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull TableRow emotionsRowId,
      @NonNull ImageView howAreYouFeelingIcon, @NonNull TableRow howAreYouFeelingId,
      @NonNull TextView howAreYouFeelingText, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull Button toolbarbtn, @NonNull ScrollView triggerScrollView) {
    this.rootView = rootView;
    this.CopingBtnId = CopingBtnId;
    this.companyBtnId = companyBtnId;
    this.companyIcon = companyIcon;
    this.companyRecyclerView = companyRecyclerView;
    this.companyRowId = companyRowId;
    this.companyText = companyText;
    this.copeRecyclerView = copeRecyclerView;
    this.copeRowId = copeRowId;
    this.copingIcon = copingIcon;
    this.copingText = copingText;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.emotionsRowId = emotionsRowId;
    this.howAreYouFeelingIcon = howAreYouFeelingIcon;
    this.howAreYouFeelingId = howAreYouFeelingId;
    this.howAreYouFeelingText = howAreYouFeelingText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarbtn = toolbarbtn;
    this.triggerScrollView = triggerScrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, layout_ attributes on the layout's
   * root are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityTriggerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTriggerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams for the root, and
    // the returned View is the layout root rather than parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_trigger_info, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityTriggerInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID still in `id`.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. The block ends in
    // return, so the code after it runs only when a view was missing.
    missingId: {
      // Lookup order decides which ID is reported when several are missing. For example, with both
      // divider4 and toolbar absent, divider4 is checked first and is the one named.
      id = R.id.CopingBtnId;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // TableRow on assignment. A view of the wrong class under this ID therefore throws
      // ClassCastException instead of breaking out.
      TableRow CopingBtnId = ViewBindings.findChildViewById(rootView, id);
      if (CopingBtnId == null) {
        break missingId;
      }

      id = R.id.companyBtnId;
      TableRow companyBtnId = ViewBindings.findChildViewById(rootView, id);
      if (companyBtnId == null) {
        break missingId;
      }

      id = R.id.companyIcon;
      ImageView companyIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyIcon == null) {
        break missingId;
      }

      id = R.id.company_recycler_view;
      RecyclerView companyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companyRecyclerView == null) {
        break missingId;
      }

      id = R.id.companyRowId;
      TableRow companyRowId = ViewBindings.findChildViewById(rootView, id);
      if (companyRowId == null) {
        break missingId;
      }

      id = R.id.companyText;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.cope_recycler_view;
      RecyclerView copeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (copeRecyclerView == null) {
        break missingId;
      }

      id = R.id.copeRowId;
      TableRow copeRowId = ViewBindings.findChildViewById(rootView, id);
      if (copeRowId == null) {
        break missingId;
      }

      id = R.id.copingIcon;
      ImageView copingIcon = ViewBindings.findChildViewById(rootView, id);
      if (copingIcon == null) {
        break missingId;
      }

      id = R.id.copingText;
      TextView copingText = ViewBindings.findChildViewById(rootView, id);
      if (copingText == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.emotionsRowId;
      TableRow emotionsRowId = ViewBindings.findChildViewById(rootView, id);
      if (emotionsRowId == null) {
        break missingId;
      }

      id = R.id.howAreYouFeelingIcon;
      ImageView howAreYouFeelingIcon = ViewBindings.findChildViewById(rootView, id);
      if (howAreYouFeelingIcon == null) {
        break missingId;
      }

      id = R.id.howAreYouFeelingId;
      TableRow howAreYouFeelingId = ViewBindings.findChildViewById(rootView, id);
      if (howAreYouFeelingId == null) {
        break missingId;
      }

      id = R.id.howAreYouFeelingText;
      TextView howAreYouFeelingText = ViewBindings.findChildViewById(rootView, id);
      if (howAreYouFeelingText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarbtn;
      Button toolbarbtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarbtn == null) {
        break missingId;
      }

      id = R.id.triggerScrollView;
      ScrollView triggerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (triggerScrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. It runs only
      // after every child was found.
      return new ActivityTriggerInfoBinding((CoordinatorLayout) rootView, CopingBtnId,
          companyBtnId, companyIcon, companyRecyclerView, companyRowId, companyText,
          copeRecyclerView, copeRowId, copingIcon, copingText, divider4, divider5, divider6,
          emotionsRowId, howAreYouFeelingIcon, howAreYouFeelingId, howAreYouFeelingText,
          recyclerView, toolbar, toolbarbtn, triggerScrollView);
    }
    // getResourceName turns the numeric ID into package:type/name form. For example, a missing
    // toolbar gives com.mimevan.grounded:id/toolbar in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers need no try block. A missing view
    // surfaces at bind time rather than on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
