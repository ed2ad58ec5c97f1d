/*
 * Trophy data linked to a nullable UserHealthStat, so the stat may be absent.
 */
package com.mimevan.grounded.Classes

class TrophyWithdrawalData(
        label:String,
        iconResource: Int,
        val healthStat: UserHealthStat?
) : TrophyData(label,iconResource)
