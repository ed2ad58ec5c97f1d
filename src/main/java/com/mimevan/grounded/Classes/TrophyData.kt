/*
 * Open base class that the trophy classes extend, holding a label and an icon resource id.
 */
package com.mimevan.grounded.Classes

open class TrophyData(
        val label: String,
        val iconResource: Int
)
