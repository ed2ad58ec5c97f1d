/*
 * Binds the views of the activity_entry layout to typed final fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_entry and hands its root to bind. bind looks up each of the 37 required
 * children by id, stops at the first one that is absent, and otherwise passes them all to the
 * private constructor. The object only holds references fixed at construction, so it never queries
 * the tree again. getRoot returns the CoordinatorLayout at the top of that tree.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.mimevan.grounded.R;

public final class ActivityEntryBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private and reached only through getRoot, whose return type is
   * the concrete CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field here is final and non-null once an instance exists, because bind refuses to
   * construct one when any of these ids is missing under the root.
   */
  @NonNull
  public final TextView checkinCurrencySymbolTV;

  /**
   * Declared as the Material TextInputEditText rather than a plain EditText, so callers get that
   * subclass without a cast; the lookup in bind uses the same type.
   */
  @NonNull
  public final TextInputEditText cravingCount;

  @NonNull
  public final SeekBar cravingIntensity;

  @NonNull
  public final Button dateButton;

  @NonNull
  public final TextView dateLabel;

  /**
   * Typed only as View, so nothing beyond generic View methods is available here without a cast.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final TextView enterSessionText;

  @NonNull
  public final LinearLayout enterSymptomView;

  @NonNull
  public final LinearLayout enterTriggerView;

  @NonNull
  public final ScrollView entryScrollView;

  @NonNull
  public final EditText gramCount;

  @NonNull
  public final CardView gramCountRow;

  @NonNull
  public final TextView gramTitle;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final EditText notesText;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final Button saveEntryBtn;

  @NonNull
  public final ImageView sessionArrowIcon;

  @NonNull
  public final LinearLayout sessionTableRow;

  @NonNull
  public final TextView smoked;

  @NonNull
  public final EditText spentAmount;

  @NonNull
  public final CardView spentRow;

  /**
   * The framework android.widget.Switch class; the view with this id in the layout must be that
   * type or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final ImageView symptomLockIcon;

  @NonNull
  public final ImageView symptomRightArrowIcon;

  @NonNull
  public final TextView symptomTextView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final Button timeButton;

  @NonNull
  public final TextView titleText;

  /**
   * The AppCompat Toolbar, not android.widget.Toolbar; if the layout uses another class for this
   * id, bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView triggerTextView;

  @NonNull
  public final TextView urgeTitle;

  @NonNull
  public final TextView weightSymbolTV;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores them.
   */
  private ActivityEntryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView checkinCurrencySymbolTV, @NonNull TextInputEditText cravingCount,
      @NonNull SeekBar cravingIntensity, @NonNull Button dateButton, @NonNull TextView dateLabel,
      @NonNull View divider10, @NonNull TextView enterSessionText,
      @NonNull LinearLayout enterSymptomView, @NonNull LinearLayout enterTriggerView,
      @NonNull ScrollView entryScrollView, @NonNull EditText gramCount,
      @NonNull CardView gramCountRow, @NonNull TextView gramTitle, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView lockIcon, @NonNull EditText notesText,
      @NonNull ImageView rightArrowIcon, @NonNull Button saveEntryBtn,
      @NonNull ImageView sessionArrowIcon, @NonNull LinearLayout sessionTableRow,
      @NonNull TextView smoked, @NonNull EditText spentAmount, @NonNull CardView spentRow,
      @NonNull Switch switch1, @NonNull ImageView symptomLockIcon,
      @NonNull ImageView symptomRightArrowIcon, @NonNull TextView symptomTextView,
      @NonNull TextView textView2, @NonNull TextView textView23, @NonNull TextView textView24,
      @NonNull Button timeButton, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull TextView triggerTextView, @NonNull TextView urgeTitle,
      @NonNull TextView weightSymbolTV) {
    this.rootView = rootView;
    this.checkinCurrencySymbolTV = checkinCurrencySymbolTV;
    this.cravingCount = cravingCount;
    this.cravingIntensity = cravingIntensity;
    this.dateButton = dateButton;
    this.dateLabel = dateLabel;
    this.divider10 = divider10;
    this.enterSessionText = enterSessionText;
    this.enterSymptomView = enterSymptomView;
    this.enterTriggerView = enterTriggerView;
    this.entryScrollView = entryScrollView;
    this.gramCount = gramCount;
    this.gramCountRow = gramCountRow;
    this.gramTitle = gramTitle;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.lockIcon = lockIcon;
    this.notesText = notesText;
    this.rightArrowIcon = rightArrowIcon;
    this.saveEntryBtn = saveEntryBtn;
    this.sessionArrowIcon = sessionArrowIcon;
    this.sessionTableRow = sessionTableRow;
    this.smoked = smoked;
    this.spentAmount = spentAmount;
    this.spentRow = spentRow;
    this.switch1 = switch1;
    this.symptomLockIcon = symptomLockIcon;
    this.symptomRightArrowIcon = symptomRightArrowIcon;
    this.symptomTextView = symptomTextView;
    this.textView2 = textView2;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.timeButton = timeButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.triggerTextView = triggerTextView;
    this.urgeTitle = urgeTitle;
    this.weightSymbolTV = weightSymbolTV;
  }

  /**
   * Returns the same root object on every call; the covariant return type spares callers a cast
   * from View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build LayoutParams for the root, because the inflater is
   * always told not to attach.
   */
  @NonNull
  public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that root is always the layout's own top view; with
    // attachToRoot true the inflater would return the parent instead, and the cast in bind would
    // see the wrong object.
    View root = inflater.inflate(R.layout.activity_entry, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id still throws even though the view may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate; rootView must be the CoordinatorLayout
   * at the top of activity_entry, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single failure exit: each break jumps past the return to the code
    // after it, where id still holds the last id tried.
    missingId: {
      // id is set before each lookup so that after a break it names exactly the view that was
      // missing; lookups run in field order, and only the first absence is reported.
      id = R.id.checkinCurrencySymbolTV;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has this id; the result is cast to the declared local type.
      TextView checkinCurrencySymbolTV = ViewBindings.findChildViewById(rootView, id);
      if (checkinCurrencySymbolTV == null) {
        break missingId;
      }

      id = R.id.cravingCount;
      TextInputEditText cravingCount = ViewBindings.findChildViewById(rootView, id);
      if (cravingCount == null) {
        break missingId;
      }

      id = R.id.cravingIntensity;
      SeekBar cravingIntensity = ViewBindings.findChildViewById(rootView, id);
      if (cravingIntensity == null) {
        break missingId;
      }

      // Example: if the layout lacks dateButton, the three lookups before it succeed, id is left
      // as R.id.dateButton, the break skips all later lookups, and the exception message ends with
      // that id's resource name.
      id = R.id.dateButton;
      Button dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.enterSessionText;
      TextView enterSessionText = ViewBindings.findChildViewById(rootView, id);
      if (enterSessionText == null) {
        break missingId;
      }

      id = R.id.enterSymptomView;
      LinearLayout enterSymptomView = ViewBindings.findChildViewById(rootView, id);
      if (enterSymptomView == null) {
        break missingId;
      }

      id = R.id.enterTriggerView;
      LinearLayout enterTriggerView = ViewBindings.findChildViewById(rootView, id);
      if (enterTriggerView == null) {
        break missingId;
      }

      id = R.id.entryScrollView;
      ScrollView entryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (entryScrollView == null) {
        break missingId;
      }

      id = R.id.gramCount;
      EditText gramCount = ViewBindings.findChildViewById(rootView, id);
      if (gramCount == null) {
        break missingId;
      }

      id = R.id.gramCountRow;
      CardView gramCountRow = ViewBindings.findChildViewById(rootView, id);
      if (gramCountRow == null) {
        break missingId;
      }

      id = R.id.gramTitle;
      TextView gramTitle = ViewBindings.findChildViewById(rootView, id);
      if (gramTitle == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.notesText;
      EditText notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.rightArrowIcon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      id = R.id.saveEntryBtn;
      Button saveEntryBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveEntryBtn == null) {
        break missingId;
      }

      id = R.id.sessionArrowIcon;
      ImageView sessionArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (sessionArrowIcon == null) {
        break missingId;
      }

      id = R.id.sessionTableRow;
      LinearLayout sessionTableRow = ViewBindings.findChildViewById(rootView, id);
      if (sessionTableRow == null) {
        break missingId;
      }

      id = R.id.smoked;
      TextView smoked = ViewBindings.findChildViewById(rootView, id);
      if (smoked == null) {
        break missingId;
      }

      id = R.id.spentAmount;
      EditText spentAmount = ViewBindings.findChildViewById(rootView, id);
      if (spentAmount == null) {
        break missingId;
      }

      id = R.id.spentRow;
      CardView spentRow = ViewBindings.findChildViewById(rootView, id);
      if (spentRow == null) {
        break missingId;
      }

      // A view with this id that is not a Switch fails here with a cast error, not with the
      // missing-view exception below.
      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.symptomLockIcon;
      ImageView symptomLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (symptomLockIcon == null) {
        break missingId;
      }

      id = R.id.symptomRightArrowIcon;
      ImageView symptomRightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (symptomRightArrowIcon == null) {
        break missingId;
      }

      id = R.id.symptomTextView;
      TextView symptomTextView = ViewBindings.findChildViewById(rootView, id);
      if (symptomTextView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.timeButton;
      Button timeButton = ViewBindings.findChildViewById(rootView, id);
      if (timeButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.triggerTextView;
      TextView triggerTextView = ViewBindings.findChildViewById(rootView, id);
      if (triggerTextView == null) {
        break missingId;
      }

      id = R.id.urgeTitle;
      TextView urgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (urgeTitle == null) {
        break missingId;
      }

      // As the last lookup, this id is reported only when all 36 earlier views were found.
      id = R.id.weightSymbolTV;
      TextView weightSymbolTV = ViewBindings.findChildViewById(rootView, id);
      if (weightSymbolTV == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null; the argument order must match the
      // constructor's order, since swapping two views of the same type would still compile but
      // bind the wrong fields.
      return new ActivityEntryBinding((CoordinatorLayout) rootView, checkinCurrencySymbolTV,
          cravingCount, cravingIntensity, dateButton, dateLabel, divider10, enterSessionText,
          enterSymptomView, enterTriggerView, entryScrollView, gramCount, gramCountRow, gramTitle,
          imageView4, imageView5, lockIcon, notesText, rightArrowIcon, saveEntryBtn, sessionArrowIcon,
          sessionTableRow, smoked, spentAmount, spentRow, switch1, symptomLockIcon,
          symptomRightArrowIcon, symptomTextView, textView2, textView23, textView24, timeButton,
          titleText, toolbar, triggerTextView, urgeTitle, weightSymbolTV);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a fully filled binding or this exception, never a partly filled
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
