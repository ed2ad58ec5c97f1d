/*
 * Shows a library screen where each item either opens a web page outside the app or opens
 * ArticleActivity with a title and body passed as intent extras. onCreate inflates the view
 * binding, sets up the action bar and Firebase Analytics, then attaches one click listener per
 * item. Each listener launches its target and then records an analytics event. The analytics
 * instance is assigned before any listener is attached, and listeners only run after onCreate
 * returns, so every listener can use it. onSupportNavigateUp sends the action bar's back arrow to
 * the normal back behaviour.
 */
package com.mimevan.grounded.Activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.databinding.ActivityLibraryBinding

class LibraryActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var binding: ActivityLibraryBinding
    /**
     * Assigned once in onCreate and then shared by every click listener in this class.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating and setting the content view must come before any binding.lib... access,
        // because the listeners below are attached to views from this layout.
        binding = ActivityLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Logged once per call to onCreate, so each recreation of the activity logs another screen
        // view.
        firebaseAnalytics.logEvent("screen_view_LibraryActivity", null)

        //removes title from action bar
        supportActionBar!!.title = ""

        //back arrow on action bar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Web items follow one pattern: an implicit ACTION_VIEW intent whose data is the page URI,
        // so the system picks an app, such as a browser, to show it. The event is logged only
        // after startActivity returns.
        binding.libActivitiesId.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data =
                Uri.parse("https://grounded.example/activities-to-do-instead-of-smoking/")
            startActivity(urlIntent)
            // Every listener logs the same event name with null parameters, so the recorded events
            // count taps but do not say which item was tapped.
            firebaseAnalytics.logEvent("visited_article", null)
        }

        //declare click listeners
        binding.libQuitMethodsId.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data = Uri.parse("https://grounded.example/methods-of-quitting/")
            startActivity(urlIntent)
            firebaseAnalytics.logEvent("visited_article", null)
        }

        binding.libAddictSignsId.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data = Uri.parse("https://grounded.example/signs-of-addiction-to-weed/")
            startActivity(urlIntent)
            firebaseAnalytics.logEvent("visited_article", null)
        }

        binding.libBreakTipsId.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data =
                Uri.parse("https://grounded.example/tips-for-a-successful-tolerance-break/")
            startActivity(urlIntent)
            firebaseAnalytics.logEvent("visited_article", null)
        }

        binding.libCBDId.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data = Uri.parse("https://grounded.example/what-is-cbd/")
            startActivity(urlIntent)
            firebaseAnalytics.logEvent("visited_article", null)
        }

        binding.libWhatIsTBId.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data = Uri.parse("https://grounded.example/what-is-a-tolerance-break/")
            startActivity(urlIntent)
            firebaseAnalytics.logEvent("visited_article", null)
        }

        binding.libTBreakGuideId.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data =
                Uri.parse("https://www.uvm.edu/health/t-break-guide-help-support-you-cannabis-tolerance-break")
            startActivity(urlIntent)
            firebaseAnalytics.logEvent("visited_article", null)
        }

        binding.libTHCCalcId.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data = Uri.parse("https://calculator.marijuanacentral.com/710/calc-1.php")
            startActivity(urlIntent)
            firebaseAnalytics.logEvent("visited_article", null)
        }

        // In-app items use an explicit intent for ArticleActivity instead. The title and body can
        // only be read back under these exact extra keys, "articleTitleInfo" and "articleInfo".
        binding.libCommunitiesId.setOnClickListener {
            val articleIntent = Intent(this, ArticleActivity::class.java)
            articleIntent.putExtra("articleTitleInfo", "Communities")
            // The body is one string joined from literals. Its numbering, blank lines and line
            // breaks come only from the \n characters written inside those literals.
            articleIntent.putExtra(
                "articleInfo", "1. Leaves: Subreddit for Quitting\n" +
                        "\n" +
                        "This is a support and recovery community for practical discussions about how to quit pot, weed, cannabis, edibles, BHO, shatter, or whatever THC-related product you're using, and support in staying stopped.\n" +
                        "\n" +
                        "Visit: https://www.reddit.com/r/leaves/\n" +
                        "\n" +
                        "\n" +
                        "2. Petioles: Subreddit for T-Breaks\n" +
                        "\n" +
                        "Petioles is a small positive community for those interested in responsible consumption of Cannabis. Discussions include everything from tolerance breaks, to personal feelings and cravings.\n" +
                        "\n" +
                        "Visit: https://www.reddit.com/r/Petioles/\n" +
                        "\n" +
                        "\n" +
                        "3. Quit Weed Facebook Group\n" +
                        "\n" +
                        "This is a safe place for those that would like a community of support and accountability to quit smoking marijuana, for those that would like guidance dealing with loved ones that are having problems with marijuana, for those that would like to take an extended break from using marijuana, or for those that would simply like to reduce their consumption of marijuana.\n" +
                        "\n" +
                        "Visit: https://www.facebook.com/groups/725732314241365/\n"
            )
            startActivity(articleIntent)
            firebaseAnalytics.logEvent("visited_article", null)
        }

        // Built the same way as the Communities body. Where two literals join mid-sentence, the
        // space between words must sit at the end of one piece or the start of the next, or the
        // words run together.
        binding.libThanksId.setOnClickListener {
            val articleIntent = Intent(this, ArticleActivity::class.java)
            articleIntent.putExtra("articleTitleInfo", "Special Thanks")
            articleIntent.putExtra(
                "articleInfo", "Quit Guide: Anders Holm\n" +
                        "\n" +
                        "The Quit Guide was adapted from “A guide" +
                        " to quitting Marijuana and Hashish” by Anders Holm\n" +
                        "\n" +
                        "Anders Holm in conjunction with the Drug Addiction Treatment Centre Lund University Hospital wrote " +
                        "a wonderful in-depth step by step guide on how to quit weed. " +
                        "you can find the full version here: http://droginfo.com/pdf/guideuk.pdf?fbclid=IwAR2KVQhmlsai2Sz5yL3ZaD7XSXK-nBA8Sb9Tk1aeQW6-oYpBOswKaAScJTQ\n" +
                        "\n" +
                        "T-Break Guide: Mark Ellison\n" +
                        "\n" +
                        "The T-Break Guide was adapted " +
                        "from “T-Break: Take a Cannabis Tolerance Break” by Mark Ellison.\n" +
                        " Mark Ellison of The University of Vermont wrote " +
                        "his T-Break Guide because he found that people were having" +
                        " some difficulty getting started and completing them. " +
                        "You can find the full version here: https://www.uvm.edu/health/t-break-take-cannabis-tolerance-break"
            )
            startActivity(articleIntent)
            firebaseAnalytics.logEvent("visited_article", null)
        }

        // Same web-page pattern as the earlier items. The order in which listeners are attached
        // has no effect, since each view gets its own listener.
        binding.libCHSId.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data =
                Uri.parse("https://grounded.example/what-is-cannabis-hyperemesis-syndrome/")
            startActivity(urlIntent)
            firebaseAnalytics.logEvent("visited_article", null)
        }
    }

    /**
     * Builds the same ACTION_VIEW intent as the web listeners for whatever URL string is passed,
     * but unlike them it logs no analytics event.
     */
    fun openURL(url: String) {
        val urlIntent = Intent(Intent.ACTION_VIEW)
        urlIntent.data = Uri.parse(url)
        startActivity(urlIntent)
    }

    //back arrow
    override fun onSupportNavigateUp(): Boolean {
        // Returning true tells the framework the up action was handled. The arrow therefore
        // behaves like the back action instead of navigating to a declared parent activity.
        onBackPressed()
        return true
    }
}
