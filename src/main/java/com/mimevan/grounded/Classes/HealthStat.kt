/*
 * Describes one health stat with its text, image name, tips, icon resource and expected
 * DurationRange, plus an optional PeakRange and a per-user HealthStatDuration. The two secondary
 * constructors only set those optional parts to null, so callers can omit them positionally.
 */
package com.mimevan.grounded.Classes

class HealthStat(
    var id: String,
    var name: String,
    var description: String,
    var postAcuteWithdrawalSyndrome: Boolean,
    var imageName: String,
    var tips: String,
    var durationRange: DurationRange,
    var peakRange: PeakRange? = null,
    var userDuration: HealthStatDuration? = null,
    val iconResource: Int

)
{
    /**
     * Leaves both peakRange and userDuration null.
     */
    constructor(
        id: String, name: String, description: String,
        postAcuteWithdrawalSyndrome: Boolean, imageName: String, tips: String, durationRange: DurationRange, iconResource: Int)
            : this(
        id, name, description, postAcuteWithdrawalSyndrome, imageName, tips, durationRange, peakRange = null, userDuration = null, iconResource
    )

    /**
     * Takes a non-null PeakRange and leaves userDuration null.
     */
    constructor(
        id: String,
        name: String,
        description: String,
        postAcuteWithdrawalSyndrome: Boolean,
        imageName: String,
        tips: String,
        durationRange: DurationRange,
        peakRange: PeakRange, iconResource: Int)
            : this(
        id, name, description, postAcuteWithdrawalSyndrome, imageName, tips, durationRange, peakRange, userDuration = null, iconResource
    )

}
