package com.mimevan.grounded

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mimevan.grounded.SetupActivities.AppLauncherActivity
import com.mimevan.grounded.Screens.idle
import com.mimevan.grounded.Screens.next
import com.mimevan.grounded.Screens.open
import com.mimevan.grounded.SetupActivities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/**
 * Starts the app under Robolectric, its host here: `mvn -B test -Dtest=StartApp`. Robolectric runs
 * MainApplication (through TestMainApplication, which starts the stand-in servers), then the
 * manifest's launcher activity. Each screen reached is printed with its visible texts and drawn to
 * target/screens/<activity>.png. A first launch opens Welcome; after a user's taps through
 * onboarding with the screens' own defaults, a second launch opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        var screen = show(next(launch()))
        for (button in listOf(R.id.beginButton, R.id.saveMeasurementOptionsBtn, R.id.saveUsageInfoBtn, R.id.saveStartDateBtn)) {
            screen.findViewById<View>(button).performClick()
            idle()
            grantExactAlarmsIfAsked(screen)
            screen = show(next(screen))
        }
        assertEquals(MainActivity::class.java, show(next(launch())).javaClass)
    }

    /**
     * StartDate asks for exact alarms, which a new install lacks: the user goes to the settings
     * screen, and the host, standing in for it, grants them and returns.
     */
    private fun grantExactAlarmsIfAsked(activity: Activity) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() ?: return
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val settings = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null)
        idle()
    }

    private fun launch(): Activity = open(AppLauncherActivity::class.java)

    private fun show(activity: Activity): Activity {
        val root = activity.window.decorView
        println("== " + activity.javaClass.simpleName + ": " + texts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/" + activity.javaClass.simpleName + ".png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return activity
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
