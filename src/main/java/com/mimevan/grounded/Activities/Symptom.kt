package com.mimevan.grounded.Activities

/**
 * Equality compares all four fields, including the mutable intensity.
 */
data class Symptom(
    val id: String, // Unique identifier
    val imageName: Int,
    val name: String, // The name of the symptom
    var intensity: Float
)
