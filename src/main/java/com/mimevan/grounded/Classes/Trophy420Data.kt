/*
 * Trophy data that adds a Long goal to the shared label and icon.
 */
package com.mimevan.grounded.Classes

class Trophy420Data(
        label:String,
        iconResource: Int,
        val goal: Long
) : TrophyData(label, iconResource)
