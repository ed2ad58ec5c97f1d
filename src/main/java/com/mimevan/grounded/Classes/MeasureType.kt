/*
 * Names the two kinds of measure tracked: money saved and weight.
 */
package com.mimevan.grounded.Classes

enum class MeasureType {
    MONEY_SAVED,
    WEIGHT
}
