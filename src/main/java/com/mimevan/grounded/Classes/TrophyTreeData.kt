/*
 * Trophy data that adds a milestoneDate stored as a Long.
 */
package com.mimevan.grounded.Classes

class TrophyTreeData(
        label:String,
        iconResource: Int,
        val milestoneDate: Long
) : TrophyData(label, iconResource)
