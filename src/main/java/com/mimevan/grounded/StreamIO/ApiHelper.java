/*
 * Static pass-through helpers that create platform notification and key-generation objects, and
 * forward hour, minute and system-service calls to the picker or activity passed in. Each helper
 * that returns something returns exactly what the wrapped constructor or method returns, and the
 * class keeps no state. The encryptor uses newKeyGenParameterSpecBuilder to describe its key.
 */
package com.mimevan.grounded.StreamIO;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import com.mimevan.grounded.Activities.NotificationBaseActivity;
import com.mimevan.grounded.Activities.NotificationSettingsActivity;
import com.mimevan.grounded.Activities.StartDateActivity;
import com.mimevan.grounded.Classes.CustomTimePicker;

public final class ApiHelper
{
    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * Only the builder is created here; the caller must still set block modes and paddings and
     * call build, as KeystoreEncryptor.getSecretKey does.
     */
    public static KeyGenParameterSpec.Builder newKeyGenParameterSpecBuilder(String alias, int purposes) {
        return new KeyGenParameterSpec.Builder(alias, purposes);
    }

    public static int getHour(CustomTimePicker picker) {
        return picker.getHour();
    }

    public static void setHour(CustomTimePicker picker, int hour) {
        picker.setHour(hour);
    }

    public static int getMinute(CustomTimePicker picker) {
        return picker.getMinute();
    }

    public static void setMinute(CustomTimePicker picker, int minute) {
        picker.setMinute(minute);
    }

    public static void emptyMinute(){}

    /**
     * The three getSystemService overloads differ only in activity type, and Java picks one by the
     * argument's static type; each returns the service as a plain Object, so callers must cast it.
     */
    public static Object getSystemService(StartDateActivity activity, Class serviceClass) {
        return activity.getSystemService(serviceClass);
    }

    public static void empty(){}

    public static Object getSystemService(NotificationSettingsActivity activity, Class serviceClass) {
        return activity.getSystemService(serviceClass);
    }

    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Object getSystemService(final NotificationBaseActivity activity, final Class serviceClass) {
        return activity.getSystemService(serviceClass);
    }
}
