package com.mimevan.grounded

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests do as a user or as the device: open screens, follow them, let the main thread run. */
object Screens {
    val context get() = RuntimeEnvironment.getApplication()

    /** Runs what was posted to the main thread (Volley replies, clicks of dialog buttons...). */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(context, type)): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** The activity that [from] started, created as the system would. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * The store now holds a paid monthly Plus, as after a purchase, and tells the app. Only this
     * test code can make the purchases stand-in paid: it has no way of its own.
     */
    fun buyPremium() {
        val store = Purchases::class.java.getDeclaredField("premiumProduct")
        store.isAccessible = true
        store.set(null, "grounded_plus_monthly")
        val listener = Purchases::class.java.getDeclaredField("updatedCustomerInfoListener")
        listener.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        Purchases.sharedInstance.getCustomerInfoWith({}, listener.get(Purchases.sharedInstance) as (CustomerInfo) -> Unit)
        idle()
    }

    /** Opens the main screen, taps [item] in its drawer and returns the screen that the item starts. */
    fun fromDrawer(item: Int): Activity {
        val main = open(com.mimevan.grounded.SetupActivities.MainActivity::class.java)
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(item, 0)
        idle()
        return next(main)
    }

    /** Taps the view showing [text] inside [root] (an option of a segmented control or dropdown). */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
        idle()
    }
}
