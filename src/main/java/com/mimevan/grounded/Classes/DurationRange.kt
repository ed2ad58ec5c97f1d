/*
 * Mutable pair of min and max ints, with a flag that marks the range as open-ended and defaults to
 * false.
 */
package com.mimevan.grounded.Classes

data class DurationRange(
    var min: Int,
    var max: Int,
    var indefinite: Boolean = false
)
