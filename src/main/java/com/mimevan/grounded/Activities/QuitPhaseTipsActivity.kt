/*
 * Shows a title and a block of advice for one quit phase, chosen by the integer phase extra in the
 * launching intent, which QuitGuideActivity sets. onCreate sets up the bound toolbar, logs a
 * screen-view event, then fills the two text views once from a when over the phase number; nothing
 * updates them afterward. The phase titles repeat those in QuitGuideActivity.setPhaseIcon, so
 * renaming a phase means editing both files.
 */
package com.mimevan.grounded.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.databinding.ActivityQuitPhaseTipsBinding

class QuitPhaseTipsActivity : AppCompatActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Assigned in onCreate before any view access; the layout must provide toolbar, phaseTitle and
     * phaseTipsTV.
     */
    private lateinit var binding : ActivityQuitPhaseTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityQuitPhaseTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_QuitPhaseTipsActivity", null)
        // Needs setSupportActionBar above, or supportActionBar is null and the !! throws.
        supportActionBar!!
            .title = "Phase Tips"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // An intent without the extra yields 1, so the screen then opens on the phase 1 advice.
        val phase = intent.getIntExtra("phase", 1)

        // Numbers 1 to 3 match the day ranges in QuitGuideActivity.setPhaseIcon, and 4 is what it
        // sends after day 42.
        when (phase) {
            1 -> {
                binding.phaseTitle.text = "Phase 1: Medical Focus"
                binding.phaseTipsTV.text = "Don’t make the decision never to smoke again. Make the decision to abstain today. Tomorrow, you then make the decision to abstain that day, and so on. Relapses during this phase is mainly a reaction to avoiding the above listed withdrawal symptoms. Don’t forget, these symptoms are only temporary. Notice even the slightest change of your perception of your immediate social environment. Consider the ways in which you change. Compare your way of functioning, now and under the influence of cannabis. Ask your friends or relatives if they have noticed any changes?"
            }

            2 -> {
                binding.phaseTitle.text = "Phase 2: Psychological Focus"
                binding.phaseTipsTV.text = "You will still have difficulties dealing with the problems in your daily life. It will however change for the better. You will be emotionally unbalanced. Think of the things that make you feel good, and what makes you feel bad. Consider how you handle problems in your daily life. You have to identify different strategies for avoiding difficult situations. Use your new found ability of analyzing and reflection. Relapses in this phase are often caused by an inability to verbalize emerging feelings. Therefore it’s important to continue to notice, compare and consider. Ask your friends or relatives if they have noticed any changes."
            }
            3 -> {
                binding.phaseTitle.text = "Phase 3: Social Focus"
                binding.phaseTipsTV.text = "Compare your old cannabis-related notions about a “normal” life, with how you look at it now. Your old way of dealing with problems must be analyzed and eventually substituted with others more suitable. You have to focus on and question your goals. Where am I and where will I go? Try not to forget that you are in the beginning of a new phase in life, which has no end. It is a continuation of the psychological maturation which was slowed down by the effects of cannabis. Now is the time to try to remember why cannabis became an attractive drug. It is common that the chronic user has a transitional period of emptiness and a feeling of loss."
            }
            // Closing advice for after the three phases, under the same Phases Complete! title
            // that QuitGuideActivity shows.
            4 -> {
                binding.phaseTitle.text = "Phases Complete!"
                binding.phaseTipsTV.text = "Circumstances that may provoke relapses were pointed out in three phases. These circumstances will remain treacherous and probably provoke situations where you feel it as your human right to have a relapse, so don’t lose your intellectual control. Try to change your lifestyle."
            }
            else -> {
                binding.phaseTitle.text = "Phase 1: Medical Focus"
                binding.phaseTipsTV.text = "Don’t make the decision never to smoke again. Make the decision to abstain today. Tomorrow, you then make the decision to abstain that day, and so on. Relapses during this phase is mainly a reaction to avoiding the above listed withdrawal symptoms. Don’t forget, these symptoms are only temporary. Notice even the slightest change of your perception of your immediate social environment. Consider the ways in which you change. Compare your way of functioning, now and under the influence of cannabis. Ask your friends or relatives if they have noticed any changes?"

            }
        }


    }

    /**
     * The up arrow goes back to the previous screen, as the back button does.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
