/*
 * Mutable data class for one health stat. Its equals, hashCode and copy cover all nine fields, and
 * only timerLabel has a default.
 */
package com.mimevan.grounded.Classes

data class UserHealthStat(
        var id: String,
        var name: String,
        var description: String,
        var postAcuteWithdrawalSyndrome: Boolean,
        var imageName: String,
        var timerLabel: String = "",
        var tips: String,
        var duration: HealthStatDuration,
        var iconResource: Int
)
