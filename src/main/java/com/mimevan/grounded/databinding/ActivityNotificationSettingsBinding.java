/*
 * Binds the activity_notification_settings layout by giving callers typed, final references to its
 * root and nine views, which include two switches, a save button and a picker of the project's
 * CustomTimePicker type. The two inflate overloads build the view tree and hand it to bind. bind
 * can also be called directly on an existing tree. bind checks the views in a fixed order and
 * constructs the holder only after every one is found, so a partly bound instance never exists.
 * The first absent view makes it throw, naming that view's id.
 */
package com.mimevan.grounded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mimevan.grounded.Classes.CustomTimePicker;
import com.mimevan.grounded.R;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView currentTimeTV;

  @NonNull
  public final TextView notificationsTitle;

  /**
   * Because the field is typed as CustomTimePicker, the view under quitDateTimePicker must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTimePicker quitDateTimePicker;

  @NonNull
  public final Button saveNotificationsBtn;

  /**
   * Both reminder toggles are typed as the framework android.widget.Switch, so the layout must
   * declare views of that class or one extending it.
   */
  @NonNull
  public final Switch switchAchievementReminder;

  @NonNull
  public final Switch switchCheckinReminder;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional, and several share a type, such as the three TextViews and the two
   * Switches; swapping two of them would still compile but would bind the wrong views.
   */
  private ActivityNotificationSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView currentTimeTV,
      @NonNull TextView notificationsTitle, @NonNull CustomTimePicker quitDateTimePicker,
      @NonNull Button saveNotificationsBtn, @NonNull Switch switchAchievementReminder,
      @NonNull Switch switchCheckinReminder, @NonNull TextView textView31,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.currentTimeTV = currentTimeTV;
    this.notificationsTitle = notificationsTitle;
    this.quitDateTimePicker = quitDateTimePicker;
    this.saveNotificationsBtn = saveNotificationsBtn;
    this.switchAchievementReminder = switchAchievementReminder;
    this.switchCheckinReminder = switchCheckinReminder;
    this.textView31 = textView31;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes layout params; attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      // When this is true a null parent fails with NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is the order of the fields, so the id that ends up reported is that of the
    // earliest missing view in this order.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.currentTimeTV;
      TextView currentTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeTV == null) {
        break missingId;
      }

      id = R.id.notificationsTitle;
      TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.quitDateTimePicker;
      CustomTimePicker quitDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (quitDateTimePicker == null) {
        break missingId;
      }

      id = R.id.saveNotificationsBtn;
      Button saveNotificationsBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveNotificationsBtn == null) {
        break missingId;
      }

      id = R.id.switchAchievementReminder;
      Switch switchAchievementReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchAchievementReminder == null) {
        break missingId;
      }

      id = R.id.switchCheckinReminder;
      Switch switchCheckinReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchCheckinReminder == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all nine lookups returned non-null; the root cast fails if the layout's
      // top view is not a CoordinatorLayout.
      return new ActivityNotificationSettingsBinding((CoordinatorLayout) rootView, appBarLayout,
          currentTimeTV, notificationsTitle, quitDateTimePicker, saveNotificationsBtn,
          switchAchievementReminder, switchCheckinReminder, textView31, toolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the error
    // names the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
