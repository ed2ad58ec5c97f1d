package com.mimevan.grounded.Classes

/**
 * The days after quitting, from min to max, in which a withdrawal symptom is at its worst.
 */
data class PeakRange(var min: Int, var max: Int)
