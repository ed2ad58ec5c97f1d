package com.mimevan.grounded.Activities

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Adapters.AllMotivationPacksAdapter
import com.mimevan.grounded.Classes.motivationPack
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R

/**
 * Lists the motivation packs in the order they are added below, marking some as locked.
 */
class AllMotivationPacksActivity : AppCompatActivity() {

    private lateinit var newRecyclerView: RecyclerView
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var viewPage: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_motivation_packs)
        // The !! throws if the theme gives this activity no action bar, since no toolbar is set
        // here.
        val actionbar = supportActionBar!!
        actionbar.title = "Motivation"

        //set back button
        actionbar.setDisplayHomeAsUpEnabled(true)

        // Log screen view
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_AllMotivationPacksActivity", null)

        // Calling recyclerView using ID
        newRecyclerView = findViewById(R.id.recyclerViewMotivation)

        // Setting the layout manager of the recyclerview
        newRecyclerView.layoutManager = LinearLayoutManager(this)

        /*
        Setting fixed size of the RecyclerView. That means your RecyclerView has a defined width and height,
        which you can see on your screen. It can be set fixed or fill_parent(fill_parent being full screen size),
        the result will be the same. This will not work in your ListView inside a ScrollView or other Unbounded layouts.
        The main benefit is that it saves the RecyclerView from requesting a layout every time a change in child happens.
        This will improve efficiency and is actually another “best practice” to help your RecyclerView operate as fast as possible.
         */
        newRecyclerView.setHasFixedSize(true)


        /** Premium packs are locked for users without a premium subscription. */
        val preferencesManager = PreferencesManager(this)

        // The boolean is the locked flag. The first two packs are always open. The others are
        // locked exactly when isPremiumUser is false.
        val thePacks = ArrayList<motivationPack>()
        thePacks.add(motivationPack("Tips to Quit", R.drawable.ic_tips_to_quit, false))
        thePacks.add(motivationPack("Quitting Quotes", R.drawable.ic_quitting_quotes_banner, false))
        // Premium status is read once, here. A purchase made while this screen is open shows only
        // after the activity is recreated.
        thePacks.add(motivationPack("Motivated to Quit", R.drawable.ic_motivated_to_quit_banner, !preferencesManager.isPremiumUser()))
        thePacks.add(motivationPack("Grounded Affirmations", R.drawable.ic_grounded_affirmations_banner, !preferencesManager.isPremiumUser()))

        newRecyclerView.adapter = AllMotivationPacksAdapter(thePacks)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.motivation_all_packs_menu, menu)
        // Returning the super result keeps the default decision on whether the menu is shown.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        //To give the same effect as closing the activity when the arrow in the actionbar is clicked as pressing the back button
        onBackPressed()
        return true
    }
}
