package com.mimevan.grounded.Classes

/**
 * newDuration defaults to null; originalDuration and userDuration must always be supplied.
 */
data class HealthStatDuration(var originalDuration: Double, var newDuration: Double? = null, var userDuration: Long)
