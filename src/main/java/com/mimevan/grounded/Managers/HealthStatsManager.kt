/*
 * Estimates, for each withdrawal symptom in a fixed catalogue, how many days it should last for
 * this user, and exposes the results as UserHealthStat entries. A severity score built from
 * profile preferences places each duration inside its catalogue range. Check-in severities from
 * the database are averaged per day, capped inside the peak window, gap-filled with decayed values
 * and then averaged again; that average can stretch the duration. All of it runs once in the init
 * block, only for premium users, in a fixed order, because each step reads a field the one before
 * it fills.
 */
package com.mimevan.grounded.Managers

import android.content.Context
import com.mimevan.grounded.Classes.HealthStat
import com.mimevan.grounded.Classes.HealthStatDuration
import com.mimevan.grounded.Classes.PeakRange
import com.mimevan.grounded.Classes.UserHealthStat
import com.mimevan.grounded.Constants.GroundedConstants.HealthStatConstants
import com.mimevan.grounded.Database.MyDBHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

class HealthStatsManager(private val context: Context) {

    /**
     * Catalogue of 20 symptoms that peak ranges and durations are computed for; reset tolerance is
     * not in it and is added separately in initializeHealthStats. This order is lost in
     * healthStatsList, which is re-sorted by duration.
     */
    val healthStats = listOf(
        HealthStatConstants.insomnia,
        HealthStatConstants.restlessness,
        HealthStatConstants.tremors,
        HealthStatConstants.chills,
        HealthStatConstants.strongCravings,
        HealthStatConstants.headaches,
        HealthStatConstants.nausea,
        HealthStatConstants.sweats,
        HealthStatConstants.weightLoss,
        HealthStatConstants.anxiety,
        HealthStatConstants.unmotivated,
        HealthStatConstants.remRebound,
        HealthStatConstants.irritability,
        HealthStatConstants.lackOfFocus,
        HealthStatConstants.aggression,
        HealthStatConstants.mildDepression,
        HealthStatConstants.moodSwings,
        HealthStatConstants.coughing,
        HealthStatConstants.memoryIssues,
        HealthStatConstants.lossOfAppetite
    )

    /**
     * Average check-in severity per symptom id; stays empty when the premium branch does not run
     * or no quit date is stored, and calculateAdjustedDuration then leaves durations unadjusted.
     */
    private var averageSeverityDict: Map<String, Float> = mapOf()
    /**
     * Assigned only by initializeHealthStats, so this list and the map below can be read only when
     * the init block took the premium branch; otherwise lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var healthStatsList: MutableList<UserHealthStat>
    private lateinit var healthStatsMap: Map<String, UserHealthStat>
    /**
     * Cached result of calculateSeverityScore; while it is 0.0 every duration equals its range
     * minimum.
     */
    private var normalizedSeverityScore: Double = 0.0
    private val prefsManager = PreferencesManager(context)
    /**
     * Counted in distinct check-in dates per symptom, after the per-day averaging, not in raw
     * entries.
     */
    private val minimumCheckInEntries = 7
    /**
     * Keyed by HealthStat id and filled only for stats that have a peakRange; applyDecayFactor
     * reads it to find the peak window.
     */
    private val adjustedPeakRangeDict: MutableMap<String, PeakRange> = mutableMapOf()


    /**
     * Order matters: peak ranges use normalizedSeverityScore, average severity uses the peak
     * ranges, and initializeHealthStats uses both the score and averageSeverityDict.
     */
    init {
        if (prefsManager.isPremiumUser()) {
            normalizedSeverityScore = calculateSeverityScore()
            calculateAdjustedPeakRange()
            averageSeverityDict = calculateAverageSeverity()
            initializeHealthStats()
        }
    }

    private fun initializeHealthStats() {
        healthStatsList = mutableListOf()
        val mode = prefsManager.getInt("groundedMode", 0)

        val originalHealthStats = (healthStats.map { healthStat ->
            UserHealthStat(
                id = healthStat.id,
                name = healthStat.name,
                description = healthStat.description,
                postAcuteWithdrawalSyndrome = healthStat.postAcuteWithdrawalSyndrome,
                imageName = healthStat.imageName,
                tips = healthStat.tips,
                duration = calculateAdjustedDuration(healthStat),
                iconResource = healthStat.iconResource
            )
        })

        // Longest expected duration first; ties keep catalogue order because sortedByDescending is
        // stable.
        healthStatsList = originalHealthStats.sortedByDescending { it.duration.userDuration }.toMutableList()

        // Any mode other than 0 adds the reset-tolerance entry; inserting it after the sort keeps
        // it at index 0.
        if (mode != 0) {
            val resetTolerance = HealthStatConstants.resetTolerance
            val resetToleranceStat = UserHealthStat(
                id = resetTolerance.id,
                name = resetTolerance.name,
                description = resetTolerance.description,
                postAcuteWithdrawalSyndrome = resetTolerance.postAcuteWithdrawalSyndrome,
                imageName = resetTolerance.imageName,
                tips = resetTolerance.tips,
                duration = calculateToleranceDuration(),
                iconResource = resetTolerance.iconResource
            )
            healthStatsList.add(0, resetToleranceStat)
        }

        // A null id becomes the key "", and if two entries share a key the later one in the list
        // wins.
        healthStatsMap = healthStatsList.associateBy { it.id ?: "" }
    }

    /**
     * Collapses several readings taken on the same date into their mean, e.g. [0.2, 0.6] becomes
     * 0.4; an empty list gives NaN because the Double division is 0.0 / 0.
     */
    fun averageSymptomsByDate(symptomData: Map<String, Map<Date, List<Double>>>): Map<String, Map<Date, Double>> {
        val averageSymptomData = mutableMapOf<String, MutableMap<Date, Double>>()

        for ((symptomId, dateMap) in symptomData) {
            for ((date, values) in dateMap) {
                val average = values.sum() / values.size
                averageSymptomData.getOrPut(symptomId) { mutableMapOf() }[date] = average
            }
        }

        return averageSymptomData
    }

    /**
     * Each stat's peak window is bounded by its own expected duration, so no peak can end after
     * the symptom is expected to be gone.
     */
    private fun calculateAdjustedPeakRange() {
        healthStats.forEach { healthStat ->
            val duration = getOriginalDurationNumber(healthStat)
            adjustPeakRange(healthStat, duration)?.let {
                adjustedPeakRangeDict[healthStat.id] = it
            }
        }
    }

    /**
     * Returns null when the stat has no peakRange. Otherwise the top of the window moves from min
     * towards max by the severity score and is capped at duration: min 3, max 10, score 0.5 gives
     * 6.5, rounded to 7, and a duration of 5 then makes it 5. The minimum is never changed, so a
     * short duration can leave max below min.
     */
    fun adjustPeakRange(healthStat: HealthStat, duration: Int): PeakRange? {
        val peakRange = healthStat.peakRange ?: return healthStat.peakRange

        // Recomputes the score from preferences rather than reading normalizedSeverityScore.
        val severityScore = calculateSeverityScore()
        val baseMin = peakRange.min
        val baseMax = peakRange.max

        val adjustedMax = (baseMin + (baseMax - baseMin) * severityScore).roundToInt()
        val finalMax = min(adjustedMax, duration)

        return PeakRange(min = baseMin, max = finalMax)
    }

    fun getUserHealthStatById(id: String): UserHealthStat? {
        return healthStatsMap[id]
    }

    /**
     * Symptoms with fewer than seven check-in dates, or a decayed average of exactly zero, get
     * 0.5. The average runs over the gap-filled days too, so long gaps between check-ins pull it
     * towards the decayed values.
     */
    fun calculateAverageSeverity(): Map<String, Float> {
        val averageSeverity = mutableMapOf<String, Float>()
        val mode = prefsManager.getInt("groundedMode", 0)

        // Mode 2 measures from the tracking date instead of the quit date.
        val quitDateString: String? = if (mode == 2) {
            prefsManager.getString("trackDate", "")
        } else {
            prefsManager.getString("quitDate", "")
        }

        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // An empty or missing string skips the database and returns an empty map; a string that
        // does not match the pattern makes parse throw ParseException.
        val quitDate = if (!quitDateString.isNullOrEmpty()) {
            dateFormat.parse(quitDateString!!)
        } else {
            null
        }

        if (quitDate != null) {
            val dbHandler = MyDBHandler(context, null, null, 1)
            val symptomData = averageSymptomsByDate(dbHandler.getWithdrawalSymptoms(quitDate))

            symptomData.forEach { (symptomId, dateSeverityMap) ->
                if (dateSeverityMap.size >= minimumCheckInEntries) {
                    val adjustedScoresWithDecay = applyDecayFactor(dateSeverityMap, symptomId, quitDate)
                    var averageScore = (adjustedScoresWithDecay.values.sum() / adjustedScoresWithDecay.size).toFloat()
                    if (averageScore == 0.0f) {
                        averageScore = 0.5f
                    }
                    averageSeverity[symptomId] = averageScore
                } else {
                    averageSeverity[symptomId] = 0.5f
                }
            }
        }
        return averageSeverity
    }

    /**
     * Returns one score per check-in date plus one per day missing between consecutive check-ins.
     * symptomName is matched against adjustedPeakRangeDict keys, which are HealthStat ids.
     */
    fun applyDecayFactor(
        dateSeverityMap: Map<Date, Double>,
        symptomName: String,
        quitDate: Date,
        decayRate: Double = 0.1,
        moderateSeverity: Double = 0.5
    ): Map<Date, Double> {
        // Ascending order is needed so the gap loop below pairs each check-in with the next one.
        val sortedDates = dateSeverityMap.keys.sorted()
        val carriedForwardScores = mutableMapOf<Date, Double>()

        var previousScore = moderateSeverity
        val symptomDetails = adjustedPeakRangeDict[symptomName]

        sortedDates.forEach { date ->
            val currentScore = dateSeverityMap[date] ?: previousScore
            // A zero reading is treated as moderate (0.5), the same substitution
            // calculateAverageSeverity makes for a zero average.
            val currentDayScore = if (currentScore.toFloat() == 0.0f) 0.5 else currentScore
            previousScore = currentDayScore

            if (symptomDetails != null) {

                val calendar = Calendar.getInstance()
                calendar.time = date
                val currentDay = localDayNumber(calendar)

                val quitCalendar = Calendar.getInstance()
                quitCalendar.time = quitDate
                val quitDay = localDayNumber(quitCalendar)

                // Days since quitting count calendar days, across a new year too.
                val daysSinceQuit = (currentDay - quitDay).toInt()

                val minRange = symptomDetails.min
                val maxRange = symptomDetails.max

                // Inside the expected peak window, high scores are capped to moderate severity
                if (daysSinceQuit <= maxRange && daysSinceQuit >= minRange) {
                    // Both ends of the window count, and 0.7 itself is capped: 0.9 on day 5 of a 3
                    // to 7 window is stored as 0.5, while 0.9 on day 8 stays 0.9.
                    carriedForwardScores[date] = if (currentDayScore >= 0.7) {
                        moderateSeverity
                    } else {
                        currentDayScore
                    }
                } else {
                    carriedForwardScores[date] = currentDayScore
                }
            } else {
                carriedForwardScores[date] = currentDayScore
            }
        }

        // Fill the days between consecutive check-ins with decayed interpolated scores
        for (i in 0 until sortedDates.size - 1) {
            val missingDate = sortedDates[i]
            val nextEnteredDate = sortedDates[i + 1]

            val calendar = Calendar.getInstance()
            calendar.time = missingDate
            val missingDay = localDayNumber(calendar)

            val nextCalendar = Calendar.getInstance()
            nextCalendar.time = nextEnteredDate
            val nextDay = localDayNumber(nextCalendar)

            // Check-ins on the same calendar day give 0 and adjacent days give 1, so neither adds
            // any filled days.
            val missingDays = (nextDay - missingDay).toInt()
            // The gap starts from the check-in before it, read as in the loop above.
            val earlierScore = dateSeverityMap.getValue(missingDate)
            previousScore = if (earlierScore.toFloat() == 0.0f) 0.5 else earlierScore

            if (missingDays > 1) {
                for (j in 1 until missingDays) {
                    val missingDateCalendar = Calendar.getInstance()
                    missingDateCalendar.time = missingDate
                    missingDateCalendar.add(Calendar.DAY_OF_YEAR, j)
                    val missingDateWithDecay = missingDateCalendar.time

                    // The next check-in's raw value is used here, without the zero substitution or
                    // the peak cap applied above.
                    val baseScore = ((dateSeverityMap[nextEnteredDate] ?: moderateSeverity) + previousScore) / 2
                    // Days farther from the next check-in decay more: with 0.4 then 0.8 three days
                    // apart, the two filled days get 0.6 × 0.81 ≈ 0.486 and 0.6 × 0.9 = 0.54.
                    val decayExponent = (missingDays - j).toDouble()
                    val decayedScore = baseScore * (1.0 - decayRate).pow(decayExponent)

                    // Filled dates keep the earlier check-in's time of day, shifted forward by j
                    // days.
                    carriedForwardScores[missingDateWithDecay] = decayedScore
                }
            }
        }

        return carriedForwardScores
    }

    // Days since 1970 in the device's time zone, so that a difference counts calendar days.
    private fun localDayNumber(calendar: Calendar): Long =
        (calendar.timeInMillis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / TimeUnit.DAYS.toMillis(1)

    /**
     * Places the duration inside the stat's range by the cached score: a range of 7 to 21 with
     * score 0.5 gives 14.
     */
    fun getOriginalDurationNumber(healthStat: HealthStat): Int {
        return (healthStat.durationRange.min + (healthStat.durationRange.max - healthStat.durationRange.min) * normalizedSeverityScore).roundToInt()
    }

    fun getOriginalDuration(healthStat: HealthStat): String {
        val millisecondsPerDay: Long = 24 * 60 * 60 * 1000
        val durationInDays = (healthStat.durationRange.min + (healthStat.durationRange.max - healthStat.durationRange.min) * normalizedSeverityScore).roundToInt()
        // Multiplying by and then dividing by milliseconds per day gives back durationInDays,
        // returned as text.
        return (durationInDays * millisecondsPerDay / millisecondsPerDay).toString()
    }

    /**
     * userDuration is always the score-based day count; only adjustedDuration and durationMillis
     * change with the user's average severity.
     */
    fun calculateAdjustedDuration(healthStat: HealthStat): HealthStatDuration {
        val millisecondsPerDay: Long = 24 * 60 * 60 * 1000
        val durationInDays = (healthStat.durationRange.min +
                (healthStat.durationRange.max - healthStat.durationRange.min) * normalizedSeverityScore).roundToInt()
        val durationInMilliseconds = durationInDays * millisecondsPerDay
        val originalDuration = durationInMilliseconds / millisecondsPerDay

        if (averageSeverityDict.isEmpty()) {
            return HealthStatDuration(
                userDuration = originalDuration,
                durationMillis = durationInMilliseconds
            )
        }

        // A symptom with no check-in data is missing from the map and falls through to the
        // unadjusted result at the end.
        val userAverageSeverity = averageSeverityDict[healthStat.id]

        if (userAverageSeverity != null) {
            val adjustmentFactor = calculateAdjustmentFactor(userAverageSeverity)
            // Long times Float gives Float, so the adjusted day count below is fractional.
            val adjustedDurationMilliseconds = durationInMilliseconds * adjustmentFactor
            val fiveWeeksInMs = 35 * millisecondsPerDay

            val adjustedDurationInDays = adjustedDurationMilliseconds / millisecondsPerDay

            val adjustedDuration: Double
            val finalDurationMilliseconds: Long

            when {
                // A factor below 1 can never shorten a duration; the score-based one is kept.
                adjustedDurationInDays < originalDuration -> {
                    adjustedDuration = originalDuration.toDouble()
                    finalDurationMilliseconds = durationInMilliseconds
                }
                // A finite range caps the result at its maximum: range 10 to 30 gives 20 days at
                // score 0.5, and an average of 0.9 (factor about 1.67) makes about 33.3, which
                // becomes 30.
                adjustedDurationInDays.toDouble() > healthStat.durationRange.max && !healthStat.durationRange.indefinite -> {
                    adjustedDuration = healthStat.durationRange.max.toDouble()
                    finalDurationMilliseconds = (healthStat.durationRange.max.toDouble() * millisecondsPerDay).toLong()
                }
                // An open-ended range caps at 35 days instead of its maximum.
                adjustedDurationInDays > 35 && healthStat.durationRange.indefinite -> {
                    adjustedDuration = fiveWeeksInMs.toDouble() / millisecondsPerDay
                    finalDurationMilliseconds = fiveWeeksInMs
                }
                else -> {
                    adjustedDuration = adjustedDurationInDays.toDouble()
                    finalDurationMilliseconds = adjustedDurationMilliseconds.toLong()
                }
            }

            return HealthStatDuration(
                userDuration = originalDuration,
                adjustedDuration = adjustedDuration,
                durationMillis = finalDurationMilliseconds
            )
        }

        return HealthStatDuration(
            userDuration = originalDuration,
            durationMillis = durationInMilliseconds
        )
    }

    fun getAllHealthStats(): List<UserHealthStat> {
        return healthStatsList
    }

    /**
     * Looks up the same id-keyed map as getUserHealthStatById, so title has to be an id.
     */
    fun getSpecificHealthStat(title: String): UserHealthStat? {
        return healthStatsMap[title]
    }

    /**
     * Frequency values 0 and 1 both give the range minimum; any other value gives the maximum.
     * adjustedDuration is left null.
     */
    fun calculateToleranceDuration(): HealthStatDuration {
        val millisecondsPerDay: Long = 24 * 60 * 60 * 1000
        val healthStat = HealthStatConstants.resetTolerance

        return when {
            prefsManager.usageFrequency == 0 -> {
                val baseDuration = healthStat.durationRange.min
                HealthStatDuration(
                    userDuration = baseDuration.toLong(),
                    adjustedDuration = null,
                    durationMillis = (baseDuration.toDouble() * millisecondsPerDay).toLong()
                )
            }
            prefsManager.usageFrequency == 1 -> {
                val baseDuration = healthStat.durationRange.min
                HealthStatDuration(
                    userDuration = baseDuration.toLong(),
                    adjustedDuration = null,
                    durationMillis = (baseDuration.toDouble() * millisecondsPerDay).toLong()
                )
            }
            else -> {
                val baseDuration = healthStat.durationRange.max
                HealthStatDuration(
                    userDuration = baseDuration.toLong(),
                    adjustedDuration = null,
                    durationMillis = (baseDuration.toDouble() * millisecondsPerDay).toLong()
                )
            }
        }
    }

    /**
     * Each profile answer that is present adds its table value to totalScore and 3 to totalWeight
     * (2 for medical conditions); frequency and amount are always counted. Answers that are absent
     * leave both sums unchanged, so the score averages only what is known: table values 2 and 1
     * against weights 3 and 3 give 0.5.
     */
    fun calculateSeverityScore(): Double {
        var totalScore = 0
        var totalWeight = 0
        val usageCalculator =  MeasurementManager(context)

        prefsManager.birthday?.let { birthdayStr ->
            calculateAge(birthdayStr)?.let { age ->
                val ageGroup = when {
                    age < 30 -> 0
                    age <= 50 -> 1
                    else -> 2
                }
                totalScore += WithdrawalWeights.age[ageGroup] ?: 0
                // Added even when the age group is missing from the table and contributes 0 to the
                // score.
                totalWeight += 3
            }
        }

        prefsManager.gender?.let { gender ->
            totalScore += WithdrawalWeights.gender[gender] ?: 0
            totalWeight += 3
        }

        prefsManager.durationOfUse?.let { startDateStr ->
            calculateAge(startDateStr)?.let { durationYears ->
                val durationGroup = when {
                    durationYears < 5 -> 0
                    durationYears <= 10 -> 1
                    else -> 2
                }
                totalScore += WithdrawalWeights.durationOfUse[durationGroup] ?: 0
                totalWeight += 3
            }
        }

        val frequency = prefsManager.getInt("usageFrequency", 0)
        totalScore += WithdrawalWeights.frequencyOfUse[frequency] ?: 0
        totalWeight += 3

        prefsManager.gramsPerUsage
        prefsManager.usagePerDay
        val gramsPerUsage = prefsManager.gramsPerUsage
        // Daily amount is uses per day times the per-use weight converted to grams; the groups
        // below split at 1 and 2 grams.
        val amountUsedPerDay = prefsManager.usagePerDay * usageCalculator.convertWeightToGrams(gramsPerUsage.toDouble())

        val amountGroup = when {
            amountUsedPerDay < 1.0f -> 0
            amountUsedPerDay < 2.0f -> 1
            else -> 2
        }

        totalScore += WithdrawalWeights.amountUsed[amountGroup] ?: 0
        totalWeight += 3

        prefsManager.usageMethod?.let { method ->
            totalScore += WithdrawalWeights.modeOfUse[method] ?: 0
            totalWeight += 3
        }

        prefsManager.mentalHealthConditions?.let { condition ->
            totalScore += WithdrawalWeights.mentalHealthConditions[condition] ?: 0
            totalWeight += 3
        }

        prefsManager.medicalConditions?.let { condition ->
            totalScore += WithdrawalWeights.medicalConditions[condition] ?: 0
            totalWeight += 2
        }

        prefsManager.substanceUsePatterns?.let { pattern ->
            totalScore += WithdrawalWeights.substanceUsePatterns[pattern] ?: 0
            totalWeight += 3
        }

        // With no counted weight at all the score is 0.0, which keeps every duration at its range
        // minimum.
        return if (totalWeight > 0) totalScore.toDouble() / totalWeight else 0.0
    }

    /**
     * Returns full years since the date; a string not in yyyy-MM-dd makes parse throw
     * ParseException rather than return null.
     */
    fun calculateAge(birthdayString: String): Int? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val birthdayDate = dateFormat.parse(birthdayString) ?: return null

        val today = Calendar.getInstance().time
        // Takes the difference in years and subtracts one if this year's anniversary has not been
        // reached yet: someone born in June 24 years back, checked in March, gives 24 − 1 = 23.
        return today.year - birthdayDate.year - if (today.before(Calendar.getInstance().apply {
                time = birthdayDate
                add(Calendar.YEAR, today.year - birthdayDate.year)
            }.time)) 1 else 0
    }

    /**
     * Maps an average severity to a duration multiplier: 0.85 gives 1.5, 1.0 gives 2.0, anything
     * from 0.4 to 0.7 gives 1.0, 0.2 gives 0.5 and 0 gives 0.
     */
    fun calculateAdjustmentFactor(averageSeverity: Float): Float {
        return when {
            averageSeverity > 0.7f -> 1.0f + ((averageSeverity - 0.7f) / 0.3f)
            averageSeverity >= 0.4 -> 1.0f
            else -> 1.0f - ((0.4f - averageSeverity) / 0.4f)
        }
    }
}
