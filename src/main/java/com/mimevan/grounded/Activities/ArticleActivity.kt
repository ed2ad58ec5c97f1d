package com.mimevan.grounded.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.databinding.ActivityArticleBinding

/**
 * Shows one article whose title and body are passed in as extras.
 */
class ArticleActivity : AppCompatActivity() {

    private lateinit var binding: ActivityArticleBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Log screen view
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_ArticleActivity", null)

        // No toolbar is set here, so the !! depends on the theme providing an action bar.
        val actionbar = supportActionBar!!
        actionbar.title = "Article"  //set actionbar title

        //set back button
        actionbar.setDisplayHomeAsUpEnabled(true)


        // A missing extra leaves the matching text view empty, because TextView shows null as
        // blank text.
        binding.articleTitleText.text = intent.getStringExtra("articleTitleInfo")
        binding.articleText.text = intent.getStringExtra("articleInfo")
    }

    override fun onSupportNavigateUp(): Boolean {
        //To give the same effect as closing the activity when the arrow in the actionbar is clicked as pressing the back button
        onBackPressed()
        return true
    }
}
