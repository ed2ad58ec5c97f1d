package com.mimevan.grounded.StreamIO

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.databinding.ActivityStreamImageBinding
import com.squareup.picasso.Picasso

class StreamImageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStreamImageBinding
    //Firebase setup
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreamImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.imageToolbar)

        //Firebase stuff
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_StreamImageActivity", null)

        // A blank title leaves only the image and the up arrow on screen.
        val actionBar = supportActionBar
        //Set the title of the app bar
        actionBar?.title = ""

        //Set the back button to act as a way to go to the community menu activity
        actionBar?.setDisplayHomeAsUpEnabled(true)

        //Setup image
        val postedImageUrl = intent.getStringExtra("postedImageURL")
        //Load the picture
        Picasso.get().load(postedImageUrl).into(binding.postedImageView)
    }

    //Creates the back button on the app bar which acts as a way to go to the community menu
    override fun onSupportNavigateUp(): Boolean {
        // Up acts like back, so it returns to whichever screen opened the image rather than to a
        // fixed parent.
        onBackPressed()
        return true
    }

}
