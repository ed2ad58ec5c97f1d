package com.mimevan.grounded.Classes

/**
 * newDuration defaults to null; originalDuration and userDuration must always be supplied.
 * originalDuration and newDuration are in days, userDuration in milliseconds.
 */
data class HealthStatDuration(var originalDuration: Double, var newDuration: Double? = null, var userDuration: Long) {
    /** The form HealthStatsManager builds: day counts and the duration in milliseconds. */
    constructor(userDuration: Long, adjustedDuration: Double? = null, durationMillis: Long) :
        this(userDuration.toDouble(), adjustedDuration, durationMillis)
}
