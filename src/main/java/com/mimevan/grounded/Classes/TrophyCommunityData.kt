/*
 * Trophy data that pairs an Int goal with a CommunityTrophyType.
 */
package com.mimevan.grounded.Classes

class TrophyCommunityData(
        label:String,
        iconResource: Int,
        val goal: Int,
        val type: CommunityTrophyType
) : TrophyData(label,iconResource)
