/*
 * Picks the first screen after launch: it reads the "firstTimeLogin" flag through
 * PreferencesManager and starts WelcomeActivity while the flag is true, and MainActivity once it
 * is false.
 */
package com.mimevan.grounded.SetupActivities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mimevan.grounded.Activities.WelcomeActivity
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R

class AppLauncherActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_launcher)
        val mContext = this
        val preferencesManager = PreferencesManager(mContext)

        // A missing key counts as a first launch because the default is true, and nothing in this
        // activity sets the flag to false.
        val firstTimeLogin = preferencesManager.getBoolean("firstTimeLogin", true)

        val welcomeActivityNavIntent = Intent(mContext, WelcomeActivity::class.java)
        val mainActivityNavIntent = Intent(mContext, MainActivity::class.java)

        val firstTime = firstTimeLogin
        val nextActivityNavIntent = if (firstTime) welcomeActivityNavIntent else mainActivityNavIntent

        startActivity(nextActivityNavIntent)

    }
}
