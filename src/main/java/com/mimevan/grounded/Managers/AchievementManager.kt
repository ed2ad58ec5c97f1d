/*
 * Builds the app's fixed milestone catalogs and hands them out as lists of trophy data. The
 * catalogs are time-based tree stages, like, post and comment counts, durations built on 4 and 20,
 * money and grams saved, and withdrawal-symptom trophies. Construction reads the mode and
 * break-length settings from preferences and builds each catalog once into the public row lists.
 * Withdrawal trophies are added only for premium users. When groundedMethod is 1, setTBreakDays
 * picks a target length and createTBreakTreeTrophies spreads the 55 tree images over that many
 * days; in every other mode the fixed day-based rows are used. The getters flatten rows for the
 * timer view and for notifications.
 */
package com.mimevan.grounded.Managers

import android.content.Context
import com.mimevan.grounded.Classes.CommunityTrophyType
import com.mimevan.grounded.Classes.MeasureType
import com.mimevan.grounded.Classes.Trophy420Data
import com.mimevan.grounded.Classes.TrophyCommunityData
import com.mimevan.grounded.Classes.TrophyMeasurementData
import com.mimevan.grounded.Classes.TrophyTreeData
import com.mimevan.grounded.Classes.TrophyWithdrawalData
import com.mimevan.grounded.R
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Keeps every catalog in memory for one Context. All of them except the withdrawal list and the
 * break track are built once in init, so the currency, premium status and mode are read only at
 * construction.
 */
public class AchievementManager(private val context: Context) {
    /**
     * Tree milestones as four rows (acorns, seedlings, trees, oaks), each ascending by threshold
     * in milliseconds and closing with a cup icon; flattening them gives one ordered track.
     */
    val treeTrophies: MutableList<List<TrophyTreeData>> = mutableListOf()
    /**
     * Three rows of twelve count thresholds, one row each for likes, posts and comments, with the
     * same 1 to 140 steps in every row.
     */
    val communityTrophies: MutableList<List<TrophyCommunityData>> = mutableListOf()
    /**
     * One row of five duration thresholds; the last two are computed from the calendar at
     * construction time.
     */
    val fourTwentyTrophies: MutableList<List<Trophy420Data>> = mutableListOf()
    /**
     * One row of nine plain amounts with no conversion applied; only the labels carry the currency
     * symbol read at construction.
     */
    val moneySavedTrophies: MutableList<List<TrophyMeasurementData>> = mutableListOf()
    /**
     * One row of nine gram thresholds from 1 g to 224 g.
     */
    val weightSavedTrophies: MutableList<List<TrophyMeasurementData>> = mutableListOf()
    /**
     * Flat list rather than rows; it stays empty unless the user was premium when this instance
     * was built.
     */
    val withdrawalTrophies: MutableList<TrophyWithdrawalData> = mutableListOf()
    private val prefsManager = PreferencesManager(context)
    /**
     * Mode read from "groundedMode". The value 1 switches the tree track to the break-length
     * version and adds the Reset Tolerance trophy. It is public and mutable, so
     * createWithdrawalTrophies and the getters see whatever value it holds when they run.
     */
    var groundedMethod : Int? = null
    /**
     * Index read from "tBreakLength"; setTBreakDays maps 0, 1, 2 and 3 to 7, 14, 30 and 365 days.
     */
    private var tBreakLength : Int? = null
    /**
     * Stays 30 unless init runs setTBreakDays, which only happens in mode 1.
     */
    private var tBreakTargetDays = 30 // Default to 30 days
    /**
     * Assigned in init before createSavedMoneyTrophies runs, because that method reads its
     * currencySymbol.
     */
    private var currencyManager: CurrencyManager

    init {
        // Both reads pass 0 as the fallback, so missing settings mean mode 0 and break-length
        // index 0.
        val manager = PreferencesManager(context)
        groundedMethod = manager.getInt("groundedMode", 0)
        tBreakLength = manager.getInt("tBreakLength", 0)

        // Must come before the money catalog below, which builds its labels from this manager's
        // currency symbol.
        currencyManager = CurrencyManager(context)
        // Only the catalogs are built here; the break track is not, because the image list it
        // reads is initialized later in source order.
        treeTrophies.addAll(createQuitTreeTrophies())
        communityTrophies.addAll(createCommunityTrophies())
        fourTwentyTrophies.addAll(createFourTwentyTrophies())
        moneySavedTrophies.addAll(createSavedMoneyTrophies())
        weightSavedTrophies.addAll(createWeightSavedTrophies())
        // Premium status is checked once. Later changes reach withdrawalTrophies only through a
        // new instance, although createWithdrawalTrophies can still be called directly.
        if (manager.isPremiumUser()) {
            withdrawalTrophies.addAll(createWithdrawalTrophies())
        }
        // Outside mode 1 the target stays 30, which createTBreakTreeTrophies would still use if
        // called directly.
        if (groundedMethod == 1) {
            setTBreakDays()
        }
    }

    /**
     * Builds the day-based track. Thresholds are whole days converted to milliseconds, with months
     * counted as 30 days (7 months is 210 days) and years as 365 (2 years is 730).
     */
    private fun createQuitTreeTrophies(): List<List<TrophyTreeData>> {
        // Ten stages up to two weeks; after one week the steps jump to 9 and 11 days, and the last
        // entry uses the bronze cup instead of an acorn image.
        val acornsRow = listOf(
            TrophyTreeData("1 Day", R.drawable.ic_acorn, TimeUnit.DAYS.toMillis(1)),
            TrophyTreeData("2 Days", R.drawable.ic_acorn2, TimeUnit.DAYS.toMillis(2)),
            TrophyTreeData("3 Days", R.drawable.ic_acorn3, TimeUnit.DAYS.toMillis(3)),
            TrophyTreeData("4 Days", R.drawable.ic_acorn4, TimeUnit.DAYS.toMillis(4)),
            TrophyTreeData("5 Days", R.drawable.ic_acorn5, TimeUnit.DAYS.toMillis(5)),
            TrophyTreeData("6 Days", R.drawable.ic_acorn6, TimeUnit.DAYS.toMillis(6)),
            TrophyTreeData("1 Week", R.drawable.ic_acorn7, TimeUnit.DAYS.toMillis(7)),
            TrophyTreeData("9 Days", R.drawable.ic_acorn8, TimeUnit.DAYS.toMillis(9)),
            TrophyTreeData("11 Days", R.drawable.ic_acorn9, TimeUnit.DAYS.toMillis(11)),
            TrophyTreeData("2 Weeks", R.drawable.ic_bronze_trophy, TimeUnit.DAYS.toMillis(14))
        )

        // Continues from three weeks to seven months; the silver cup closes the row.
        val seedlingsRow = listOf(
            TrophyTreeData("3 Weeks", R.drawable.ic_seedling, TimeUnit.DAYS.toMillis(21)),
            TrophyTreeData("1 Month", R.drawable.ic_seedling2, TimeUnit.DAYS.toMillis(30)),
            TrophyTreeData("5 Weeks", R.drawable.ic_seedling3, TimeUnit.DAYS.toMillis(35)),
            TrophyTreeData("6 Weeks", R.drawable.ic_seedling4, TimeUnit.DAYS.toMillis(42)),
            TrophyTreeData("7 Weeks", R.drawable.ic_seedling5, TimeUnit.DAYS.toMillis(49)),
            TrophyTreeData("2 Months", R.drawable.ic_seedling6, TimeUnit.DAYS.toMillis(60)),
            TrophyTreeData("9 Weeks", R.drawable.ic_seedling7, TimeUnit.DAYS.toMillis(63)),
            TrophyTreeData("10 Weeks", R.drawable.ic_seedling8, TimeUnit.DAYS.toMillis(70)),
            TrophyTreeData("11 Weeks", R.drawable.ic_seedling9, TimeUnit.DAYS.toMillis(77)),
            TrophyTreeData("12 Weeks", R.drawable.ic_seedling10, TimeUnit.DAYS.toMillis(84)),
            TrophyTreeData("3 Months", R.drawable.ic_seedling11, TimeUnit.DAYS.toMillis(90)),
            TrophyTreeData("14 Weeks", R.drawable.ic_seedling12, TimeUnit.DAYS.toMillis(98)),
            TrophyTreeData("15 Weeks", R.drawable.ic_seedling13, TimeUnit.DAYS.toMillis(105)),
            TrophyTreeData("16 Weeks", R.drawable.ic_seedling14, TimeUnit.DAYS.toMillis(112)),
            TrophyTreeData("4 Months", R.drawable.ic_seedling15, TimeUnit.DAYS.toMillis(120)),
            TrophyTreeData("18 Weeks", R.drawable.ic_seedling16, TimeUnit.DAYS.toMillis(126)),
            TrophyTreeData("19 Weeks", R.drawable.ic_seedling17, TimeUnit.DAYS.toMillis(133)),
            TrophyTreeData("20 Weeks", R.drawable.ic_seedling18, TimeUnit.DAYS.toMillis(140)),
            TrophyTreeData("21 Weeks", R.drawable.ic_seedling19, TimeUnit.DAYS.toMillis(147)),
            TrophyTreeData("5 Months", R.drawable.ic_seedling20, TimeUnit.DAYS.toMillis(150)),
            TrophyTreeData("23 Weeks", R.drawable.ic_seedling21, TimeUnit.DAYS.toMillis(161)),
            TrophyTreeData("24 Weeks", R.drawable.ic_seedling22, TimeUnit.DAYS.toMillis(168)),
            TrophyTreeData("25 Weeks", R.drawable.ic_seedling23, TimeUnit.DAYS.toMillis(175)),
            TrophyTreeData("6 Months", R.drawable.ic_seedling24, TimeUnit.DAYS.toMillis(180)),
            TrophyTreeData("27 Weeks", R.drawable.ic_seedling25, TimeUnit.DAYS.toMillis(189)),
            TrophyTreeData("28 Weeks", R.drawable.ic_seedling26, TimeUnit.DAYS.toMillis(196)),
            TrophyTreeData("7 Months", R.drawable.ic_silver_trophy, TimeUnit.DAYS.toMillis(210))
        )

        // Runs from 31 weeks to eleven months, closed by the gold cup.
        val treesRow = listOf(
            TrophyTreeData("31 Weeks", R.drawable.ic_tree, TimeUnit.DAYS.toMillis(217)),
            TrophyTreeData("32 Weeks", R.drawable.ic_tree2, TimeUnit.DAYS.toMillis(224)),
            TrophyTreeData("33 Weeks", R.drawable.ic_tree3, TimeUnit.DAYS.toMillis(231)),
            TrophyTreeData("34 Weeks", R.drawable.ic_tree4, TimeUnit.DAYS.toMillis(238)),
            TrophyTreeData("8 Months", R.drawable.ic_tree5, TimeUnit.DAYS.toMillis(240)),
            TrophyTreeData("36 Weeks", R.drawable.ic_tree6, TimeUnit.DAYS.toMillis(252)),
            TrophyTreeData("37 Weeks", R.drawable.ic_tree7, TimeUnit.DAYS.toMillis(259)),
            TrophyTreeData("38 Weeks", R.drawable.ic_tree8, TimeUnit.DAYS.toMillis(266)),
            TrophyTreeData("9 Months", R.drawable.ic_tree9, TimeUnit.DAYS.toMillis(270)),
            TrophyTreeData("40 Weeks", R.drawable.ic_tree10, TimeUnit.DAYS.toMillis(280)),
            TrophyTreeData("41 Weeks", R.drawable.ic_tree11, TimeUnit.DAYS.toMillis(287)),
            TrophyTreeData("42 Weeks", R.drawable.ic_tree12, TimeUnit.DAYS.toMillis(294)),
            TrophyTreeData("10 Months", R.drawable.ic_tree13, TimeUnit.DAYS.toMillis(300)),
            TrophyTreeData("44 Weeks", R.drawable.ic_tree14, TimeUnit.DAYS.toMillis(308)),
            TrophyTreeData("45 Weeks", R.drawable.ic_tree15, TimeUnit.DAYS.toMillis(315)),
            TrophyTreeData("46 Weeks", R.drawable.ic_tree16, TimeUnit.DAYS.toMillis(322)),
            TrophyTreeData("11 Months", R.drawable.ic_gold_trophy, TimeUnit.DAYS.toMillis(330))
        )

        // Four oak images up to one year, then nine platinum-cup entries: the first at 54 weeks
        // and the rest about every six months out to five years.
        val oakRow = listOf(
            TrophyTreeData("49 Weeks", R.drawable.ic_oak_tree, TimeUnit.DAYS.toMillis(343)),
            TrophyTreeData("50 Weeks", R.drawable.ic_oak_tree2, TimeUnit.DAYS.toMillis(350)),
            TrophyTreeData("51 Weeks", R.drawable.ic_oak_tree3, TimeUnit.DAYS.toMillis(357)),
            TrophyTreeData("1 Year", R.drawable.ic_oak_tree4, TimeUnit.DAYS.toMillis(365)),
            TrophyTreeData("54 Weeks", R.drawable.ic_platinum_trophy, TimeUnit.DAYS.toMillis(378)),
            TrophyTreeData("18 Months", R.drawable.ic_platinum_trophy, TimeUnit.DAYS.toMillis(540)),
            TrophyTreeData("2 Years", R.drawable.ic_platinum_trophy, TimeUnit.DAYS.toMillis(730)),
            TrophyTreeData("30 Months", R.drawable.ic_platinum_trophy, TimeUnit.DAYS.toMillis(900)),
            TrophyTreeData("3 Years", R.drawable.ic_platinum_trophy, TimeUnit.DAYS.toMillis(1095)),
            TrophyTreeData("42 Months", R.drawable.ic_platinum_trophy, TimeUnit.DAYS.toMillis(1260)),
            TrophyTreeData("4 Years", R.drawable.ic_platinum_trophy, TimeUnit.DAYS.toMillis(1460)),
            TrophyTreeData("54 Months", R.drawable.ic_platinum_trophy, TimeUnit.DAYS.toMillis(1620)),
            TrophyTreeData("5 Years", R.drawable.ic_platinum_trophy, TimeUnit.DAYS.toMillis(1825))
        )

        // Rows are in threshold order, so flattening gives 67 ascending entries from 1 day to 5
        // years.
        return listOf(acornsRow, seedlingsRow, treesRow, oakRow)
    }

    /**
     * Builds the count-based trophies. Within each row the icon changes every three entries
     * (starter, engagement, contributor, leadership), so entries sharing an icon differ only by
     * threshold.
     */
    private fun createCommunityTrophies(): List<List<TrophyCommunityData>> {
        val likesRow = listOf(
            TrophyCommunityData("1 Like", R.drawable.ic_like_starter, 1, CommunityTrophyType.LIKE),
            TrophyCommunityData("5 Likes", R.drawable.ic_like_starter, 5, CommunityTrophyType.LIKE),
            TrophyCommunityData("10 Likes", R.drawable.ic_like_starter, 10, CommunityTrophyType.LIKE),
            TrophyCommunityData("15 Likes", R.drawable.ic_like_engagement, 15, CommunityTrophyType.LIKE),
            TrophyCommunityData("20 Likes", R.drawable.ic_like_engagement, 20, CommunityTrophyType.LIKE),
            TrophyCommunityData("25 Likes", R.drawable.ic_like_engagement, 25, CommunityTrophyType.LIKE),
            TrophyCommunityData("50 Likes", R.drawable.ic_like_contributor, 50, CommunityTrophyType.LIKE),
            TrophyCommunityData("100 Likes", R.drawable.ic_like_contributor, 100, CommunityTrophyType.LIKE),
            TrophyCommunityData("115 Likes", R.drawable.ic_like_contributor, 115, CommunityTrophyType.LIKE),
            TrophyCommunityData("120 Likes", R.drawable.ic_like_leadership, 120, CommunityTrophyType.LIKE),
            TrophyCommunityData("130 Likes", R.drawable.ic_like_leadership, 130, CommunityTrophyType.LIKE),
            TrophyCommunityData("140 Likes", R.drawable.ic_like_leadership, 140, CommunityTrophyType.LIKE)
        )

        val postsRow = listOf(
            TrophyCommunityData("1 Post", R.drawable.ic_post_starter, 1, CommunityTrophyType.POST),
            TrophyCommunityData("5 Posts", R.drawable.ic_post_starter, 5, CommunityTrophyType.POST),
            TrophyCommunityData("10 Posts", R.drawable.ic_post_starter, 10, CommunityTrophyType.POST),
            TrophyCommunityData("15 Posts", R.drawable.ic_post_engagement, 15, CommunityTrophyType.POST),
            TrophyCommunityData("20 Posts", R.drawable.ic_post_engagement, 20, CommunityTrophyType.POST),
            TrophyCommunityData("25 Posts", R.drawable.ic_post_engagement, 25, CommunityTrophyType.POST),
            TrophyCommunityData("50 Posts", R.drawable.ic_post_contributor, 50, CommunityTrophyType.POST),
            TrophyCommunityData("100 Posts", R.drawable.ic_post_contributor, 100, CommunityTrophyType.POST),
            TrophyCommunityData("115 Posts", R.drawable.ic_post_contributor, 115, CommunityTrophyType.POST),
            TrophyCommunityData("120 Posts", R.drawable.ic_post_leadership, 120, CommunityTrophyType.POST),
            TrophyCommunityData("130 Posts", R.drawable.ic_post_leadership, 130, CommunityTrophyType.POST),
            TrophyCommunityData("140 Posts", R.drawable.ic_post_leadership, 140, CommunityTrophyType.POST)
        )

        val commentsRow = listOf(
            TrophyCommunityData("1 Comment", R.drawable.ic_reply_starter, 1, CommunityTrophyType.REPLY),
            TrophyCommunityData("5 Comments", R.drawable.ic_reply_starter, 5, CommunityTrophyType.REPLY),
            TrophyCommunityData("10 Comments", R.drawable.ic_reply_starter, 10, CommunityTrophyType.REPLY),
            TrophyCommunityData("15 Comments", R.drawable.ic_reply_engagement, 15, CommunityTrophyType.REPLY),
            TrophyCommunityData("20 Comments", R.drawable.ic_reply_engagement, 20, CommunityTrophyType.REPLY),
            TrophyCommunityData("25 Comments", R.drawable.ic_reply_engagement, 25, CommunityTrophyType.REPLY),
            TrophyCommunityData("50 Comments", R.drawable.ic_reply_contributor, 50, CommunityTrophyType.REPLY),
            TrophyCommunityData("100 Comments", R.drawable.ic_reply_contributor, 100, CommunityTrophyType.REPLY),
            TrophyCommunityData("115 Comments", R.drawable.ic_reply_contributor, 115, CommunityTrophyType.REPLY),
            TrophyCommunityData("120 Comments", R.drawable.ic_reply_leadership, 120, CommunityTrophyType.REPLY),
            TrophyCommunityData("130 Comments", R.drawable.ic_reply_leadership, 130, CommunityTrophyType.REPLY),
            TrophyCommunityData("140 Comments", R.drawable.ic_reply_leadership, 140, CommunityTrophyType.REPLY)
        )

        // Rows come back in likes, posts, comments order, and each entry also carries the
        // CommunityTrophyType that matches its row.
        return listOf(likesRow, postsRow, commentsRow)
    }

    /**
     * Builds durations themed on 4 and 20. hoursToMillis(4, 20) gives 4 h 20 min = 15,600,000 ms,
     * and daysToMillis(4, 20) gives 116 h = 417,600,000 ms.
     */
    private fun createFourTwentyTrophies(): List<List<Trophy420Data>> {
        // The "4w 20h" entry is four weeks passed to daysToMillis as 28 days. The month and year
        // entries depend on today's date because their helpers use the calendar.
        val fourTwentyRow = listOf(
            Trophy420Data("4h 20min", R.drawable.ic_no_weed, hoursToMillis(4, 20)),
            Trophy420Data("4d 20h", R.drawable.ic_no_weed, daysToMillis(4, 20)),
            Trophy420Data("4w 20h", R.drawable.ic_no_weed, daysToMillis(28, 20)),
            Trophy420Data("4m 20d", R.drawable.ic_no_weed, monthsToMillis(4, 20)),
            Trophy420Data("4y 20d", R.drawable.ic_no_weed, yearsToMillis(4, 20))
        )

        return listOf(fourTwentyRow)
    }

    /**
     * Read once, so every label keeps the symbol in effect at construction.
     */
    private fun createSavedMoneyTrophies(): List<List<TrophyMeasurementData>> {
        val currencySymbol = currencyManager.currencySymbol

        // Amounts grow from 10 to 2000, and the icon changes every three entries.
        val moneySavedRow = listOf(
            TrophyMeasurementData("${currencySymbol}10", R.drawable.ic_money_saved, 10.0, MeasureType.MONEY_SAVED),
            TrophyMeasurementData("${currencySymbol}25", R.drawable.ic_money_saved, 25.0, MeasureType.MONEY_SAVED),
            TrophyMeasurementData("${currencySymbol}50", R.drawable.ic_money_saved, 50.0, MeasureType.MONEY_SAVED),
            TrophyMeasurementData("${currencySymbol}100", R.drawable.ic_money_saved_2, 100.0, MeasureType.MONEY_SAVED),
            TrophyMeasurementData("${currencySymbol}250", R.drawable.ic_money_saved_2, 250.0, MeasureType.MONEY_SAVED),
            TrophyMeasurementData("${currencySymbol}500", R.drawable.ic_money_saved_2, 500.0, MeasureType.MONEY_SAVED),
            TrophyMeasurementData("${currencySymbol}1000", R.drawable.ic_money_saved_3, 1000.0, MeasureType.MONEY_SAVED),
            TrophyMeasurementData("${currencySymbol}1500", R.drawable.ic_money_saved_3, 1500.0, MeasureType.MONEY_SAVED),
            TrophyMeasurementData("${currencySymbol}2000", R.drawable.ic_money_saved_3, 2000.0, MeasureType.MONEY_SAVED)
        )
        return listOf(moneySavedRow)
    }

    /**
     * Gram thresholds stored as Doubles; 3.5 is the only fractional value.
     */
    private fun createWeightSavedTrophies(): List<List<TrophyMeasurementData>> {
        val weightSavedRow = listOf(
            TrophyMeasurementData("1g", R.drawable.ic_weed_not_smoked, 1.0, MeasureType.WEIGHT),
            TrophyMeasurementData("3.5g", R.drawable.ic_weed_not_smoked, 3.5, MeasureType.WEIGHT),
            TrophyMeasurementData("5g", R.drawable.ic_weed_not_smoked, 5.0, MeasureType.WEIGHT),
            TrophyMeasurementData("7g", R.drawable.ic_weed_not_smoked_2, 7.0, MeasureType.WEIGHT),
            TrophyMeasurementData("14g", R.drawable.ic_weed_not_smoked_2, 14.0, MeasureType.WEIGHT),
            TrophyMeasurementData("28g", R.drawable.ic_weed_not_smoked_2, 28.0, MeasureType.WEIGHT),
            TrophyMeasurementData("56g", R.drawable.ic_weed_not_smoked_3, 56.0, MeasureType.WEIGHT),
            TrophyMeasurementData("112g", R.drawable.ic_weed_not_smoked_3, 112.0, MeasureType.WEIGHT),
            TrophyMeasurementData("224g", R.drawable.ic_weed_not_smoked_3, 224.0, MeasureType.WEIGHT)
        )
        return listOf(weightSavedRow)
    }

    /**
     * Public and rebuilt on every call. A new HealthStatsManager supplies each symptom's stat at
     * call time, so the result reflects current stats, unlike the catalogs built in init.
     */
    fun createWithdrawalTrophies(): MutableList<TrophyWithdrawalData> {

        val healthStatsManager = HealthStatsManager(context)
        // Twenty fixed symptoms in display order. The first argument is the label, and each key
        // string goes to getSpecificHealthStat unchanged.
        val trophies = mutableListOf(
            TrophyWithdrawalData("Aggression", R.drawable.ic_aggression, healthStatsManager.getSpecificHealthStat("aggression")),
            TrophyWithdrawalData("Anxiety", R.drawable.ic_anxiety, healthStatsManager.getSpecificHealthStat("anxiety")),
            TrophyWithdrawalData("Chills", R.drawable.ic_chills, healthStatsManager.getSpecificHealthStat("chills")),
            TrophyWithdrawalData("Coughing", R.drawable.ic_coughing, healthStatsManager.getSpecificHealthStat("coughing")),
            TrophyWithdrawalData("Strong Cravings", R.drawable.ic_strong_cravings, healthStatsManager.getSpecificHealthStat("strong_cravings")),
            TrophyWithdrawalData("REM Rebound", R.drawable.ic_rem_rebound, healthStatsManager.getSpecificHealthStat("rem_rebound")),
            TrophyWithdrawalData("Headaches", R.drawable.ic_headaches, healthStatsManager.getSpecificHealthStat("headaches")),
            TrophyWithdrawalData("Insomnia", R.drawable.ic_insomnia, healthStatsManager.getSpecificHealthStat("insomnia")),
            TrophyWithdrawalData("Irritability", R.drawable.ic_irritability, healthStatsManager.getSpecificHealthStat("irritability")),
            TrophyWithdrawalData("Lack of Focus", R.drawable.ic_lack_of_focus, healthStatsManager.getSpecificHealthStat("lack_of_focus")),
            TrophyWithdrawalData("Unmotivated", R.drawable.ic_unmotivated, healthStatsManager.getSpecificHealthStat("unmotivated")),
            TrophyWithdrawalData("Loss of Appetite", R.drawable.ic_loss_of_appetite, healthStatsManager.getSpecificHealthStat("loss_of_appetite")),
            TrophyWithdrawalData("Memory Issues", R.drawable.ic_memory_issues, healthStatsManager.getSpecificHealthStat("memory_issues")),
            TrophyWithdrawalData("Mild Depression", R.drawable.ic_mild_depression, healthStatsManager.getSpecificHealthStat("mild_depression")),
            TrophyWithdrawalData("Mood Swings", R.drawable.ic_mood_swings, healthStatsManager.getSpecificHealthStat("mood_swings")),
            TrophyWithdrawalData("Nausea", R.drawable.ic_nausea, healthStatsManager.getSpecificHealthStat("nausea")),
            TrophyWithdrawalData("Restlessness", R.drawable.ic_restlessness, healthStatsManager.getSpecificHealthStat("restlessness")),
            TrophyWithdrawalData("Sweats", R.drawable.ic_sweats, healthStatsManager.getSpecificHealthStat("sweats")),
            TrophyWithdrawalData("Tremors", R.drawable.ic_tremors, healthStatsManager.getSpecificHealthStat("tremors")),
            TrophyWithdrawalData("Weight Loss", R.drawable.ic_weight_loss, healthStatsManager.getSpecificHealthStat("weight_loss"))
        )
        // Reads the current groundedMethod, so the list has 21 entries in mode 1 and 20 otherwise.
        if(groundedMethod == 1) {
            trophies.add(TrophyWithdrawalData("Reset Tolerance", R.drawable.ic_reset_tolerance, healthStatsManager.getSpecificHealthStat("reset_tolerance")))
        }
        return trophies
    }

    /**
     * The 55 tree images in growth order (9 acorns, 26 seedlings, 16 trees, 4 oaks), with no cup
     * icons. It is declared after the init block, so it is still unset while init runs.
     */
    private val treeImageNames = listOf(
        R.drawable.ic_acorn, R.drawable.ic_acorn2,
        R.drawable.ic_acorn3, R.drawable.ic_acorn4,
        R.drawable.ic_acorn5, R.drawable.ic_acorn6,
        R.drawable.ic_acorn7, R.drawable.ic_acorn8,
        R.drawable.ic_acorn9, R.drawable.ic_seedling,
        R.drawable.ic_seedling2, R.drawable.ic_seedling3,
        R.drawable.ic_seedling4, R.drawable.ic_seedling5,
        R.drawable.ic_seedling6, R.drawable.ic_seedling7,
        R.drawable.ic_seedling8, R.drawable.ic_seedling9,
        R.drawable.ic_seedling10, R.drawable.ic_seedling11,
        R.drawable.ic_seedling12, R.drawable.ic_seedling13,
        R.drawable.ic_seedling14, R.drawable.ic_seedling15,
        R.drawable.ic_seedling16, R.drawable.ic_seedling17,
        R.drawable.ic_seedling18, R.drawable.ic_seedling19,
        R.drawable.ic_seedling20, R.drawable.ic_seedling21,
        R.drawable.ic_seedling22, R.drawable.ic_seedling23,
        R.drawable.ic_seedling24, R.drawable.ic_seedling25,
        R.drawable.ic_seedling26, R.drawable.ic_tree,
        R.drawable.ic_tree2, R.drawable.ic_tree3,
        R.drawable.ic_tree4, R.drawable.ic_tree5,
        R.drawable.ic_tree6, R.drawable.ic_tree7,
        R.drawable.ic_tree8, R.drawable.ic_tree9,
        R.drawable.ic_tree10, R.drawable.ic_tree11,
        R.drawable.ic_tree12, R.drawable.ic_tree13,
        R.drawable.ic_tree14, R.drawable.ic_tree15, R.drawable.ic_tree16,
        R.drawable.ic_oak_tree, R.drawable.ic_oak_tree2,
        R.drawable.ic_oak_tree3, R.drawable.ic_oak_tree4
    )

    /**
     * Builds a break-length track with thresholds in whole days up to tBreakTargetDays. It picks
     * one of two layouts by comparing the target with the 55 images. Each call returns a new list
     * and leaves the treeTrophies field, which the local name shadows, untouched.
     */
    fun createTBreakTreeTrophies(): List<TrophyTreeData> {
        val treeTrophies = mutableListOf<TrophyTreeData>()
        // Long breaks spread every image over the break; short ones get one trophy per day
        val maxTrophies = treeImageNames.size

        // Targets of 55 days or more give each image one entry; of the values setTBreakDays
        // produces, only 365 takes this branch.
        if (tBreakTargetDays >= maxTrophies) {
            // For 365, daysPerTrophy is 6 and extraDays is 35. The first 35 images get 7 days each
            // and the other 20 get 6, which adds up to 365.
            val daysPerTrophy = tBreakTargetDays / maxTrophies
            val extraDays = tBreakTargetDays % maxTrophies
            var dayNumber = 0

            // Each day is (index + 1) * daysPerTrophy plus min(index + 1, extraDays). It is then
            // raised to at least one more than the previous day, keeping thresholds strictly
            // rising, and capped at the target. For 365, index 0 gives 7, index 34 gives 245,
            // index 35 gives 251 and index 54 gives 365.
            treeImageNames.forEachIndexed { index, image ->
                dayNumber = min(max((index + 1) * daysPerTrophy + min(index + 1, extraDays), dayNumber + 1), tBreakTargetDays)
                treeTrophies.add(TrophyTreeData(
                    getTitle(dayNumber),
                    image,
                    TimeUnit.DAYS.toMillis(dayNumber.toLong())
                ))
                // The last image always marks the end of the break
                if (index == maxTrophies - 1 && dayNumber < tBreakTargetDays) {
                    // Overwrites the last entry so its title and threshold equal the target while
                    // its image stays the same.
                    treeTrophies[treeTrophies.size - 1] = TrophyTreeData(
                        getTitle(tBreakTargetDays),
                        image,
                        TimeUnit.DAYS.toMillis(tBreakTargetDays.toLong())
                    )
                }
            }
        } else {
            // Shorter targets give one entry per day, with images spaced evenly so day 1 shows the
            // first image and the last day the last. For 7 days, step = 54 / 6 = 9.0, picking
            // images 0, 9, 18, 27, 36, 45 and 54. This relies on a target of at least 2 days;
            // setTBreakDays only yields 7, 14, 30 or 365.
            val step = (maxTrophies - 1).toFloat() / (tBreakTargetDays - 1)
            for (i in 0 until tBreakTargetDays) {
                // Rounding picks the nearest image. For 30 days the step is 54 / 29 ≈ 1.862, so
                // day 2 uses image 2 and day 30 lands on image 54.
                val imageIndex = (i * step).roundToInt()
                treeTrophies.add(TrophyTreeData(
                    getTitle(i + 1),
                    treeImageNames[imageIndex],
                    TimeUnit.DAYS.toMillis((i + 1).toLong())
                ))
            }
        }
        return treeTrophies
    }

    /**
     * Labels a day count as weeks whenever it divides by 7 and as days otherwise: 7 gives "1
     * Week", 14 gives "2 Weeks", 30 gives "30 Days" and 365 gives "365 Days".
     */
    private fun getTitle(dayNumber: Int): String {
        return when {
            dayNumber % 7 == 0 -> "${dayNumber / 7} ${if (dayNumber / 7 == 1) "Week" else "Weeks"}"
            else -> "$dayNumber ${if (dayNumber == 1) "Day" else "Days"}"
        }
    }

    /**
     * Turns the stored break-length index into a target day count. Any index outside 0 to 3,
     * including null, falls back to 30. It is called only from init after the same mode check it
     * repeats here.
     */
    private fun setTBreakDays(){
        if (groundedMethod == 1){
            tBreakTargetDays = when(tBreakLength) {
                0 -> 7
                1 -> 14
                2 -> 30
                3 -> 365
                else -> {
                    30
                }
            }
        }
    }

    /**
     * Gives the timer view its tree track. Outside mode 1 it flattens the day-based rows and drops
     * the cup entries, leaving the 55 tree-image entries; in mode 1 it builds the break track
     * instead.
     */
    fun getTreesForTimerView() : List<TrophyTreeData> {
        // A null mode takes the day-based branch, the same as any mode other than 1.
        if (groundedMethod == null || groundedMethod != 1) {
            // These are drawable ids matched against each entry's iconResource, so every cup entry
            // is removed, including all nine platinum ones.
            val excludedTitles = listOf(R.drawable.ic_bronze_trophy, R.drawable.ic_silver_trophy, R.drawable.ic_gold_trophy, R.drawable.ic_platinum_trophy)
            return treeTrophies.flatten().filterNot { it.iconResource in excludedTitles }
        } else {
            return createTBreakTreeTrophies()
        }
    }

    /**
     * Uses the same mode split as getTreesForTimerView but keeps the cup entries, so outside mode
     * 1 all 67 day-based thresholds are returned.
     */
    fun getTreeTrophiesForNotifications() : List<TrophyTreeData> {
        if (groundedMethod == null || groundedMethod != 1) {
            return treeTrophies.flatten()
        } else {
            return createTBreakTreeTrophies()
        }
    }

    /**
     * Flattens the single 4:20 row; the month and year thresholds keep the values computed when
     * this instance was built.
     */
    fun getFourTwentyTrophiesForNotifications() : List<Trophy420Data> {
        return fourTwentyTrophies.flatten()
    }
    
    /**
     * Adds hours and minutes as fixed durations, with no calendar involved.
     */
    private fun hoursToMillis(hours: Int, minutes: Int): Long {
        return TimeUnit.HOURS.toMillis(hours.toLong()) + TimeUnit.MINUTES.toMillis(minutes.toLong())
    }

    /**
     * Uses fixed 24-hour days, so daysToMillis(28, 20) = 692 h = 2,491,200,000 ms.
     */
    private fun daysToMillis(days: Int, hours: Int): Long {
        return TimeUnit.DAYS.toMillis(days.toLong()) + TimeUnit.HOURS.toMillis(hours.toLong())
    }

    /**
     * Measures calendar time from now. It adds the months, then the days, to the current date and
     * subtracts a second reading of the clock. The result therefore varies with month lengths and
     * daylight-saving shifts, and can be off by the milliseconds between the two reads.
     */
    private fun monthsToMillis(months: Int, days: Int): Long {
        val calendar = Calendar.getInstance().apply {
            time = Date()
            // Months are added before days, so from 31 October four months clamps to the last day
            // of February before the twenty days are added.
            add(Calendar.MONTH, months)
            add(Calendar.DAY_OF_YEAR, days)
        }
        return calendar.timeInMillis - Date().time
    }

    /**
     * Works like monthsToMillis but adds years; a span containing 29 February comes out one day
     * longer.
     */
    private fun yearsToMillis(years: Int, days: Int): Long {
        val calendar = Calendar.getInstance().apply {
            time = Date()
            add(Calendar.YEAR, years)
            // add carries the days into the next year when needed, so 20 days after late December
            // still moves forward.
            add(Calendar.DAY_OF_YEAR, days)
        }
        return calendar.timeInMillis - Date().time
    }
}
