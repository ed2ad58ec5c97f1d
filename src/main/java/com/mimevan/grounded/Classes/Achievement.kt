package com.mimevan.grounded.Classes

// Achievement data class to hold achievement information
data class Achievement(
    val label: String,
    val iconResource: Int,
    val isHeader: Boolean,
    val achieved: Boolean = false,
    val description: String = ""
)
