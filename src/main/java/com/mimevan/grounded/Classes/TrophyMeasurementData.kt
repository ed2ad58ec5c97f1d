/*
 * Trophy data with a Double goal and the MeasureType it applies to.
 */
package com.mimevan.grounded.Classes

class TrophyMeasurementData(
        label:String,
        iconResource: Int,
        val goal: Double,
        val type: MeasureType
) : TrophyData(label,iconResource)
