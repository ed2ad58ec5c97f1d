/*
 * Exposes the settings screen's 27 child views and its CoordinatorLayout root as public final
 * fields. The views are a mix of TextViews, CardViews, two LinearLayouts and a Toolbar. inflate
 * builds activity_settings and delegates to bind; bind can also wrap a tree inflated elsewhere.
 * bind checks each ID in alphabetical order, stops at the first one it cannot find and throws a
 * NullPointerException naming it. Only when all 27 are present does it call the private
 * constructor, which copies each view into its field. Adding, removing or retyping a view
 * therefore means editing the field, the constructor parameter, the lookup in bind and the
 * constructor call together.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mimevan.grounded.R;

/**
 * Implements ViewBinding only through getRoot; callers read the other views straight from the
 * public fields.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * One of two *Btn fields typed LinearLayout (with groundedPlusBtn); the other *Btn fields are
   * CardViews, so the declared type must match the tag used in the layout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout cancelSubscriptionBtn;

  /**
   * Held separately from cancelSubscriptionBtn under its own ID, so each can be shown, hidden or
   * styled independently.
   */
  @NonNull
  public final CardView cancelSubscriptionRow;

  @NonNull
  public final TextView cancelSubscriptionText;

  @NonNull
  public final CardView changeQuitDateBtn;

  @NonNull
  public final TextView changeQuitDateText;

  @NonNull
  public final TextView contactDeveloperText;

  @NonNull
  public final CardView emailBtn;

  @NonNull
  public final TextView getGroundedPlusText;

  /**
   * A LinearLayout like cancelSubscriptionBtn, while its companion groundedPlusRow is a CardView.
   */
  @NonNull
  public final LinearLayout groundedPlusBtn;

  @NonNull
  public final CardView groundedPlusRow;

  @NonNull
  public final CardView measurementBtn;

  @NonNull
  public final CardView notificationsBtn;

  @NonNull
  public final TextView notificationsText;

  @NonNull
  public final TextView quitDateTV;

  @NonNull
  public final CardView resetBtn;

  @NonNull
  public final TextView resetUserDataText;

  /**
   * No Btn suffix, but a CardView like the other button fields, as is restoreUser.
   */
  @NonNull
  public final CardView restorePurchase;

  @NonNull
  public final TextView restorePurchaseText;

  @NonNull
  public final CardView restoreUser;

  @NonNull
  public final TextView restoreUsernameText;

  @NonNull
  public final TextView scaleCurrencyOptionsText;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final CardView shareAppBtn;

  @NonNull
  public final TextView shareAppWithFriendsText;

  /**
   * R.id.toolbar is a single shared constant, so this binding and the session-information binding
   * search their own trees for the same integer ID.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView updateUsageInfoText;

  @NonNull
  public final CardView usageInfoBtn;

  /**
   * Parameters follow the alphabetical order of the IDs, the same order bind finds and passes
   * them. Many neighbouring parameters share a type, so swapping two same-typed arguments would
   * still compile but put a view in the wrong field.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cancelSubscriptionBtn, @NonNull CardView cancelSubscriptionRow,
      @NonNull TextView cancelSubscriptionText, @NonNull CardView changeQuitDateBtn,
      @NonNull TextView changeQuitDateText, @NonNull TextView contactDeveloperText,
      @NonNull CardView emailBtn, @NonNull TextView getGroundedPlusText,
      @NonNull LinearLayout groundedPlusBtn, @NonNull CardView groundedPlusRow,
      @NonNull CardView measurementBtn, @NonNull CardView notificationsBtn,
      @NonNull TextView notificationsText, @NonNull TextView quitDateTV,
      @NonNull CardView resetBtn, @NonNull TextView resetUserDataText,
      @NonNull CardView restorePurchase, @NonNull TextView restorePurchaseText,
      @NonNull CardView restoreUser, @NonNull TextView restoreUsernameText,
      @NonNull TextView scaleCurrencyOptionsText, @NonNull TextView settingsTitle,
      @NonNull CardView shareAppBtn, @NonNull TextView shareAppWithFriendsText,
      @NonNull Toolbar toolbar, @NonNull TextView updateUsageInfoText,
      @NonNull CardView usageInfoBtn) {
    this.rootView = rootView;
    this.cancelSubscriptionBtn = cancelSubscriptionBtn;
    this.cancelSubscriptionRow = cancelSubscriptionRow;
    this.cancelSubscriptionText = cancelSubscriptionText;
    this.changeQuitDateBtn = changeQuitDateBtn;
    this.changeQuitDateText = changeQuitDateText;
    this.contactDeveloperText = contactDeveloperText;
    this.emailBtn = emailBtn;
    this.getGroundedPlusText = getGroundedPlusText;
    this.groundedPlusBtn = groundedPlusBtn;
    this.groundedPlusRow = groundedPlusRow;
    this.measurementBtn = measurementBtn;
    this.notificationsBtn = notificationsBtn;
    this.notificationsText = notificationsText;
    this.quitDateTV = quitDateTV;
    this.resetBtn = resetBtn;
    this.resetUserDataText = resetUserDataText;
    this.restorePurchase = restorePurchase;
    this.restorePurchaseText = restorePurchaseText;
    this.restoreUser = restoreUser;
    this.restoreUsernameText = restoreUsernameText;
    this.scaleCurrencyOptionsText = scaleCurrencyOptionsText;
    this.settingsTitle = settingsTitle;
    this.shareAppBtn = shareAppBtn;
    this.shareAppWithFriendsText = shareAppWithFriendsText;
    this.toolbar = toolbar;
    this.updateUsageInfoText = updateUsageInfoText;
    this.usageInfoBtn = usageInfoBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller attaches the returned getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root, not parent, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing aborts with its resource name.
    int id;
    // The check order decides which ID the exception names when several are missing. For example,
    // if both emailBtn and toolbar are absent, the emailBtn break fires first, so the message
    // names emailBtn.
    missingId: {
      id = R.id.cancelSubscriptionBtn;
      LinearLayout cancelSubscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionBtn == null) {
        break missingId;
      }

      id = R.id.cancelSubscriptionRow;
      CardView cancelSubscriptionRow = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionRow == null) {
        break missingId;
      }

      id = R.id.cancelSubscriptionText;
      TextView cancelSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionText == null) {
        break missingId;
      }

      id = R.id.changeQuitDateBtn;
      CardView changeQuitDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeQuitDateBtn == null) {
        break missingId;
      }

      id = R.id.changeQuitDateText;
      TextView changeQuitDateText = ViewBindings.findChildViewById(rootView, id);
      if (changeQuitDateText == null) {
        break missingId;
      }

      id = R.id.contactDeveloperText;
      TextView contactDeveloperText = ViewBindings.findChildViewById(rootView, id);
      if (contactDeveloperText == null) {
        break missingId;
      }

      id = R.id.emailBtn;
      CardView emailBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailBtn == null) {
        break missingId;
      }

      id = R.id.getGroundedPlusText;
      TextView getGroundedPlusText = ViewBindings.findChildViewById(rootView, id);
      if (getGroundedPlusText == null) {
        break missingId;
      }

      id = R.id.groundedPlusBtn;
      LinearLayout groundedPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (groundedPlusBtn == null) {
        break missingId;
      }

      id = R.id.groundedPlusRow;
      CardView groundedPlusRow = ViewBindings.findChildViewById(rootView, id);
      if (groundedPlusRow == null) {
        break missingId;
      }

      id = R.id.measurementBtn;
      CardView measurementBtn = ViewBindings.findChildViewById(rootView, id);
      if (measurementBtn == null) {
        break missingId;
      }

      id = R.id.notificationsBtn;
      CardView notificationsBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBtn == null) {
        break missingId;
      }

      id = R.id.notificationsText;
      TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
      if (notificationsText == null) {
        break missingId;
      }

      id = R.id.quitDateTV;
      TextView quitDateTV = ViewBindings.findChildViewById(rootView, id);
      if (quitDateTV == null) {
        // quitDateTV and changeQuitDateText are separate TextViews with separate IDs, so each is
        // found regardless of where it sits in the layout.
        break missingId;
      }

      id = R.id.resetBtn;
      CardView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.resetUserDataText;
      TextView resetUserDataText = ViewBindings.findChildViewById(rootView, id);
      if (resetUserDataText == null) {
        break missingId;
      }

      id = R.id.restorePurchase;
      CardView restorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.restorePurchaseText;
      TextView restorePurchaseText = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseText == null) {
        break missingId;
      }

      id = R.id.restoreUser;
      CardView restoreUser = ViewBindings.findChildViewById(rootView, id);
      if (restoreUser == null) {
        break missingId;
      }

      id = R.id.restoreUsernameText;
      TextView restoreUsernameText = ViewBindings.findChildViewById(rootView, id);
      if (restoreUsernameText == null) {
        break missingId;
      }

      id = R.id.scaleCurrencyOptionsText;
      TextView scaleCurrencyOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (scaleCurrencyOptionsText == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.shareAppBtn;
      CardView shareAppBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareAppBtn == null) {
        break missingId;
      }

      id = R.id.shareAppWithFriendsText;
      TextView shareAppWithFriendsText = ViewBindings.findChildViewById(rootView, id);
      if (shareAppWithFriendsText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById searches below rootView, not rootView itself, so the root cannot satisfy
      // this or any other lookup.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateUsageInfoText;
      TextView updateUsageInfoText = ViewBindings.findChildViewById(rootView, id);
      if (updateUsageInfoText == null) {
        break missingId;
      }

      id = R.id.usageInfoBtn;
      CardView usageInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (usageInfoBtn == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CoordinatorLayout; a different root type
      // throws ClassCastException even when all 27 children were found.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, cancelSubscriptionBtn,
          cancelSubscriptionRow, cancelSubscriptionText, changeQuitDateBtn, changeQuitDateText,
          contactDeveloperText, emailBtn, getGroundedPlusText, groundedPlusBtn, groundedPlusRow,
          measurementBtn, notificationsBtn, notificationsText, quitDateTV, resetBtn,
          resetUserDataText, restorePurchase, restorePurchaseText, restoreUser, restoreUsernameText,
          scaleCurrencyOptionsText, settingsTitle, shareAppBtn, shareAppWithFriendsText, toolbar,
          updateUsageInfoText, usageInfoBtn);
    }
    // id holds the last ID tried, which is the one that failed; a missing usageInfoBtn produces a
    // message ending in id/usageInfoBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
