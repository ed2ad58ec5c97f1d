/*
 * Supplies the app's fixed content and settings as values written directly in Kotlin. Twenty-one
 * HealthStat entries live in the companion object of a nested class, so they are built together on
 * first use and are reached without any instance. Each entry bundles several pieces: a key, a
 * title, descriptive text, a Boolean, an icon name, tips text, a DurationRange, a PeakRange slot
 * and a drawable reference. Everything else belongs to GroundedConstants instances: small holders
 * for a word limit, two key strings and a config URL, plus five ArrayLists of MotivationalQuote
 * texts. Each construction builds its own holders and lists, so changing one instance's lists
 * leaves other instances untouched.
 */
package com.mimevan.grounded.Constants

import com.mimevan.grounded.Classes.DurationRange
import com.mimevan.grounded.Classes.HealthStat
import com.mimevan.grounded.Classes.MotivationalQuote
import com.mimevan.grounded.Classes.PeakRange
import com.mimevan.grounded.R

/**
 * Each time this class is constructed, its instance members are initialized from top to bottom in
 * declaration order. The four holder objects come first, then relapseTips, relapseQuotes, tips,
 * quittingQuotes, motivationalQuotes and affirmationQuotes. None of these initializers reads
 * another, so reordering them changes only the build order. Constructing this class does not
 * initialize HealthStatConstants. A nested class without the inner modifier has its own lifecycle,
 * so the health entries are built only when that class is first used.
 */
class GroundedConstants {
    /**
     * This class is declared without the inner modifier, so an instance holds no reference to an
     * enclosing GroundedConstants. It can also be created directly as GroundedConstants.ChatGPT().
     * The chatGPT field further down is simply one such instance created during outer
     * construction.
     */
    class ChatGPT {
        /**
         * This is a plain instance property, not a const or companion value, so it can only be
         * read through an instance such as chatGPT. Every instance carries the same Int, 2500,
         * because no constructor parameter can override it. Editing this literal therefore changes
         * the value for all instances at once.
         */
        val wordCountLimit = 2500
    }

    /**
     * This class declares no instance members of its own, so an instance of it carries nothing
     * useful. All of its content sits in the companion object and is reached through the class
     * name, for example HealthStatConstants.insomnia.
     */
    class HealthStatConstants {
        /**
         * The companion is initialized as a whole on first access. That runs every HealthStat
         * constructor below in declaration order, from resetTolerance through lossOfAppetite,
         * before any single entry is handed out. Each property is a read-only reference to one
         * object shared by every caller, so any mutable state HealthStat might expose would be
         * visible everywhere. The companion builds no collection of these twenty-one entries, so a
         * newly added entry appears in no list unless it is referenced by name.
         */
        companion object {
            /**
             * Arguments are positional, and all entries use the same order for the first seven: a
             * lowercase underscored key, a display title, a description paragraph, a Boolean, an
             * icon name string, a tips text, then a DurationRange. This entry alone passes ten
             * arguments, with null in both slots after its DurationRange. As a result, its
             * drawable reference is the tenth argument, whereas every other entry passes it ninth.
             * Its DurationRange uses the two-argument form with 14 and 30, leaving the third
             * parameter unspecified.
             */
            val resetTolerance = HealthStat(
                "reset_tolerance",
                "Reset Tolerance",
                "This is the time it will take for your canabinoid receptors to reset. Your canabinoid receptors are what cause you to get high. Over time and through use, your tolerance to THC increases, which is why it is a good idea to take a tolerance break to reset your tolerance.",
                false,
                "ic_reset_tolerance",
                "",
                DurationRange(14,30),
                null,
                null,
                R.drawable.ic_reset_tolerance
            )
            /**
             * This is the first entry whose Boolean is true. The others set to true are
             * strongCravings, anxiety, unmotivated, irritability, aggression, mildDepression and
             * memoryIssues, eight in all. The tips text is joined with + from separate newline
             * pieces, giving six numbered headings, each followed by a blank line and a paragraph.
             * DurationRange gets true as its third argument. PeakRange(2,7) starts at 2, below the
             * duration's first bound of 4, so these values do not keep the peak inside the
             * duration.
             */
            val insomnia = HealthStat(
                "insomnia",
                "Insomnia",
                "The most common symptom of marijuana withdrawal is insomnia. Insomnia can manifest itself as a complete inability to sleep, or as waking up regularly during the night. During the early THC detox process, people may experience very vivid dreams or nightmares, which can make relaxation at night very difficult.",
                true,
                "ic_insomnia",
                "1. Stick to a regular sleep schedule\n" +
                        "\n" +
                        "Try to go to bed and wake up at the same time every day, even on weekends. This can help regulate your body's natural sleep-wake cycle and improve the quality of your sleep.\n" +
                        "\n" +
                        "2. Create a comfortable sleep environment\n" +
                        "\n" +
                        "Make sure your bedroom is dark, quiet, and cool. Invest in a comfortable mattress and pillows, and consider using white noise or earplugs to block out any distracting noises.\n" +
                        "\n" +
                        "3. Practice relaxation techniques\n" +
                        "\n" +
                        "Try deep breathing, progressive muscle relaxation, sleep stories, or guided imagery to help you relax and fall asleep more easily.\n" +
                        "\n" +
                        "4. Avoid caffeine and electronics before bedtime\n" +
                        "\n" +
                        "Caffeine, nicotine, and electronics such as phones and tablets can interfere with sleep. Avoid these for at least 1-2 hours before bedtime.\n" +
                        "\n" +
                        "5. Engage in regular physical activity\n" +
                        "\n" +
                        "Regular exercise can help improve sleep quality and make it easier to fall asleep. However, avoid exercising close to bedtime as this can make it harder to fall asleep.\n" +
                        "\n" +
                        "6. Consider natural sleep aids\n" +
                        "\n" +
                        "Natural sleep aids such as valerian root, chamomile tea, or melatonin may help some people fall asleep more easily. However, be sure to talk to your healthcare provider before trying any new sleep aids, as they may interact with other medications or have side effects.",
                DurationRange(4, 21, true),
                PeakRange(2,7),
                R.drawable.ic_insomnia
            )
            /**
             * This entry has the same numbers as insomnia: DurationRange(4, 21, true) and
             * PeakRange(2,7), but with the Boolean false. Its tips hold five numbered items rather
             * than six, so the number of tips is not fixed across the catalogue. Any parsing that
             * assumes six items would misread this text. Here the icon name string and the
             * drawable reference carry the same name.
             */
            val restlessness = HealthStat(
                "restlessness",
                "Restlessness",
                "You may experience an inability to rest, relax, or concentrate. This feeling should go away within a couple of days.",
                false,
                "ic_restlessness",
                "1. Engage in physical activity\n" +
                        "\n" +
                        "Regular physical activity can help reduce restlessness and promote feelings of relaxation. Consider taking a brisk walk or engaging in another form of low-impact exercise.\n" +
                        "\n" +
                        "2. Try relaxation techniques\n" +
                        "\n" +
                        "Deep breathing, progressive muscle relaxation, or guided imagery can help you relax and reduce feelings of restlessness.\n" +
                        "\n" +
                        "3. Practice good sleep hygiene\n" +
                        "\n" +
                        "Stick to a regular sleep schedule, create a comfortable sleep environment, and avoid caffeine and electronics before bedtime. Good sleep hygiene can help reduce feelings of restlessness and promote better sleep.\n" +
                        "\n" +
                        "4. Consider mindfulness meditation\n" +
                        "\n" +
                        "Mindfulness meditation can help you become more aware of your thoughts and feelings, which can help reduce feelings of restlessness and promote relaxation.\n" +
                        "\n" +
                        "5. Use distraction techniques\n" +
                        "\n" +
                        "Engage in activities that keep your mind occupied and distract you from feelings of restlessness. This could include reading, listening to music, practicing a hobby, or taking a hot shower.",
                DurationRange(4, 21, true),
                PeakRange(2,7),
                R.drawable.ic_restlessness
            )
            /**
             * These tips use embedded double-newline separators instead of the separate newline
             * pieces seen in insomnia. Several headings end with a space just before the break.
             * The text also ends with a blank line after the sixth item, while insomnia's ends on
             * its last paragraph. Code that trims, splits or counts lines in this text will see
             * those extra characters. DurationRange(4, 21, true) and PeakRange(2,7) repeat the
             * values used above.
             */
            val tremors = HealthStat(
                "tremors",
                "Tremors",
                "Some users may experience involuntary and rhythmic shaking. It can affect almost any part of your body, but the trembling occurs most often in your hands — especially when you do simple tasks, such as drinking from a glass or tying shoelaces.",
                false,
                "ic_tremors",
                "1. Mindfulness Meditation \n\n" +
                        "Practice mindfulness meditation to help reduce the severity of tremors. Focus on your breath and body sensations and try to observe the tremors without judgment. This can help you relax and reduce anxiety.\n\n" +
                        "2. Deep breathing\n\n" +
                        "Take slow, deep breaths to help you relax your body and reduce the severity of tremors. Breathe in through your nose for 4 seconds, hold for 7 seconds, and exhale through your mouth for 8 seconds.\n\n" +
                        "3. Exercise \n\n" +
                        "Engage in light exercise like walking to help reduce stress and anxiety, which can help alleviate tremors. Regular exercise can also help you sleep better at night, which can further reduce tremors.\n\n" +
                        "4. Stay Hydrated\n\n" +
                        "Drinking plenty of water can help reduce the severity of tremors. Dehydration can cause muscle cramps and spasms, which can exacerbate tremors.\n\n" +
                        "5. Use Heat and Cold \n\n" +
                        "Applying heat or cold to the affected area can help reduce the severity of tremors. Try using a warm compress or taking a warm bath to relax your muscles. Alternatively, you can try using a cold pack or taking a cold shower to numb the area and reduce inflammation.\n\n" +
                        "6. Practice Yoga \n\n" +
                        "Practicing yoga can help reduce the severity of tremors by improving your balance and stability. It can also help you relax and reduce anxiety. Consider taking a yoga class or using a yoga app to guide you through a practice.\n\n",
                DurationRange(4, 21, true),
                PeakRange(2,7),
                R.drawable.ic_tremors
            )
            /**
             * DurationRange(7, 21, true) starts at 7, later than the 4 used above. PeakRange stays
             * at (2,7), so here the peak's upper bound, 7, equals the duration's lower bound, 7.
             * The tips spacing is irregular: each paragraph piece ends with a double newline
             * followed by a space. As a result, every heading after the first begins with a space
             * and none starts at the first column.
             */
            val chills = HealthStat(
                "chills",
                "Chills",
                "During detox from weed, many users suffer from chills, which should fade after a few days. The sweating is triggered by your body attempting to rid itself of toxins.",
                false,
                "ic_chills",
                "1. Warm Bath or Shower \n\n" +
                        "Taking a warm bath or shower can help to relax your muscles and alleviate chills. Add Epsom salt to your bath to promote relaxation and soothe your body. \n\n " +
                        "2. Dress Warmly \n\n" +
                        "Wear warm clothing, such as sweaters or layers of clothing, to keep your body warm and comfortable. This can help alleviate chills. \n\n" +
                        " 3. Stay Hydrated \n\n" +
                        "Drinking plenty of fluids, such as water or tea, can help keep your body hydrated and reduce the severity of chills. Dehydration can cause muscle cramps and spasms, which can exacerbate chills. \n\n " +
                        "4. Herbal Remedies \n\n" +
                        "Herbs such as ginger, chamomile, and peppermint have warming properties and can help alleviate chills. Consider drinking ginger tea or chamomile tea to help you feel warmer. \n\n " +
                        "5. Exercise \n\n" +
                        "Engage in light exercise like stretching or yoga to help warm up your body and improve circulation. Regular exercise can also help you sleep better at night, which can further reduce chills. \n\n " +
                        "6. Use Heat \n\n" +
                        "Applying heat to the affected area can help reduce the severity of chills. Try using a heating pad or warm compress to relax your muscles. Alternatively, you can use a hot water bottle or warm blanket to keep you warm and cozy.",
                DurationRange(7, 21, true),
                PeakRange(2,7),
                R.drawable.ic_chills
            )
            /**
             * This entry uses the two-argument DurationRange(7, 21), so unlike the entries above
             * its third parameter is not set. The icon name string is ic_cravings while the
             * drawable reference is ic_strong_cravings, so building one name from the other would
             * give a different name. Each tips paragraph begins with a space and each piece ends
             * with a double newline plus a space. That puts a leading space before the second and
             * later headings.
             */
            val strongCravings = HealthStat(
                "strong_cravings",
                "Strong Cravings",
                "After the initial shock of withdrawal, almost every marijuana user will begin to crave the drug.",
                true,
                "ic_cravings",
                "1. Distract Yourself \n\n" +
                        " Find a healthy distraction to take your mind off the cravings, such as taking a walk, talking to a friend, or listening to music. Engage in a hobby or activity that you enjoy, and that can help occupy your mind. \n\n " +
                        "2. Practice Mindfulness \n\n" +
                        " Practice mindfulness meditation to help you observe your thoughts and cravings without judgment. Try to observe your cravings as a passing sensation without getting caught up in them. \n\n " +
                        "3. Drink Water \n\n" +
                        " Drinking water can help reduce cravings by keeping you hydrated and filling up your stomach. Try adding a slice of lemon or lime to your water for flavor. \n\n " +
                        "4. Change Your Environment \n\n" +
                        " Change your environment to avoid triggers that may cause cravings, such as hanging out with friends who use or going to places where you used to smoke. Surround yourself with supportive people who can help you stay strong. \n\n " +
                        "5. Exercise \n\n" +
                        " Engage in regular exercise, such as jogging or cycling, to help reduce stress and anxiety, which can trigger cravings. Exercise can also help boost your mood and improve your overall health. \n\n " +
                        "6. Practice Relaxation Techniques \n\n" +
                        " Practice relaxation techniques, such as deep breathing or yoga, to help reduce stress and anxiety, which can trigger cravings. Consider taking a relaxing bath or using aromatherapy to help you relax and unwind.",
                DurationRange(7, 21),
                PeakRange(2,7),
                R.drawable.ic_strong_cravings
            )
            /**
             * The icon name string ic_headache is singular, while the drawable reference is
             * ic_headaches, so the two names differ here as well. DurationRange(7, 21) matches
             * strongCravings exactly, again with the third parameter unset. The tips follow the
             * same leading-space layout as strongCravings, with six numbered items.
             */
            val headaches = HealthStat(
                "headaches",
                "Headaches",
                "Headaches are common during the detoxification stage, usually during the first three days. They usually weaken over time and ultimately fade away.",
                false,
                "ic_headache",
                "1. Stay Hydrated \n\n" +
                        " Dehydration can cause headaches, so it's important to drink plenty of water throughout the day. Aim for at least 8-10 glasses of water per day. \n\n " +
                        "2. Use a Cold Compress \n\n" +
                        " Applying a cold compress, such as a bag of frozen peas or a cold washcloth, to your forehead can help alleviate headache pain. \n\n " +
                        "3. Rest \n\n" +
                        " Take a break and rest in a quiet, dark room. Lie down and close your eyes, and focus on taking slow, deep breaths. \n\n " +
                        "4. Avoid Triggers \n\n" +
                        " Identify triggers that can cause headaches, such as caffeine or certain foods, and try to avoid them. \n\n " +
                        "5. Practice Yoga or Stretching \n\n" +
                        " Practicing gentle yoga or stretching exercises can help reduce muscle tension, which can cause headaches. \n\n " +
                        "6. Use Essential Oils \n\n" +
                        " Essential oils, such as peppermint or lavender, can help alleviate headache pain. Apply a few drops to your temples or forehead, or inhale the scent using a diffuser or inhaler.",
                DurationRange(7, 21),
                PeakRange(2,7),
                R.drawable.ic_headaches
            )
            /**
             * DurationRange(14, 21) starts at 14, while PeakRange(2,7) ends at 7. Since 7 is less
             * than 14, the two ranges share no value at all, and any logic looking for a peak
             * inside this duration would find none. The third DurationRange parameter is left
             * unset. The icon name string and the drawable reference agree.
             */
            val nausea = HealthStat(
                "nausea",
                "Nausea",
                "Some users may experience Nausea. Nausea is the condition of feeling sick and the feeling that you are going to vomit.",
                false,
                "ic_nausea",
                "1. Ginger \n\n" +
                        " Ginger has been shown to be effective in reducing nausea. Consider drinking ginger tea, eating ginger candies, or adding fresh ginger to your meals. \n\n " +
                        "2. Hydration \n\n" +
                        " Drink plenty of fluids to stay hydrated and reduce nausea. Sip slowly on clear fluids like water, sports drinks, or clear broths. \n\n " +
                        "3. Peppermint \n\n" +
                        " Peppermint has been shown to alleviate nausea. Drink peppermint tea, suck on peppermint candies, or inhale the scent of peppermint oil. \n\n " +
                        "4. Avoid Strong Smells \n\n" +
                        " Avoid strong smells that may trigger nausea, such as perfume or cooking odors. \n\n " +
                        "5. Small, Frequent Meals \n\n" +
                        " Eating small, frequent meals throughout the day can help reduce nausea. Try eating bland foods like crackers, toast, or rice. \n\n " +
                        "6. Acupressure \n\n" +
                        " Acupressure can help alleviate nausea. Try applying pressure to the P6 point on your wrist, which is located about two finger widths from the crease of your wrist.",
                DurationRange(14, 21),
                PeakRange(2,7),
                R.drawable.ic_nausea
            )
            /**
             * The icon name string ic_sweat is singular, while the drawable reference is
             * ic_sweats. DurationRange(7, 21, true) and PeakRange(2,7) give the same numbers as
             * chills. The tips end with the sixth item's paragraph and no trailing break, unlike
             * tremors.
             */
            val sweats = HealthStat(
                "sweats",
                "Sweats",
                "During detox from weed, many users suffer from night sweats, which should fade after a few days. The sweating is triggered by your body attempting to rid itself of toxins.",
                false,
                "ic_sweat",
                "1. Dress Comfortably \n\n" +
                        " Wear loose, comfortable clothing made from breathable fabrics, such as cotton or linen. This can help reduce sweating and keep you feeling cool. \n\n " +
                        "2. Stay Hydrated \n\n" +
                        " Drinking plenty of water can help keep your body hydrated and reduce sweating. Avoid drinking sugary or caffeinated beverages, which can increase sweating. \n\n " +
                        "3. Avoid Triggers \n\n" +
                        " Identify triggers that can cause sweating, such as spicy foods or hot drinks, and try to avoid them. \n\n " +
                        "4. Use Antiperspirant \n\n" +
                        " Use antiperspirant to reduce sweating. Apply antiperspirant to clean, dry skin before bed and in the morning. \n\n " +
                        "5. Practice Relaxation Techniques \n\n" +
                        " Practice relaxation techniques, such as deep breathing or yoga, to help reduce stress and anxiety, which can trigger sweating. \n\n " +
                        "6. Use a Fan or Air Conditioning \n\n" +
                        " Use a fan or air conditioning to help cool down your body and reduce sweating.",
                DurationRange(7, 21, true),
                PeakRange(2,7),
                R.drawable.ic_sweats
            )
            /**
             * This entry uses the two-argument DurationRange(4, 14) with PeakRange(2,7), so the
             * peak's upper bound of 7 falls inside the span from 4 to 14. Like insomnia, its tips
             * are built from separate newline pieces. Like restlessness, they hold five numbered
             * items rather than six.
             */
            val weightLoss = HealthStat(
                "weight_loss",
                "Weight Loss",
                "Some users may experience a temporary loss of weight from detoxing from cannabis.",
                false,
                "ic_weight_loss",
                "1. Eat nutrient-dense foods\n" +
                        "\n" +
                        "Focus on eating nutrient-dense foods that will provide your body with the energy and nutrients it needs. This includes whole grains, fruits, vegetables, lean proteins, and healthy fats.\n" +
                        "\n" +
                        "2. Stay hydrated\n" +
                        "\n" +
                        "Drinking enough water is important for maintaining a healthy weight. Aim to drink at least 8-10 glasses of water per day to stay hydrated.\n" +
                        "\n" +
                        "3. Consider smaller, more frequent meals\n" +
                        "\n" +
                        "If you're struggling to eat large meals, try breaking them down into smaller, more frequent meals throughout the day. This can make it easier to consume enough calories and nutrients.\n" +
                        "\n" +
                        "4. Be mindful of portion sizes\n" +
                        "\n" +
                        "If you're not feeling very hungry, it can be tempting to skip meals altogether or eat very small portions. However, it's important to make sure you're consuming enough calories to maintain a healthy weight. Consider using a food scale or measuring cups to help you keep track of portion sizes.\n" +
                        "\n" +
                        "5. Consider talking to a healthcare provider or registered dietitian\n" +
                        "\n" +
                        "If you're concerned about weight loss or changes in appetite, it may be helpful to talk to a healthcare provider or registered dietitian. They can provide personalized advice and support to help you manage your weight and maintain a healthy diet.",
                DurationRange(4, 14),
                PeakRange(2,7),
                R.drawable.ic_weight_loss
            )
            /**
             * The Boolean is true, with DurationRange(4, 21, true) and PeakRange(2,7), exactly the
             * same three values as insomnia. These two entries therefore differ only in their text
             * and icon references. The icon name string and the drawable reference agree.
             */
            val anxiety = HealthStat(
                "anxiety",
                "Anxiety",
                "It is quite common for individuals at the beginning of their cannabis withdrawal to experience anxiety attacks. The soothing marijuana effects are no longer active, so some react the opposite way, and feel uneasy and anxious.",
                true,
                "ic_anxiety",
                "1. Deep Breathing \n\n" +
                        " Practice deep breathing exercises to help calm your body and reduce anxiety. Inhale slowly through your nose, hold for a few seconds, and exhale slowly through your mouth. \n\n " +
                        "2. Exercise \n\n" +
                        " Engage in regular exercise, such as yoga, walking, or swimming, to help reduce stress and anxiety. Exercise can also help improve your mood and overall health. \n\n " +
                        "3. Practice Mindfulness \n\n" +
                        " Practice mindfulness meditation or other relaxation techniques to help reduce anxiety. Focus on the present moment and try to let go of worries or negative thoughts. \n\n " +
                        "4. Get Enough Sleep \n\n" +
                        " Getting enough sleep is important for reducing anxiety. Try to get 7-9 hours of sleep each night and establish a consistent sleep routine. \n\n " +
                        "5. Limit Caffeine and Alcohol \n\n" +
                        " Caffeine and alcohol can increase anxiety, so it's best to limit your intake or avoid them altogether. \n\n " +
                        "6. Seek Professional Help \n\n" +
                        " If your anxiety is severe or interfering with your daily life, seek professional help from a therapist or mental health provider.",
                DurationRange(4, 21, true),
                PeakRange(2,7),
                R.drawable.ic_anxiety
            )
            /**
             * The icon name string ic_lack_of_motivation does not match the drawable reference
             * ic_unmotivated, and neither matches the key's own stem. DurationRange(4, 14, true)
             * is shared with memoryIssues only. These two are the only entries that combine an
             * upper bound of 14 with true as the third argument.
             */
            val unmotivated = HealthStat(
                "unmotivated",
                "Unmotivated",
                "Some users may experience a lack of motivation for putting effort into long-term goal planning. Specifically your episodic memory may be affected, which is the motor of episodic foresight, or the ability to time-travel into your future in your head and plan your goals.",
                true,
                "ic_lack_of_motivation",
                "1. Break Tasks into Smaller Steps \n\n" +
                        " Break larger tasks into smaller, more manageable steps. This can make the task feel less overwhelming and more achievable. \n\n " +
                        "2. Set Realistic Goals \n\n" +
                        " Set realistic goals for yourself, and focus on making progress rather than achieving perfection. Celebrate small successes along the way to help stay motivated. \n\n " +
                        "3. Create a Routine \n\n" +
                        " Create a daily routine and stick to it. This can help create structure and routine in your life, which can help increase motivation. \n\n " +
                        "4. Find Inspiration \n\n" +
                        " Find inspiration from others, such as reading motivational books, listening to podcasts, or watching TED Talks. Surround yourself with positive influences that motivate you. \n\n " +
                        "5. Take Breaks \n\n" +
                        " Take breaks throughout the day to recharge and refocus your energy. Get up and stretch, take a walk, or do something you enjoy for a few minutes. \n\n " +
                        "6. Get Support \n\n" +
                        " Seek support from family and friends, or consider joining a support group. Surround yourself with positive influences and people who believe in you.",
                DurationRange(4, 14, true),
                PeakRange(2,7),
                R.drawable.ic_unmotivated
            )
            /**
             * DurationRange(7, 30, true) shares its upper bound of 30 only with resetTolerance.
             * Worked through, 30 minus 7 gives a span of 23, against resetTolerance's 30 minus 14,
             * which is 16. That makes this the widest span in the catalogue. The icon name string
             * ic_dreams differs from the drawable reference ic_rem_rebound. The description
             * contains typographic quote characters, so it is not plain ASCII.
             */
            val remRebound = HealthStat(
                "rem_rebound",
                "REM Rebound",
                "After you give up cannabis, your brain will kickstart the REM sleep stage, and you will start dreaming again. However, at the start those dreams are probably going to be very vivid and generally odd because your brain is trying to make up for lost ground. This is sometimes called the ‘rebound effect’",
                false,
                "ic_dreams",
                "1. Establish a Sleep Routine \n\n" +
                        " Establish a consistent sleep routine by going to bed and waking up at the same time each day. This can help regulate your sleep cycle and reduce the likelihood of REM rebound. \n\n " +
                        "2. Avoid Stimulants \n\n" +
                        " Avoid stimulants like caffeine, nicotine, and alcohol before bedtime, as they can interfere with sleep quality and increase the likelihood of REM rebound. \n\n " +
                        "3. Practice Relaxation Techniques \n\n" +
                        " Practice relaxation techniques, such as deep breathing or meditation, before bedtime to help calm your mind and reduce stress. This can help improve sleep quality and reduce the likelihood of REM rebound. \n\n " +
                        "4. Limit Screen Time \n\n" +
                        " Limit your exposure to screens, such as phones or computers, before bedtime. The blue light emitted by screens can interfere with sleep quality and reduce the likelihood of REM rebound. \n\n " +
                        "5. Create a Sleep-Conducive Environment \n\n" +
                        " Create a sleep-conducive environment by keeping your bedroom cool, dark, and quiet. Use comfortable bedding and pillows to help promote restful sleep. \n\n " +
                        "6. Seek Professional Help \n\n" +
                        " If REM rebound is causing significant disruptions to your sleep and daily life, consider seeking professional help from a doctor or sleep specialist.",
                DurationRange(7, 30, true),
                PeakRange(2,7),
                R.drawable.ic_rem_rebound
            )
            /**
             * The numbers match insomnia and anxiety: Boolean true, DurationRange(4, 21, true) and
             * PeakRange(2,7). The closing parenthesis sits on its own indented line, which affects
             * layout only. The icon name string and the drawable reference agree.
             */
            val irritability = HealthStat(
                "irritability",
                "Irritability",
                "The lack of proper sleep and relaxation during weed detox can make people more likely to lose control over their emotions. Irritation is common, as people become tired, but are unable to sleep. They may experience a wide range of previously-suppressed aggressive feelings. Some may experience outbursts, others irritation, and still others episodes of rage. These negative emotions are often accompanied by a lack of humor and a decreased sex drive.",
                true,
                "ic_irritability",
                "1. Practice Self-Care \n\n" +
                        " Take time for yourself to practice self-care activities that help you relax and reduce stress. This can include activities such as meditation, yoga, or a warm bath. \n\n " +
                        "2. Identify Triggers \n\n" +
                        " Identify triggers that may be causing your irritability, such as certain situations or people, and take steps to avoid or manage them. \n\n " +
                        "3. Get Enough Sleep \n\n" +
                        " Getting enough sleep is important for regulating mood and reducing irritability. Aim for 7-9 hours of sleep per night and establish a consistent sleep routine. \n\n " +
                        "4. Exercise \n\n" +
                        " Regular exercise can help reduce stress and improve mood, which can help reduce irritability. Aim for at least 30 minutes of exercise per day. \n\n " +
                        "5. Practice Communication \n\n" +
                        " Practice healthy communication techniques, such as active listening and assertive communication, to help prevent conflicts and reduce irritability. \n\n " +
                        "6. Seek Professional Help \n\n" +
                        " If your irritability is severe or interfering with your daily life, seek professional help from a therapist or mental health provider.",
                DurationRange(4, 21, true),
                PeakRange(2,7),
                R.drawable.ic_irritability
                )
            /**
             * DurationRange(3, 14) has the lowest first bound in the catalogue, 3, and
             * PeakRange(2,7) still starts one below it. It uses the two-argument form, so the
             * third DurationRange parameter is left unset. The Boolean is false.
             */
            val lackOfFocus = HealthStat(
                "lack_of_focus",
                "Lack of Focus",
                "Another byproduct of the constant fatigue is the loss of concentration, and difficulty with learning, memorization, and memory.",
                false,
                "ic_lack_of_focus",
                "1. Break Tasks into Smaller Steps \n\n" +
                        " Break larger tasks into smaller, more manageable steps. This can make the task feel less overwhelming and help you focus on one step at a time. \n\n " +
                        "2. Prioritize Tasks \n\n" +
                        " Prioritize tasks based on importance and urgency, and focus on one task at a time. Avoid multitasking, as it can be counterproductive and decrease focus. \n\n " +
                        "3. Eliminate Distractions \n\n" +
                        " Eliminate distractions that may be interfering with your ability to focus, such as notifications on your phone or computer. Set aside specific times for checking email or social media. \n\n " +
                        "4. Use Time-Blocking \n\n" +
                        " Use time-blocking to schedule specific periods of time for specific tasks. This can help you stay on track and maintain focus. \n\n " +
                        "5. Take Breaks \n\n" +
                        " Take breaks throughout the day to recharge and refocus your energy. Get up and stretch, take a walk, or do something you enjoy for a few minutes. \n\n " +
                        "6. Seek Professional Help \n\n" +
                        " If your lack of focus is severe or interfering with your daily life, seek professional help from a therapist or mental health provider.",
                DurationRange(3, 14),
                PeakRange(2,7),
                R.drawable.ic_lack_of_focus
            )
            /**
             * This is one of only two entries with PeakRange(2,14) instead of (2,7); the other is
             * mildDepression. The peak's upper bound of 14 lies inside DurationRange(4, 21, true),
             * while its lower bound of 2 falls below 4. The Boolean is true.
             */
            val aggression = HealthStat(
                "aggression",
                "Aggression",
                "Some users may experience a period of aggression. Aggression refers to behavior that is intended to harm another individual emotionally or physically.",
                true,
                "ic_aggression",
                "1. Practice Relaxation Techniques \n\n" +
                        " Practice relaxation techniques, such as deep breathing or meditation, to help calm your mind and reduce stress. This can help reduce the likelihood of aggressive behavior. \n\n " +
                        "2. Identify Triggers \n\n" +
                        " Identify triggers that may be causing your aggression, such as certain situations or people, and take steps to avoid or manage them. \n\n " +
                        "3. Communicate Effectively \n\n" +
                        " Practice healthy communication techniques, such as active listening and assertive communication, to help prevent conflicts and reduce aggression. \n\n " +
                        "4. Take Time Out \n\n" +
                        " If you feel yourself becoming angry or aggressive, take a time out and remove yourself from the situation. Take a few deep breaths or engage in a calming activity until you feel more in control. \n\n " +
                        "5. Seek Professional Help \n\n" +
                        " If your aggression is severe or interfering with your daily life, seek professional help from a therapist or mental health provider. \n\n " +
                        "6. Consider Anger Management \n\n" +
                        " Consider attending an anger management program to learn healthy coping skills and strategies for managing your anger.",
                DurationRange(4, 21, true),
                PeakRange(2,14),
                R.drawable.ic_aggression
            )
            /**
             * PeakRange(2,14) is paired with DurationRange(7, 21, true). The peak's lower bound of
             * 2 sits five below the duration's 7, while its upper bound of 14 falls inside the
             * span from 7 to 21. The Boolean is true, and the icon name string matches the
             * drawable reference.
             */
            val mildDepression = HealthStat(
                "mild_depression",
                "Mild Depression",
                "Some users might experience a mild depression. Mild depression is more than just a blue day. It means symptoms can go on for days and can interfere with your routine. It involves one or more of these things: feelings of anger, hopelessness, guilt, despair, loss of interest in activities, lack of motivation, disinterest in socializing, physical aches and pains, sleepiness or fatigue, insomnia, appetite changes and reckless behaviors.",
                true,
                "ic_mild_depression",
                "1. Practice Self-Care \n\n" +
                        " Take time for yourself to practice self-care activities that help you relax and reduce stress. This can include activities such as exercise, meditation, or spending time in nature. \n\n " +
                        "2. Maintain Social Connections \n\n" +
                        " Maintain social connections with friends and family members, even if you don't feel like being social. Isolation can make depression worse. \n\n " +
                        "3. Get Enough Sleep \n\n" +
                        " Getting enough sleep is important for regulating mood and reducing symptoms of depression. Aim for 7-9 hours of sleep per night and establish a consistent sleep routine. \n\n " +
                        "4. Set Realistic Goals \n\n" +
                        " Set realistic goals for yourself and break them down into smaller, more manageable steps. Celebrate your accomplishments, no matter how small they may seem. \n\n " +
                        "5. Challenge Negative Thoughts \n\n" +
                        " Challenge negative thoughts and beliefs that may be contributing to your depression. Replace them with positive, realistic thoughts. \n\n " +
                        "6. Seek Professional Help \n\n" +
                        " If your depression is severe or interfering with your daily life, seek professional help from a therapist or mental health provider.",
                DurationRange(7, 21, true),
                PeakRange(2,14),
                R.drawable.ic_mild_depression
            )
            /**
             * This entry uses DurationRange(4, 14) without a third argument, the same numbers as
             * weightLoss, together with PeakRange(2,7). The Boolean is false, and the icon name
             * string matches the drawable reference.
             */
            val moodSwings = HealthStat(
                "mood_swings",
                "Mood Swings",
                "Some users may experience an extreme or rapid change in mood. For example going to happy to sad, sad to angry, angry to calm. This is because during a weed detox, people are more likely to lose control over their emotions.",
                false,
                "ic_mood_swings",
                "1. Identify Triggers \n\n" +
                        " Identify triggers that may be causing your mood swings, such as certain situations or people, and take steps to avoid or manage them. \n\n " +
                        "2. Practice Self-Awareness \n\n" +
                        " Practice self-awareness and recognize when your mood is shifting. This can help you take steps to manage your emotions before they escalate. \n\n " +
                        "3. Practice Relaxation Techniques \n\n" +
                        " Practice relaxation techniques, such as deep breathing or meditation, to help calm your mind and reduce stress. This can help reduce the likelihood of mood swings. \n\n " +
                        "4. Maintain Stable Sleep Patterns \n\n" +
                        " Maintain a stable sleep pattern by going to bed and waking up at the same time each day. This can help regulate mood and reduce mood swings. \n\n " +
                        "5. Seek Professional Help \n\n" +
                        " If your mood swings are severe or interfering with your daily life, seek professional help from a therapist or mental health provider. \n\n " +
                        "6. Consider Medication \n\n" +
                        " If your mood swings are severe or chronic, consider talking to your healthcare provider about medication options that may help stabilize your mood.",
                DurationRange(4, 14),
                PeakRange(2,7),
                R.drawable.ic_mood_swings
            )
            /**
             * DurationRange(14, 14) has equal bounds, so 14 minus 14 gives 0, and any computation
             * of its span yields zero for this entry. PeakRange(2,7) lies entirely below that
             * single value, because 7 is less than 14. The third DurationRange parameter is left
             * unset.
             */
            val coughing = HealthStat(
                "coughing",
                "Coughing",
                "Some users may begin coughing up phlegm. This is a result of the body attempting to clear the lungs after extended abuse.",
                false,
                "ic_coughing",
                "1. Stay Hydrated \n\n" +
                        " Drink plenty of fluids, such as water, tea, or soup, to help loosen mucus and reduce coughing. \n\n " +
                        "2. Use a Humidifier \n\n" +
                        " Use a humidifier in your room to add moisture to the air. This can help reduce coughing and soothe irritated airways. \n\n " +
                        "3. Avoid Irritants \n\n" +
                        " Avoid irritants, such as cigarette smoke, pollution, or strong chemicals, that can worsen coughing and irritate your airways. \n\n " +
                        "4. Use Cough Drops or Lozenges \n\n" +
                        " Use cough drops or lozenges to help soothe a sore throat and reduce coughing. \n\n " +
                        "5. Try Steam Inhalation \n\n" +
                        " Try steam inhalation by filling a bowl with hot water and placing a towel over your head to inhale the steam. This can help reduce coughing and soothe your airways. \n\n " +
                        "6. Seek Medical Attention \n\n" +
                        " If your cough is severe or persists, seek medical attention from a healthcare provider.",
                DurationRange(14, 14),
                PeakRange(2,7),
                R.drawable.ic_coughing
            )
            /**
             * The Boolean is true, with DurationRange(4, 14, true), the same numbers as
             * unmotivated, and PeakRange(2,7). The tips follow the six-item layout in which each
             * paragraph begins with a space. The description contains typographic apostrophes.
             */
            val memoryIssues = HealthStat(
                "memory_issues",
                "Memory Issues",
                "The link between short term memory loss and acute intoxication from marijuana has been proven. But we still don’t know the long term effects of daily smoking on memory. What we do know is that marijuana negatively affects learning and memory in chronic daily users. These adverse effects can last for days or weeks after the acute effects of the drug wear off. As a result, some people who smoke marijuana every day may feel a bit sluggish intellectually for a period of time. However, this is not the case for every user.",
                true,
                "ic_memory_issues",
                "1. Stay Organized \n\n" +
                        " Stay organized by using calendars, to-do lists, and other tools to help you remember important information and appointments. \n\n " +
                        "2. Practice Repetition \n\n" +
                        " Practice repetition by repeating important information, such as phone numbers or names, to help cement them in your memory. \n\n " +
                        "3. Get Enough Sleep \n\n" +
                        " Getting enough sleep is important for memory consolidation and retention. Aim for 7-9 hours of sleep per night and establish a consistent sleep routine. \n\n " +
                        "4. Reduce Stress \n\n" +
                        " Reducing stress through relaxation techniques, such as deep breathing or meditation, can help improve memory function. \n\n " +
                        "5. Exercise Your Brain \n\n" +
                        " Exercise your brain by engaging in mental activities, such as crossword puzzles, reading, or learning a new skill. This can help improve memory function and retention. \n\n " +
                        "6. Seek Professional Help \n\n" +
                        " If your memory issues are severe or interfering with your daily life, seek professional help from a healthcare provider.",
                DurationRange(4, 14, true),
                PeakRange(2,7),
                R.drawable.ic_memory_issues
            )
            /**
             * This is the last entry in the companion, so it is the last HealthStat built during
             * the companion's initialization. DurationRange(4, 21, true) and PeakRange(2,7) repeat
             * the values used by insomnia. The Boolean here is false.
             */
            val lossOfAppetite = HealthStat(
                "loss_of_appetite",
                "Loss of Appetite",
                "Some users may experience a decreased appetite which will cause a reduced desire to eat. It may also be known as a poor appetite or loss of appetite.",
                false,
                "ic_loss_of_appetite",
                "1. Eat Small, Frequent Meals \n\n" +
                        " Eat small, frequent meals throughout the day rather than a few large meals. This can help you get the calories and nutrients you need without feeling overwhelmed. \n\n " +
                        "2. Try Nutrient-Dense Foods \n\n" +
                        " Try nutrient-dense foods that are high in calories and nutrients, such as nuts, avocados, or whole-grain bread. These foods can help you maintain a healthy weight and get the nutrients you need. \n\n " +
                        "3. Experiment with Different Foods \n\n" +
                        " Experiment with different foods to find those that you enjoy and can tolerate. You may find that some foods are more appealing than others during this time. \n\n " +
                        "4. Stay Hydrated \n\n" +
                        " Drink plenty of fluids, such as water, herbal tea, or clear broths, to help stay hydrated and maintain your energy levels. \n\n " +
                        "5. Manage Stress \n\n" +
                        " Manage stress through relaxation techniques, such as deep breathing or meditation, to help stimulate your appetite and reduce stress-related loss of appetite. \n\n " +
                        "6. Seek Professional Help \n\n" +
                        " If your loss of appetite persists or is severe, seek professional help from a healthcare provider.",
                DurationRange(4, 21, true),
                PeakRange(2,7),
                R.drawable.ic_loss_of_appetite
            )
        }
    }

    /**
     * This class holds one key string as an instance property. Like the other holders it is not
     * declared inner, and the revenueCat field further down is the instance created with each
     * GroundedConstants.
     */
    class RevenueCatAPI {
        /**
         * The key is typed explicitly as String and fixed in source, so every instance returns the
         * same text. Unlike the URL holder, nothing here reads the value from system properties.
         */
        val apiKey: String = "YOUR_REVENUECAT_API_KEY"
    }

    /**
     * Unlike the key holders, this class takes its value from the JVM system properties, reading
     * them at the moment an instance is constructed.
     */
    class URLS {
        /**
         * System.getProperty returns the grounded.appConfigsUrl property if it is set, and the
         * second argument otherwise. For example, with the property unset, appConfigs holds the
         * built-in default. The result is stored once in a val. So the property must be set before
         * GroundedConstants or URLS is constructed, and a later change is never seen by an
         * existing instance.
         */
        val appConfigs = System.getProperty("grounded.appConfigsUrl", "https://config-service.example/appConfigs")
    }

    /**
     * This class holds a second fixed key string. It follows the same per-instance pattern as
     * RevenueCatAPI and is reached through the streamIO field.
     */
    class StreamIO {
        /**
         * The key is declared as a String fixed in source and read through an instance. Each
         * StreamIO object carries its own copy of the same value.
         */
        val apiKey: String = "YOUR_STREAM_API_KEY"
    }

    /**
     * This is the first member initialized when GroundedConstants is constructed. It is built
     * fresh each time, so two GroundedConstants instances hold distinct StreamIO objects with
     * equal keys.
     */
    val streamIO = StreamIO()
    /**
     * This holder is created once per GroundedConstants instance, right after streamIO. Nothing
     * else in this class reads it.
     */
    val revenueCat = RevenueCatAPI()
    /**
     * This instance gives access to wordCountLimit, which has no static path because it is an
     * instance property of ChatGPT.
     */
    val chatGPT = ChatGPT()
    /**
     * Because urls is initialized here, the system property is read during GroundedConstants
     * construction, not later when appConfigs is accessed.
     */
    val urls = URLS()

    /**
     * This is a one-element ArrayList; the trailing comma after its only element is allowed by
     * Kotlin and adds nothing. The text before the newline serves as a heading and the rest as a
     * body, the same layout that tips uses. Because it is a mutable ArrayList, any holder of this
     * instance can add or remove entries.
     */
    val relapseTips = arrayListOf(
        MotivationalQuote("Use relapses to your advantage\n" +
                "There’s a high probability that you’ll panic at least once in your goal to quit marijuana smoking. However, this is common and shouldn’t be a form of determent. Instead, your relapses should act as a recovery board."),
        )

    /**
     * This list holds two quotes. In each, the quotation and its attribution line are separated by
     * a newline, and the attribution begins with an en dash.
     */
    val relapseQuotes = arrayListOf(
        MotivationalQuote("Recovery: It will be challenging. It will be worth it. if you relapse, that’s ok, as long as you keep fighting.\n" +
                "– Unknown"
                ),
        MotivationalQuote("Relapses don’t erase progress, Progress is not linear!\n" +
                "– Unknown"
            )
    )

    /**
     * This list holds 29 entries, each a heading line, a newline, then a paragraph. The first
     * three paragraphs begin with a space after the newline and the rest do not, so the body text
     * is not uniformly indented. The order is fixed by this literal, so any index-based lookup
     * depends on it.
     */
    val tips = arrayListOf(
        MotivationalQuote("Understand Your Addiction\n" +
                " If you are a recurrent cannabis consumer, you will want to use cannabis before any activity. This is because you believe that without cannabis you can’t do these activities. Therefore, learning to do things without cannabis is the best way to quit it."),
        MotivationalQuote("Be certain you want to Quit\n" +
                " Firstly, you should make a clear and firm decision to quit smoking weed. Ensure your friends or family members know about your decision so that they can help you in the process."),
        MotivationalQuote("Get rid of smoking accessories\n" +
                " Simply seeing a matchstick can spark your craving for weed. Throw away the pots, matches, lighters, roach clips, bongs, or containers. You can burn away or flush any leftover weeds down the toilet."),
        MotivationalQuote("Effectively control Your Urges\n" +
                "When you decide to stop smoking, a powerful spirit urges you to reverse your decision like a counterattack. Controlling the urge to smoke weed is essential in quitting the habit"),
        MotivationalQuote("Battle your Withdrawal Symptoms\n" +
                "Cannabis withdrawal symptoms include insomnia, vomiting and muscle spasms, anxiety, headache, irritation, depression, and drowsiness. They usually appear 24 hours after you quit cold turkey. Some users may take up to 2 weeks to balance up and act normal again."),
        MotivationalQuote("Switch Your Routine and Activities\n" +
                "Quitting weed smoking will also require you to switch up your routine. You can replace the times you spent smoking with more productive activities."),
        MotivationalQuote("Implement New Activities and Hobbies\n" +
                "Users who want to quit smoking weed also need to put a lot of effort into new hobbies and leisure activities. These activities are essential in deviating your mind from the thoughts of smoking."),
        MotivationalQuote("Remain Busy and Cheerful\n" +
                "Individuals who consume weed frequently are usually because they are idle or bored. Therefore, if you keep yourself always busy through activities, you won’t desire to smoke weed."),
        MotivationalQuote("Follow Your Plan\n" +
                "If you maintain a strict schedule, within a month or two you should be completely free from your desire to smoke weed."),
        MotivationalQuote("Stay Motivated\n" +
                "Some people decide to stop smoking weed and after a few days, they go back to their old smoking habit. To achieve your goal of quitting weed, it takes strong determination and persistent efforts."),
        MotivationalQuote("Visit a therapist\n" +
                "You can visit professionally trained de-addiction therapists to get assistance with common symptoms of cannabis withdrawal such as depression and anxiety."),
        MotivationalQuote("Consult a psychiatrist\n" +
                "A psychiatrist knows the pharmacological to help overcome weed addiction. Psychiatrists also give motivational counseling that can put your mind on the right track to achieve your goal of quitting pot smoking."),
        MotivationalQuote("Join Marijuana Anonymous Groups\n" +
                "Being alone while trying to quit smoking may not give you enough motivation to succeed with your plan. You will constantly be filled with peer pressure and low confidence. When you join groups like the ‘SMART Recovery’ or ‘Narcotics Anonymous’, they will provide the necessary motivation to help you quit weed."),
        MotivationalQuote("Surrender yourself into a Rehabilitation Center\n" +
                "This is a great way to get help from well-trained professionals who are dedicated to rehabilitating the victims of addiction."),
        MotivationalQuote("Understand your triggers and control them\n" +
                "Every cannabis consumer must have something that triggers them to start smoking. It may be a movie. You should determine what triggers you to smoke and try to control it."),
        MotivationalQuote("Quit gradually\n" +
                "Depending on your level of addiction to marijuana smoking, using the cold turkey may not work for you. Therefore, users should seek other ways to quit marijuana."),
        MotivationalQuote("Write down your progress\n" +
                "Reward yourself with small wins to increase your motivation for the process. Writing down your progress is much simpler when you seek medical help."),
        MotivationalQuote("Exercise daily\n" +
                "Exercise is a good way to reduce addiction cravings. This is because it burns the THC stored in the fatty acids in your body making your body to be THC free."),
        MotivationalQuote("Plan sober activities\n" +
                "Sober activities are weed-free events that will help curb weed smoking. These activities associate you with non-cannabis smokers making you have fun without getting high. These activities also make you happy being sober."),
        MotivationalQuote("Avoid weed smoking friends\n" +
                "Your stoner friends can easily convince you to go back to your old smoking habits. Staying away from them will not only help you stop smoking but also allow you to make new friends with nonsmokers."),
        MotivationalQuote("Maintain a Good Diet\n" +
                "It is very essential to eat healthy while trying to quit. This will not only make you feel good but give you motivation towards achieving your goals."),
        MotivationalQuote("Drink Lots of Water\n" +
                "Water will help flush out your system, removing toxins that result from weed smoking. Water can also help clear your body and your mind."),
        MotivationalQuote("Create Social Support\n" +
                "A powerful social support system is necessary for success. Let your friends and family know that you are quitting, they will happily help you in attaining your goal."),
        MotivationalQuote("Do not Replace One Bad Habit with Another\n" +
                "ome cannabis smokers may think replacing weed with cigarettes will stop addiction to weed. This will only make things worse, and you should avoid doing it."),
        MotivationalQuote("Try Different Methods\n" +
                "Do your research and try what has worked for others. The determination to quitting will determine your success."),
        MotivationalQuote("Set your timer to 3 months\n" +
                "It takes about 3 months for cannabis compounds to completely leave your system. During this period, you should be very committed and disciplined. Plan your calendar and ensure to follow all the steps to full recovery."),
        MotivationalQuote("Remind yourself\n" +
                "Write paper notes and hang them on the wall which each note stating a reason to quit smoking. When your cravings begin to manifest, you can read these notes to gain motivation."),
        MotivationalQuote("Be patient\n" +
                "Regular or heavy smokers can start slowly by reducing their dosage before finally going cold turkey."),
        MotivationalQuote("Put yourself on a budget\n" +
                "Having a low budget will make purchasing weed impossible and help in your goal of quitting weed."))

    /**
     * This list holds 31 entries, each with an attribution after a newline. The attribution
     * separators vary: en dash, plain hyphen, and hyphen followed by a non-breaking space. One
     * quotation also contains an en dash inside its text, so splitting on the first dash would cut
     * that quote in two; the newline is the only separator every entry has. The quote beginning
     * "If you can quit for a day" appears twice. Both copies stay as separate elements, and the
     * second Confucius entry differs from the first only in capitalization.
     */
    val quittingQuotes = arrayListOf(
        MotivationalQuote("Addiction is the only prison where the locks are on the inside.\n" +
                    "– Unknown"
            ),
        MotivationalQuote("Drugs take you to hell, disguised as heaven.\n" +
                    "– Donald Lyn Frost"
            ),
        MotivationalQuote("Addiction begins with the hope that something 'out there' can instantly fill up the emptiness inside.\n" +
                    "– Jean Kilbourne"
            ),
        MotivationalQuote("At first, addiction is maintained by pleasure, but the intensity of the pleasure gradually diminishes and addiction is then maintained by the avoidance of pain.\n" +
                    "– Frank Tallis"
            ),
        MotivationalQuote("Recovery is an acceptance that your life is in shambles, and you have to change it.\n" +
            "– James Lee Curtis"),
        MotivationalQuote("People spend a lifetime searching for happiness; looking for peace. They chase idle dreams, addictions, religions, even other people, hoping to fill the emptiness that plagues them. The irony is the only place they ever needed to search was within.\n" +
                    "– Ramona L. Anderson"
            ),
        MotivationalQuote("If you can quit for a day, you can quit for a lifetime.\n" +
                    "– Benjamin Alire Saenz"
        ),
        MotivationalQuote("Though no one can go back and make a brand new start, anyone can start from now and make a brand new ending.\n" +
                    "– Carl Bard"
        ),
        MotivationalQuote("Remember just because you hit bottom doesn’t mean you have to stay there.\n" +
                    "– Robert Downey Jr."
        ),
        MotivationalQuote("Hardships often prepare ordinary people for an extraordinary destiny.\n" +
                    "– C.S. Lewis"
        ),
        MotivationalQuote("You can come out of the furnace of trouble two ways. if you let it consume you, you come out a cinder; but there is a kind of metal which refuses to be consumed, and comes out a star.\n" +
                    "– Jean Church"
        ),
        MotivationalQuote("Sometimes we motivate ourselves by thinking of what we want to become. Sometimes we motivate ourselves by thinking about who we don’t ever want to be again.\n" +
                    "– Shane Niemeyer"
        ),
        MotivationalQuote("Do not pray for an easy life; pray for the strength to endure a difficult one.\n" +
                    "– Bruce Lee"
        ),
        MotivationalQuote("It does not matter how slowly you go, as long as you do not stop.\n" +
                    "– Confucius"
        ),
        MotivationalQuote("There is no shame in beginning again, for you to get a chance to build bigger and better than before.\n" +
                    "– Unknown"
        ),
        MotivationalQuote("Recovery is hard. Regret is harder.\n" +
                    "– Brittany Burgunder"
        ),
        MotivationalQuote("The greatest mistake to make in life is to continually be afraid you will make one.\n" +
                    "- Elbert Hubbard"
        ),
        MotivationalQuote("Great acts are made up of small deeds.\n" +
                "- Lao Tzu"
        ),
        MotivationalQuote("Don’t let the past steal your present.\n" +
                "-\u00a0Terri Guillemets"
        ),
        MotivationalQuote("Our greatest glory consists not in never falling, but in rising up every time we fall.\n" +
                "- Oliver Goldsmith"
        ),
        MotivationalQuote("Courage isn’t having the strength to go on – it is going on when you have no strength.\n" +
                    "– Napoleon Bonaparte"
        ),
        MotivationalQuote("If you can quit for a day, you can quit for a lifetime.\n" +
                    "– Benjamin Alire Saenz"
        ),
        MotivationalQuote("It Does Not Matter How Slowly You Go as Long As You Do Not Stop.\n" +
                    "– Confucius"
        ),
        MotivationalQuote("When your past calls, don’t answer. It has nothing new to say.\n" +
                "- Unknown"),
        MotivationalQuote("The only person you are destined to become is the person you decide to be.\n" +
                    "– Ralph Waldo Emerson"
        ),
        MotivationalQuote("Believe you can and you are halfway there.\n" +
                    "– Theodore Roosevelt"
        ),
        MotivationalQuote("A man would do nothing if he waited until he could do it so well that no one could find fault.\n" +
                    "– John Henry Newman"
        ),
        MotivationalQuote("He conquers who endures.\n" +
                    "– Persius"
        ),
        MotivationalQuote("You don’t get over addiction by stopping using. You recover by creating a new life where it’s easier to not use. If you don’t create a new life, then all the factors that brought you to your addiction will catch up with you again.\n" +
                    "– Unknown"
        ),
        MotivationalQuote("Recovery is about progression, not perfection.\n" +
                    "– Unknown"
        ),
        MotivationalQuote("All the suffering, stress and addiction comes from not realizing you already are what you are looking for.\n" +
                    "– Unknown"
        )
    )

    /**
     * This list holds 30 entries with the same quotation, newline and attribution layout. One
     * attribution uses an en dash followed by a non-breaking space, one uses an em dash, and
     * others use a plain hyphen or an en dash, so the dash character does not mark attributions
     * uniformly. A non-breaking space also appears inside one quotation's text.
     */
    val motivationalQuotes = arrayListOf(
        MotivationalQuote("Do today what others won’t so tomorrow you can do what others can’t.\n" +
                    "– Jerry Rice"
            ),
        MotivationalQuote("Never give up\u00a0hope. All things are working for your good. One day, you’ll look back on everything you’ve been through and thank God for it.\n" +
                    "– Germany Kent"
            ),
        MotivationalQuote("Believe in yourself and all that you are, know that there is something inside you that is greater than any obstacle.\n" +
                    "– Christian D Larson"
            ),
        MotivationalQuote("Failure is a bend in the road, not the end of the road. Learn from failure and keep moving forward.\n" +
                    "– Roy T. Bennett"
            ),
        MotivationalQuote("Life is like riding a bicycle, to keep your balance, you must keep moving.\n" +
                    "–\u00a0Albert Einstein"
        ),
        MotivationalQuote("You just do it. You force yourself to get up. You force yourself to put one foot before the other, and God damn it, you refuse to let it get to you. You fight. You cry. You curse. Then you go about the business of living. That’s how I’ve done it. There’s no other way.\n" +
                    "– Elizabeth Taylor"
        ),
        MotivationalQuote("If you can’t fly then run, if you can’t run then walk, if you can’t walk then crawl, but whatever you do you have to keep moving forward.\n" +
                    "– Martin Luther King Jr"
        ),
        MotivationalQuote("Courage doesn’t always roar. Sometimes courage is the little voice at the end of the day that says I’ll try again tomorrow.\n" +
                    "– Mary Anne Radmacher"
        ),
        MotivationalQuote("Our greatest weakness lies in giving up. The most certain way to succeed is always to try just one more time.\n" +
                    "– Thomas A. Edison"
        ),
        MotivationalQuote("Most of the important things in the world have been accomplished by people who have kept on trying when there seemed to be no hope at all.\n" +
                    "– Dale Carnegie"
        ),
        MotivationalQuote("Press forward. Do not stop, do not linger in your journey, but strive for the mark set before you.\n" +
                    "– George Whitefield"
        ),
        MotivationalQuote("Those who move forward with a happy spirit will find that things always work out.\n" +
                    "– Gordon B. Hinkley"
        ),
        MotivationalQuote("My attitude has always been, if you fall flat on your face, at least you’re moving forward. All you have to do is get back up and try again.\n" +
                    "– Richard Branson"
        ),
        MotivationalQuote("You just can’t beat the person who never gives up.\n" +
                    "– Babe Ruth"
        ),
        MotivationalQuote("Start where you are. Use what you have. Do what you can.\n" +
                    "– Arthur Ashe"
        ),
        MotivationalQuote("You are never too old to set another goal or to dream a new dream.\n" +
                    "– C. S. Lewis"
        ),
        MotivationalQuote("I never dreamed about success. I worked for it.\n" +
                "- Estee Lauder"),
        MotivationalQuote("Go confidently in the direction of your dreams! Live the life you’ve imagined!\n" +
                "- Thoreau"),
        MotivationalQuote("Now tell me, what is it you plan to do with your one wild and precious life?\n" +
                "- Mary Oliver"),
        MotivationalQuote("Find out who you are and do it on purpose.\n" +
                "- Dolly Parton"),
        MotivationalQuote("Some people want it to happen, some people wish it would happen, others make it happen.\n" +
                "- Michael Jordan"),
        MotivationalQuote("Remembering that you are going to die is the best way I know to avoid the trap of thinking you have something to lose. You are already naked. There is no reason not to follow your heart.\n" +
                "- Steve Jobs"),
        MotivationalQuote("I always did something I was a little not ready to do. I think that’s how you grow. When there’s that moment of, ‘Wow, I’m not really sure I can do this,’ and you push through those moments, that’s when you have a breakthrough.\n" +
                "- Marissa Mayer"),
        MotivationalQuote("Never let go of that fiery sadness called desire.\n" +
                "- Patti Smith"),
        MotivationalQuote("In any moment of decision, the best thing you can do is the right thing. The next best thing is the wrong thing. The worst thing you can do is nothing.\n" +
                "– Theodore Roosevelt"),
        MotivationalQuote("Challenges are gifts that force us to search for a new center of gravity. Don’t fight them. Just find a new way to stand.\n" +
                "- Oprah Winfrey"),
        MotivationalQuote("Don’t think about your errors or failures; otherwise, you’ll never do a thing.\n" +
                "- Bill Murray"),
        MotivationalQuote("It is not true that people stop pursuing dreams because they grow old. They grow old because they stop pursuing dreams.\n" +
                "– Gabriel García Márquez"),
        MotivationalQuote("We are what we repeatedly do. Excellence, then, is not an act, but a habit.\n" +
                "- Aristotle"),
        MotivationalQuote("Problems are not stop signs; they are guidelines.\n" +
                "— Robert Schuller")
    )

    val affirmationQuotes = arrayListOf(
        MotivationalQuote("I am not depriving myself of weed"),
        MotivationalQuote("I don’t need to weed"),
        MotivationalQuote("I think clearer without weed"),
        MotivationalQuote("I’m in control of my life"),
        MotivationalQuote("I will succeed in being grounded"),
        MotivationalQuote("I’m no longer a slave to addiction"),
        MotivationalQuote("I’m in charge of my life"),
        MotivationalQuote("I ignore any urges to use weed"),
        MotivationalQuote("My brain is faster without weed"),
        MotivationalQuote("I feel better without weed"),
        MotivationalQuote("I choose not to use weed"),
        MotivationalQuote("I think clearer without weed"),
        MotivationalQuote("I can relax and enjoy life without weed"),
        MotivationalQuote("I’m more productive without weed"),
        MotivationalQuote("I am happier without weed"),
        MotivationalQuote("My life is better without weed"),
        MotivationalQuote("I have the power and motivation to resist cravings"),
        MotivationalQuote("My will power is very strong"),
        MotivationalQuote("My memory increases with each day I’m grounded"),
        MotivationalQuote("My brainpower increases with each day I’m grounded"),
        MotivationalQuote("I am happier without weed"),
        MotivationalQuote("I can deal with stress easily"),
        MotivationalQuote("I am a calm and confident person"),
        MotivationalQuote("My life is better without weed"),
        MotivationalQuote("My life is improving with each day"),
        MotivationalQuote("I’m aware of how powerful my mind is"),
        MotivationalQuote("I’m motivated to succeed"),
        MotivationalQuote("I can achieve anything I truly want"),
        MotivationalQuote("I am powerful"),
        MotivationalQuote("I’m grateful to be alive"),
        MotivationalQuote("I am success")
    )

}
