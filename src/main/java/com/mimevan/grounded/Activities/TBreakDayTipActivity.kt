/*
 * Shows one day's entry of a 21-day tolerance-break guide: a fixed toolbar title, a per-day
 * heading and a block of advice text chosen by an integer from the launching Intent. onCreate
 * inflates the view binding, installs the toolbar as the action bar, logs a screen-view analytics
 * event, reads the day number and hands it to updateTips. updateTips picks one branch of a when on
 * that number and writes both TextViews. All copy lives in string literals inside that when, so
 * the only state is the binding, the analytics handle and the day number. The toolbar's up arrow
 * goes through onSupportNavigateUp to the normal back behaviour.
 */
package com.mimevan.grounded.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.databinding.ActivityTBreakDayTipBinding

/**
 * Screen for a single guide day. It rebuilds its text from the Intent each time onCreate runs,
 * including after a configuration change recreates the activity, so it keeps no saved state of its
 * own.
 */
class TBreakDayTipActivity : AppCompatActivity() {
    /**
     * Generated view-binding object for the layout that holds toolbar, dayTitle and dayTipsTV. It
     * is lateinit because the views exist only after inflation in onCreate. Any access before that
     * assignment throws UninitializedPropertyAccessException, which is why updateTips is called
     * only after it is set.
     */
    private lateinit var binding: ActivityTBreakDayTipBinding
    /**
     * Analytics handle obtained in onCreate. It is lateinit for the same reason as binding, and it
     * is used once, right after assignment, to record the screen view.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Day number taken from the launching Intent; onCreate overwrites the initial 1 before any
     * use. updateTips takes its own parameter with the same name, which shadows this property
     * inside that method, and the only call passes this property.
     */
    private var days: Int = 1

    /**
     * Builds the screen in a fixed order: inflate and attach the views, install the toolbar, log
     * analytics, configure the action bar, read the day, then fill the text. If updateTips or
     * setSupportActionBar ran before binding is assigned, they would fail on the uninitialised
     * lateinit property.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass call must come first so AppCompat can set up its delegate and restore
        // state. Android throws SuperNotCalledException if an activity's onCreate skips it.
        super.onCreate(savedInstanceState)
        // Inflating through layoutInflater creates the whole view tree once and exposes each view
        // that has an id as a typed property, so no findViewById lookups are needed later.
        binding = ActivityTBreakDayTipBinding.inflate(layoutInflater)
        // The binding's root becomes the window content; until this runs the views exist but are
        // not displayed.
        setContentView(binding.root)
        // Makes the layout's toolbar act as the action bar, which is what supportActionBar returns
        // below. This only works when the activity's theme does not already supply a window action
        // bar; otherwise AppCompat throws IllegalStateException.
        setSupportActionBar(binding.toolbar)

        // getInstance returns the shared analytics object for the app, so calling it on every
        // onCreate does not create separate trackers.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Records one custom event with no parameters each time onCreate runs, so a rotation that
        // recreates the activity logs a second event. The name is 32 characters of letters and
        // underscores, which keeps it inside the 40-character limit that analytics event names
        // must respect if it is renamed.
        firebaseAnalytics.logEvent("screen_view_TBreakDayTipActivity", null)

        // supportActionBar is nullable, so the safe call skips this block if no action bar is
        // installed. After the setSupportActionBar call above, it wraps the toolbar.
        supportActionBar?.apply {
            // The title is the same for every day; the per-day heading goes into dayTitle instead.
            title = "T-Break Tips"
            // Shows the up arrow in the toolbar; tapping it calls onSupportNavigateUp below.
            setDisplayHomeAsUpEnabled(true)
        }

        // Reads the Int extra stored under the key "days". If the Intent has no such extra, or
        // stores it as another type such as a Long or a String, getIntExtra returns the default 1.
        // The screen then shows the Day 1 entry instead of failing.
        days = intent.getIntExtra("days", 1)

        // Runs once per onCreate, after binding is ready. The Intent is kept when the activity is
        // recreated, so the same day's text appears again after recreation.
        updateTips(days)
    }

    /**
     * Maps a day number to a heading and a body and writes both into the bound TextViews. Each
     * populated branch assigns TextView.text, which replaces whatever the view held, so nothing
     * needs clearing first. The method returns nothing and touches no other state.
     */
    private fun updateTips(days: Int) {
        // Branches are tested top to bottom against constant Int values, and else catches
        // everything unlisted, so the when is exhaustive. For example, days = 7 selects the Day 7
        // branch, while 22 or -1 reach the final else.
        when(days){
            0 -> {

            }
            // Day 1 is also what the screen shows when the Intent carries no day, because of the
            // default read in onCreate.
            1 -> {
                // apply makes binding the receiver, so dayTitle and dayTipsTV inside the block are
                // the binding's view properties. Every later branch repeats this pattern.
                binding.apply {
                    // Headings follow the pattern "Day N – Theme" with an en dash, the same form
                    // used through Day 21.
                    dayTitle.text = "Day 1 – Stay Busy"
                    // The body opens with a quotation, then "\n" so the attribution sits on its
                    // own line, then "\n\n" for a blank line before the prose. The curly quotes
                    // and apostrophes are literal Unicode characters, so the source must stay
                    // UTF-8 encoded for them to display correctly.
                    dayTipsTV.text =
                        "“The first days are the hardest days” \n~Grateful Dead \n\nSome people can go from always being high and into a T-Break with no issues. The rest of us humans will experience some readjustment and discomfort: perhaps appetite, sleep, anxiety, irritability, etc. This guide can help and support you. Together, we’ll address each of these things. The hardest moments will be the times of day when you usually partake. That’s when your brain and body expects it. You’ll get through it. But it helps to be busy. Perhaps you’ve been wanting to workout or meditate more. Perhaps there is a show you’ve been looking to watch or a podcast you haven’t had the time for. Maybe there is a hobby you’ve been wanting to get better at. Now’s the time. Move, watch, learn, practice…whatever. Do something. Consider having things to do that you can invite friends too. If someone invites you to smoke, invite them to a movie. It is a good idea to have things planned to do with friends. It is also a good idea to have things planned for when you are by yourself. " +
                                ""
                }
            }
            // Day 2 covers bedtime routine and sleep.
            2->{
                binding.apply {
                    dayTitle.text = "Day 2 – Sleep"
                    // A single literal with no concatenation. After the quotation and attribution
                    // it contains no further line-break escapes, so the prose renders as one
                    // paragraph.
                    dayTipsTV.text = "“Now I lay me down to sleep…”\n~A bedtime prayer (also, Metallica)\n\nLots of people who partake daily do so before bed. THC in your system during sleep impacts your sleep cycle. (More on that later). On the upside, being high before bed helps people fall asleep. Unfortunately, some people come to have difficulty falling asleep without it. This T-Break offers a chance to create new routines. “Bedtime” is a concept that you probably haven’t thought about in years. But falling asleep is as much about your bedtime routine as it is about being tired. The quote above is mostly because I wanted to reference Metallica. But also because it may conjure some old-timey notion of a kid going to bed. Kids tend to sleep well when they have routine. Pajamas, bath, books, and bed. The whole sequence is designed to tell the body that it is time to sleep. If you are having trouble falling asleep, look at your routine. If you don’t have a bedtime routine, make one. Here are a few tips. Wear pajamas: fancy footy ones, or some just old comfy clothes. Do something involving hot water: a bath, shower, face-wash or cup of herbal tea. Use the blue-light lifter on your screen. (The blue light is a simulant.) And turn off devices 30 minutes prior. Sleep experts say that your bed should be used only for sex and sleep. In college, especially in a dorm, your bed often becomes your table, your desk, and your couch. Dorms are rough; forced triples are ridiculous. If sleep remains an issue, consider how you use your bed. It might help to stay off your bed until it is time to sleep."
                }
            }
            // Day 3 covers appetite and regular meals.
            3->{
                binding.apply {
                    dayTitle.text = "Day 3 – Food"
                    // Built the same way as Day 2: one literal, and everything after the
                    // attribution shows as one paragraph.
                    dayTipsTV.text = "“If you want a quality, act as if you already had it”\n~William James\n\nSome people experience a lack of appetite when they cut back on weed. This is more likely if you got high before meals. Weed tends to simulate appetite. When used regularly, your appetite may have become dependent on weed to get it simulated. Here are a few tips…. Act as if you are hungry and eat on a schedule. (Acting “as if” is a concept from Adlerian psychology- poached by Cognitive Behavior Therapy- and it is widely used. It’s the idea of ‘fake it till you make it’. You act as if something is true, until it becomes true. The fact that this works shows the power of confidence…and that confidence can be created.) Try not to skip meals. Eat at regular times and in regular amounts. But definitely don’t beat yourself up about not finishing something. (Eating something is better than nothing.) Even though you may not feel hungry, your body still needs the food. If you don’t eat, you will feel more tired, irritable, and anxious. So, act as if you are hungry. Your appetite will return."
                }
            }
            // Day 4 is the first branch whose body ends in a hyphenated list.
            4->{
                binding.apply {
                    dayTitle.text = "Day 4 – Anxiety / Boredom"
                    // Pieces joined with + form one string with no separator inserted, so each
                    // piece carries its own trailing space or leading "\n". Each list item starts
                    // with "\n\n-", giving a blank line and a hyphen before it. The first item
                    // begins with only "\n" because the piece before it already ends in one.
                    dayTipsTV.text = "“The things you own, end up owning you”\n~Fight Club\n\nWeek 2 is focused on the emotional side: we will go over anxiety, boredom, and irritability. But it is worth introducing them now. It is hard to make a change. Maybe weed was a big part of your life. Maybe not. Either way, it did something for you. Perhaps it helped you feel less anxious or less bored. When taking a T-Break, many people initially may feel more bored, more anxious, or more irritable. These things can be especially true if you are not eating and sleeping well the first couple of days. These first days are hard. Actually, some people call this- day 4- the hardest. Some people quit by this point. " +
                            "Don’t. It will start getting easier. Until it does, try these things:\n" +
                            "\n-Busy your body: workout, run, bike, hike, climb, do pushups" +
                            "\n\n-Busy your mind: create, draw, make music, write, read, listen to music loud" +
                            "\n\n-Quiet your mind and body: meditate ( try ‘mindfulnessuvm’ on SoundCloud)" +
                            "\n\n-Connect: to that campus club you never went to, or to an old friend"
                }
            }
            // Day 5 returns to sleep with more detail on sleep stages.
            5->{
                binding.apply {
                    dayTitle.text = "Day 5 – Sleep II"
                    // Each paragraph piece ends in "\n\n", so the next piece starts after a blank
                    // line. The third piece instead begins with a space before its "\n\n", which
                    // leaves a trailing space on the previous line but no visible gap.
                    dayTipsTV.text = "“Sleep is the best meditation”\n ~Dalai Lama\n\nWe sleep in stages with 90 minute cycles. REM sleep- when we dream is a light stage. Deep sleep is physically restorative; REM sleep is mentally restorative.\n\n" +
                            "THC, like alcohol, brings people to deep stage sleep quicker. That is why people feel like weed helps them fall asleep. But THC holds people in deep sleep all night. Physically, this is fairly restorative. The problem is that THC disrupts REM sleep. Since THC holds people in deep stage sleep, and REM happens in light stage, this creates REM disruption." +
                            " \n\nIf you smoke nightly, you go into REM rebound: you dream early and inefficiently. " +
                            "Many people who get high before bed think that they do not dream. When first taking a T-Break, you may experience dreams returning vividly: that’s you coming out of REM disruption. It will settle soon.\n\n" +
                            "If you are a student, REM disruption likely impacts your academics. However, most students don’t see the connection. A national survey asks students to name the top 25 things that impact their academic success. Alcohol is 20; weed is 25. Clearly, they don’t view weed having much negative impact. And yet, the connection is there….\n\n" +
                            "What students list as the top three impacts are 1) stress, 2) anxiety, 3) being tired. Interestingly, the top 3 effects of REM deprivation caused by THC are 1) irritability, 2) anxiety, 3) daytime sleepiness. The same things.\n\n" +
                            "People often describe feeling less “cloudy” when they take a break. That is due to better sleep and REM. Perhaps you are feeling these positive effects too. "
                }
            }
            // Day 6 covers the habits and identity built around use.
            6->{
                binding.apply {
                    dayTitle.text = "Day 6 – Routine"
                    // Most pieces end with a plain space, so their sentences join into one
                    // paragraph; only pieces ending in "\n\n" start a new one. Removing a trailing
                    // space while editing would fuse two sentences together.
                    dayTipsTV.text = "“Success doesn’t come to you…you go to it”\n ~Marva Collins\n\nThere is a difference between getting high and being high. Being high is what you experience after you partake. It is personal.\n\n" +
                            "Getting high is the experience before and as you partake. It is social. It takes time. " +
                            "People develop their own routines and preferences. Techniques can turn into art forms, and people begin to feel like masters of their craft. " +
                            "Since we all need to feel mastery, this can be hard to give up.\n\n" +
                            "Plus, for some people, weed becomes an identity- their brand. " +
                            "They might be the ‘connoisseur’ who learns every stain. " +
                            "Or that guy who takes the biggest mole rips. " +
                            "Or the person who rolls the best joints. " +
                            "This is all kinda silly…but kinda real.\n\n" +
                            "If you really enjoy partaking, it is ok to be good at it. " +
                            "But when you list the things that you are best at in life, weed probably shouldn’t be in your top 3.\n\n" +
                            "We get good and what we practice. When you get high, you spend your time on that and not other things.\n\n" +
                            "With the time and perspective you have while taking a break, consider what patterns are worth returning to- and what is worth leaving behind.\n\n" +
                            "On Day 1, “stay busy” might have been an exercise in avoidance: time was an enemy. Moving forward, try to see that extra time and energy as an opportunity, an investment that you now get to make in something important to you."
                }
            }
            // Day 7 closes the first week.
            7->{
                binding.apply {
                    dayTitle.text = "Day 7 – Celebrate"
                    // The last piece has no trailing line break, so the text ends right after its
                    // final sentence.
                    dayTipsTV.text = "“Treat yo’self”\n~Parks and Rec\n\nWeek 1 complete!\n\nYou have accomplished what most people consider the hardest part. Many people feel like it gets easier from here. Well done!\n\n" +
                            "As we addressed yesterday, getting high requires time. It also takes money. Consider the money you’ve saved not smoking this week. It is now time to spend it: treat yo’self.\n\n" +
                            "If you go on after this not smoking, you can save that money for something big. But for this T-Break…spend it.\n\n" +
                            "What are you going to spend it on? Music, movies, food (now that your appetite is back?!) Maybe treat yourself to fancy pajamas, since you’ve got a new bedtime routine. Whatever. It’s your call.\n\n" +
                            "Try to reflect. If it is your style, in the check-ins journal in entries write about your experience this past week"
                }
            }
            // Day 8 covers withdrawal effects.
            8->{
                binding.apply {
                    dayTitle.text = "Day 8 – Withdrawal"
                    // Pieces ending in "\n\n" mark paragraph breaks, and pieces ending in a space
                    // continue the same paragraph. For example, the fourth through seventh pieces
                    // together form a single paragraph, closed by the "\n\n" at the end of the
                    // seventh.
                    dayTipsTV.text = "“Sometimes when I’m high, I feel high in reverse”\n~Juice WRLD\n\nIn general, the withdrawal effects from a substance are the opposite of the effects that the substance creates. For example: caffeine simulates the brain… so withdrawal creates headaches. This is also true for the side-effects. A side-effect of opiates is constipation… withdrawal involves pooping (a lot).\n\n" +
                            "Consider what it feels like when you are high. If being high makes you feel more relaxed, then right now you might now feel a bit more jumpy or irritable. If being high felt calming, you might now feel more anxious. And, if as a side-effect, being high helped you feel more connected to people, you might now be feeling more lonely. This week, we are going to look at these.\n\n" +
                            "One other things to note: there seems to something cumulative about weed. We know that it builds up in the system. Anecdotally- and this is not from research, but from many conversations over the years- there seems to be a point at which weed stops working in some people. There can be a point when they report getting high in reverse\n\n" +
                            "For these people, something seems to change after or around 2-3 years of heavy use. " +
                            "On rare occasion, people report hyperemesis syndrome (extreme stomach pain cause by THC). " +
                            "More often, people just say that “something changed”. " +
                            "Weed begins to have less and less impact, then none. Then they report feeling anxious when they get high, even when that never happened before.\n\n" +
                            "With increased THC concentrations, this is just something to keep in mind. It invites partaking in moderation. It certainly suggests that a true tolerance break (like you are doing now) is a good thing."
                }
            }
            // Day 9's branch sets the Irritability heading.
            9->{
                binding.apply {
                    dayTitle.text = "Day 9 – Irritability"
                    // The body is split into short pieces of one or two sentences each. Pieces
                    // inside a paragraph end with a space, and the last piece of a paragraph ends
                    // with "\n\n". The "≈" character is a literal Unicode symbol, not an escape.
                    dayTipsTV.text = "“My attraction to drugs is based on immense desire to annihilate awareness”\n~Anais Nin\n\nAnxiety sucks. Weed seems to help with it. " +
                            "In fact, research is starting to tell us more about how. " +
                            "Unfortunately, research also seems to show that when people use weed before their brain is done developing (≈age 27), it seems to worsen anxiety and depression in the long run.\n\n" +
                            "When people start using weed regularly, they become more sensitive to feeling anxiety when they are not high. The same amount of anxiety that they once handled now feels overwhelming. They are then more likely to get high again to deal with it. This is totally understandable. It just tends to make things worse in the long run.\n\n" +
                            "It can be hard to sort out the extent to which weed helps with anxiety, and the extent to which weed worsens it. " +
                            "This is further complicated by withdrawal. For example, say someone sets out to take a one week tolerance break. " +
                            "Say they get really anxious and around day three and they start smoking again. " +
                            "They might see that as proof that weed helps with anxiety: “when I stopped smoking weed, I felt really anxious; but when I started smoking again, I felt better. Weed cured my anxiety.” " +
                            "But anxiety itself is a withdrawal symptom from weed. " +
                            "What they demonstrated is dependency.\n\n" +
                            "It is worth considering all this for yourself. It may be that weed is totally helping; it is possible that it is hurting. " +
                            "Most likely, however, it is a bit of both. " +
                            "Figuring out this mix in your life will help you find and maintain balance."
                }
            }
            // Day 10's branch sets the Anxiety heading.
            10->{
                binding.apply {
                    dayTitle.text = "Day 10 – Anxiety"
                    // The body uses the same piece layout as the branch above, so paragraph breaks
                    // follow the same space-or-"\n\n" rule when edited.
                    dayTipsTV.text = "“My attraction to drugs is based on immense desire to annihilate awareness”\n~Anais Nin\n\nAnxiety sucks. Weed seems to help with it. " +
                            "In fact, research is starting to tell us more about how. " +
                            "Unfortunately, research also seems to show that when people use weed before their brain is done developing (≈age 27), it seems to worsen anxiety and depression in the long run.\n\n" +
                            "When people start using weed regularly, they become more sensitive to feeling anxiety when they are not high. The same amount of anxiety that they once handled now feels overwhelming. They are then more likely to get high again to deal with it. This is totally understandable. It just tends to make things worse in the long run.\n\n" +
                            "It can be hard to sort out the extent to which weed helps with anxiety, and the extent to which weed worsens it. " +
                            "This is further complicated by withdrawal. For example, say someone sets out to take a one week tolerance break. " +
                            "Say they get really anxious and around day three and they start smoking again. " +
                            "They might see that as proof that weed helps with anxiety: “when I stopped smoking weed, I felt really anxious; but when I started smoking again, I felt better. Weed cured my anxiety.” " +
                            "But anxiety itself is a withdrawal symptom from weed. " +
                            "What they demonstrated is dependency.\n\n" +
                            "It is worth considering all this for yourself. It may be that weed is totally helping; it is possible that it is hurting. " +
                            "Most likely, however, it is a bit of both. " +
                            "Figuring out this mix in your life will help you find and maintain balance."
                }
            }
            // Day 11 covers boredom.
            11->{
                binding.apply {
                    dayTitle.text = "Day 11 – Boredom"
                    // After the quotation there are four paragraphs. The middle two are each
                    // assembled from several space-terminated pieces, and a paragraph ends only
                    // where a piece ends in "\n\n".
                    dayTipsTV.text = "“There are no boring things, just boring people”\n~your grandma\n\nDamn… Grandma was harsh when she said that. And wrong. There are definitely a lot of boring things out there. And weed can help make boring more fun. It’s worth understanding how.\n\n" +
                            "Being high makes boring more interesting by lowing your sense of what is interesting. This is similar to food. " +
                            "Food often tastes better when people are high, but we act as if getting high changes the chemical structure of food. We act as if we’re the same, and the food has changed; and as if we’re the same and the boring thing is more fun. But things haven’t changed: you’re just high.\n\n" +
                            "On any single occasion, this distinction doesn’t really matter: if it tastes better, that’s great; if it is less boring, that’s fun. " +
                            "But as getting high become the solution to boredom, we become less skilled at dealing with it in other ways. " +
                            "It becomes harder to tolerate the regular routine.\n\n" +
                            "If you return to getting high after this break, you might occasionally devour a meal high or find a not so funny movie hysterical. Enjoy it, but steer away from using weed as a cure to boredom."
                }
            }
            // Day 12 covers loneliness.
            12->{
                binding.apply {
                    dayTitle.text = "Day 12 – Loneliness"
                    // Paragraphs are closed by "\n\n". The fourth paragraph spans four pieces that
                    // end in spaces until the last one.
                    dayTipsTV.text = "“It’s the loneliness that’s a killer”\n~Henry Samuel / Seal\n\nIrritability, anxiety and boredom all have a complicated interplay with weed: it can help reduces these in the short term, but makes them worse in the long term.\n\n" +
                            "Loneliness is not connected in the same way. Weed does not directly cause or cure it. But I wanted to address loneliness here because it is so real for so many of us. Indirectly, weed may have helped keep loneliness away. During this T-Break, especially at this point with the noise of irritability diminished, perhaps you are feeling loneliness creeping.\n\n" +
                            "Loneliness is a hard feeling to describe. It’s connected to depression, but not the same thing. If anxiety is the fear of exposure and that we might be seen and judged…then loneliness is the fear that no one will see who we real are, and that no one would want to.\n\n" +
                            "Weed often helps people bond. Mostly we feel good about this. " +
                            "But occasionally, we start to question if anyone really knows us or if anyone cares. " +
                            "Some of that may be paranoia from weed- you may just have been too high. But some of that is doubting the authenticity of those connections. " +
                            "We’ll talk about ‘connection’ in Week 3, but the feeling is real. And sucks.\n\n" +
                            "You are not alone. Not everything is fake. But like anyone, you could probably stand to strengthen and deepen your connections a bit more. " +
                            "Now, during this T-Break, is a great time. Your authenticity (in your beauty and flaws) is what makes you real others. That’s the heart of connection and the antidote to loneliness."
                }
            }
            // Day 13 covers creativity.
            13->{
                binding.apply {
                    dayTitle.text = "Day 13 – Creativity"
                    // Paragraph breaks come only from pieces ending in "\n\n". The closing
                    // challenge is split into two pieces joined by the first piece's trailing
                    // space, and the final piece has no trailing break.
                    dayTipsTV.text = "“Write drunk, edit sober”\n~Hemingway (though, probably not)\n\nThe quote above is attributed to the late great writer, Ernest Hemingway. " +
                            "He probably never said it, but it’s a great line. " +
                            "Interestingly, it did not apply to him. " +
                            "Although Hemingway was known to enjoy a drink, his friends, family and scholars all say that he did not write drunk. " +
                            "But this notion persists, for Hemingway and beyond, because there is a myth about creativity and its sources.\n\n" +
                            "Being high has long been associated with being more creative. Perhaps it is true for some people. " +
                            "Whether by placebo (simply believing it may make it true) or by chemical alteration (the brain does operate differently when high), some musicians may make objectively ‘better’ music when altered.\n\n" +
                            "Others do not. Sometimes artists listen to a recording of the music they played while high, and what felt like connection and improv while high, turns out to suck when heard sober.\n\n" +
                            "There is no doubt that substances alter reality and this connects to creativity. " +
                            "But the myth that someone can get fucked up and will wake up with a hit (from Keith Richards to Chance the Rapper) dismisses the talent and hard work that art necessitates.\n\n" +
                            "I’m not going to speculate on the true source of creativity. " +
                            "Nor will I dismiss the connection of altered states to it. " +
                            "But art takes talent, and talent is enhanced by skills. " +
                            "So, if you are into creating… get focused on your skills. " +
                            "This T-Break is a good time to do it. (Like we established in Day 1: stay busy)\n\n" +
                            "Challenge: Be creative right now. " +
                            "On the margins of this book, or the blank pages in back- doddle, draw, write down lyrics, anything..."
                }
            }
            // Day 14 closes the second week.
            14->{
                binding.apply {
                    dayTitle.text = "Day 14 – Celebrate"
                    // The "\$" escape keeps the dollar sign literal. Without the backslash, Kotlin
                    // would read "$ave" as a string template for a variable named ave, and the
                    // file would not compile.
                    dayTipsTV.text = "“\$ave dat money”\n~Lil Dicky\n\nWeek 2 complete!\n\nTime to celebrate. There will be a time for the sage advice of Lil Dicky to save. But for now… spend it.\n\nMaybe you want to cook a meal for friends and play them a track of your new mix tape that your creativity and hustle produced. Maybe you just want to celebrate alone. That’s fine. (Alone is not the same as loneliness. Alone can be wonderful; loneliness is what sucks. Appreciating being alone is usually a good sign.)\n\nIt’s up to you. Enjoy\n\nReflect. If it is your style, in the check-in journal in entries. Write about your experience this past week"
                }
            }
            // Day 15 covers giving a substance credit for one's own traits.
            15->{
                binding.apply {
                    dayTitle.text = "Day 15 – Outsourcing"
                    // After the quotation there are six paragraphs, each assembled from
                    // space-terminated sentences and closed by "\n\n". The final piece has no
                    // trailing break.
                    dayTipsTV.text = "“Avoid using cigarettes, alcohol, or drugs as alternatives to being an interesting person”\n~Marilyn vos Savant\n\nHave you ever heard someone talk about alcohol as ’personality in a bottle’? " +
                            "Or say that they are more funny, or better at flirting or dancing when they drink? That’s outsourcing. " +
                            "We are attributing the positive effect that we feel inside to something outside of us. " +
                            "With weed, it is less common, but still happens plenty.\n\n" +
                            "We act like it is the alcohol that knows the jokes, or the dance moves. " +
                            "As if a substance miraculously grants us previously absent skills. " +
                            "That’s not what happens.\n\n" +
                            "When someone describes a substance as making them feel “whole”, “loved” and “comfortable in my skin”- those are flags for addiction. " +
                            "It does not mean they are guaranteed to have a problem, but as humans, if that’s the only time they feel good, they are going to want to do it all the time.\n\n" +
                            "In a less intense way, when someone feels like a substance makes them a better version of themselves, (insert ‘happy’, ‘relaxed’, ‘funnier’, etc, here) then they are likely to want to use that drug for those reasons. " +
                            "It is a sign to pay attention.\n\n" +
                            "The problem with outsourcing is that the drug gets all the credit. " +
                            "We end up thinking that alcohol made us funny, or weed made us insightful. " +
                            "We think that we are better off altered and it diminishes our self-worth.\n\n" +
                            "But those are your jokes and your dance moves. " +
                            "The substance just gave you an excuse (and therefore, confidence) to try them. " +
                            "You deserve the credit. " +
                            "Own what you deserve and stop outsourcing."
                }
            }
            // Day 16 covers connection with oneself.
            16->{
                binding.apply {
                    dayTitle.text = "Day 16 – Connecting In"
                    // Each sentence is its own piece, including the parenthesised ones, and each
                    // still needs its trailing space to stay separate from the next sentence. Only
                    // pieces ending in "\n\n" break the paragraph.
                    dayTipsTV.text = "“Knowing others is wisdom; Knowing yourself is enlightenment”\n~Lao Tzu\n\nThis is trigger warning for all you cynical folks out there: I’m about to say some things that may be affirming\n\n" +
                            "As a counselor, I’ve talked with hundreds of people. " +
                            "The more I do so, the more I come to respect people. " +
                            "We all make mistakes. " +
                            "(In fact, some of us do a lot of dumb things.) " +
                            "But it is rare to find a person motivated by evil. " +
                            "Hearing people’s stories is hearing people’s struggle and strength.\n\n" +
                            "You should know your own story. You should see your strengths and struggles. " +
                            "Yet many of us are more disconnected from ourselves than is healthy. " +
                            "That is no accident: there are systems in this world designed to create disconnection. " +
                            "(Patriarchy, Supremacy, Poverty, etc)\n\n" +
                            "However, it is on you to reconnect and fight those systems.\n\n" +
                            "Some people see substance use as a way to escape these systems. " +
                            "Some substances whisper escape; others scream it. " +
                            "At first, with moderation, drugs can be an escape. " +
                            "But misuse is always a trap. " +
                            "Misuse recreates the systems and cycles that disconnect people from themselves and others. " +
                            "Avoid misuse. " +
                            "Do the work of discovering yourself. " +
                            "You are worth it."
                }
            }
            // Day 17 covers use as escape.
            17->{
                binding.apply {
                    dayTitle.text = "Day 17 – Escape"
                    // The opening quotation is longer and contains commas, but the layout is the
                    // same as in the other branches: the quotation, "\n" before the attribution,
                    // then "\n\n" before the prose.
                    dayTipsTV.text = "“Any time someone gives you drugs, the purpose is to subdue. Always. Whether it is from a dealer, a friend, your mother or your government”\n~Northern Adams\n\nI’ll never forget this particular conversation that I had with a student. " +
                            "She talked about why she loved being high: it allowed her to escape into the dream version of her life, " +
                            "which her real life was so far from. " +
                            "As a child of immigrants who sacrificed so much, she felt an obligation to fulfill their dreams for her life. " +
                            "Getting high was her escape from their life path that she felt stuck on.\n\n" +
                            "I could see the pressure of her situation and had no problem understanding why anyone would want weed’s escape. " +
                            "Then she shared her conflict: she was starting to feel like weed’s temporary relief made her current path just bearable enough so that she was avoiding the harder path, which could lead to the actual dreams she had for herself\n\n" +
                            "Boredom and anxiety can be instructive. " +
                            "Sometimes it may be our mind calling us to notice that something is off in our lives. " +
                            "Yet, there are so many sources of pain and trauma that for some people, any additional feelings are too much to bear. " +
                            "It is understandable that people want relief. " +
                            "However, there is a different between relief and self-medication. " +
                            "It is in the timing.\n\n" +
                            "If life has made someone walk across hot coals, let’s not judge them for using medication afterwards to tend to their wounded feet. " +
                            "But if someone is still standing on the hot coals, the misuse of medication will decrease their ability to find a way off.\n\n" +
                            "I’m not suggesting that your life- or your feet- are on fire, but for some people, this is real. " +
                            "No judgement from this end, but consider the degree to which weed use (or any drug or behavior) is aiding you in the pursuit of your dreams, or subduing you with false escape."
                }
            }
            // Day 18 covers connection to something larger.
            18->{
                binding.apply {
                    dayTitle.text = "Day 18 – Connecting Up"
                    // Ends with a three-item question list; the first item follows a piece ending
                    // in "\n\n" and the next two start with "\n\n-". The last item is followed by
                    // "\n\n" and an empty literal, so the displayed text ends with two line
                    // breaks.
                    dayTipsTV.text = "“Gunna keep on trying till I reach my highest ground”\n~Stevie Wonder\n\nInfinity exists in multiple directions. " +
                            "There is the infinitely large, and the infinitely small. " +
                            "An infinity above, and an infinity below.\n\n" +
                            "Below us is the earth. " +
                            "Our roots stretch out, anchor us, reach and connect us to the others around us. " +
                            "Above us is the sky. " +
                            "Our hearts and minds can reach up and connect us to an infinity above.\n\n" +
                            "Do you believe in that infinity? \n\n" +
                            "(Forgive me if not. " +
                            "Many folks believe in some version that infinity: the energy around us, God, or spirits. " +
                            "I am not assuming that because you smoke weed and were interested in a T-Break, that what you really wanted is a guide to enlightenment. " +
                            "But it is worth addressing here since there is a power to connecting to something greater than yourself.)\n\n" +
                            "This theme isn’t so much about weed. It is more about you and the connection to something inside, above, and all around you. " +
                            "Your connection to this infinity is well worth contemplating:\n\n" +
                            "-When do you feel most connected?" +
                            "\n\n-Is there space in your life for quiet and reflection" +
                            "\n\n-What activities and relationships support you in this?\n\n" +
                            ""
                }
            }
            // Day 19 covers friendships.
            19->{
                binding.apply {
                    dayTitle.text = "Day 19 – Connecting Down"
                    // Same joining rule as the other branches. The paragraph comparing the two
                    // kinds of friends spans four space-terminated pieces before its "\n\n".
                    dayTipsTV.text = "“I don’t care about anyone not liking me, you bitches barely like yourselves”\n~Cardi B\n\nYesterday’s theme of connecting up was a bit metaphysical. " +
                            "Today’s is more grounded.\n\n" +
                            "We need connection to the people around us. This is about connecting down thought the earth and connecting with others. " +
                            "Those connections are roots that anchor us and secure us in a storm. " +
                            "They are connections to the people who are there for us when we need them.\n\n" +
                            "Weed is one way to make connections to other people. But how do you know the difference between true friends and weed friends?\n\n" +
                            "If those connections grow beyond weed and become grounded in something deeper, than those are true friends. " +
                            "If those connections do not grow past the weed, then those are weed friends.\n\n" +
                            "Take a look at your friendships. " +
                            "Consider how you spend your time together. " +
                            "If you do lots of things together- talk about lots of things, and just sometimes get high together… those are likely real friends. " +
                            "However, if you mostly get high together- talk about how high you are right now, the last time you were this high, and plan the next time you’ll get high…those are weed friends.\n\n" +
                            "This T-Break should give you some sense of who is truly there for you. Use that info."
                }
            }
            // Day 20 is the recap entry.
            20->{
                binding.apply {
                    dayTitle.text = "Day 20 – What Next?"
                    // The section after "What was your original purpose?" uses single "\n" breaks
                    // with leading hyphens. Its three options therefore appear on consecutive
                    // lines with no blank lines between them, unlike the "\n\n-" lists on other
                    // days.
                    dayTipsTV.text = "“Tomorrow belongs to those who prepare for it today”\n~Malcolm X\n\nAlmost there\n\nEach day has been a theme about what might come up during your TBreak. " +
                            "We moved from the immediate to the future. " +
                            "We went from problems to possibilities.\n\n" +
                            "How’d it go? Were there themes in this guide that helped? " +
                            "Others themes that fell flat?\n\n" +
                            "As a recap, take some time to think about how this process went for you. " +
                            "Revisit themes that might have been a hit or miss. " +
                            "Are they still?\n\n" +
                            "What next?\n\n" +
                            "What was your original purpose? \n" +
                            "-If it was to just reduce your tolerance… you’ve done it.\n" +
                            "-If it was to see if you could do it…you’ve done it.\n" +
                            "-If it was to see how you felt without THC- well…how do you feel?\n\n" +
                            "(If it was to get clean for a pee-test…you are likely good, but if you were a heavy daily partaker- you might need 5 weeks to be completely safe. The exact science still eludes us.)\n\n" +
                            "If you plan on returning to weed, know that you have the skills to take a successful break at any time. " +
                            "If you plan on keeping this break going, this guide may be ending, but you certainly have the skills to proceed."
                }
            }
            // Day 21 is the last numbered entry; any higher value falls through to else.
            21->{
                binding.apply {
                    dayTitle.text = "Day 21 – Celebrate"
                    // The text ends with "\n\n" after the sign-off, which leaves two trailing line
                    // breaks in the view.
                    dayTipsTV.text = "“You who see, go tell the others”\n~Audre Lorde\n\nCongrats. You’ve taken a full T-Break! \n\nGive yourself some credit for doing this. (Like…not too much credit: you took a tolerance break- you didn’t save the whales.) For real thoughit is not easy to do. Well done.\n\n" +
                            "I hope this guide was a help to you. Please consider giving feedback:\n\n" +
                            "-if the guide helped, then I would love to hear from you. Tell me what worked\n\n" +
                            "-if this guide was a shank, honestly, I’d love to hear from you even more. Let me know what bombed. We can make this better.\n\n" +
                            "Like most things, maybe it was a mix of both. Let me know your experience: guide.author@mail.example (the creator of this guide)\n\n" +
                            "Thank you.\n\n" +
                            "Be well,\n~Jordan Lee\n\n"
                }
            }
            else->{
                // Reached by every value not listed above, that is, negatives and anything above
                // 21. For example, an Intent carrying days = 30 shows this completion message
                // instead of a numbered day.
                binding.apply {
                    // This heading does not follow the "Day N – Theme" pattern, which marks the
                    // screen as being past the numbered guide.
                    dayTitle.text = "T-Break Complete"
                    // A single literal with no line-break escapes, so the whole message shows as
                    // one paragraph.
                    dayTipsTV.text = "Circumstances that may provoke breaking your T-Break. These circumstances will remain treacherous and probably provoke situations where you feel it as your human right to have a smoke, so don’t lose your intellectual control. Try to change your lifestyle and keep your goal!"
                }
            }
        }
    }

    /**
     * Handles the toolbar up arrow enabled in onCreate by running the same logic as the system
     * back button. Since this class registers no other back handling, that finishes the activity
     * and returns to the screen that launched it.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returning true reports the up event as handled. The superclass's parent-activity
        // navigation never runs because super is not called.
        return true
    }
}
