/*
 * Shape of the config reply decoded by Gson. Every field is nullable, so absent keys come out
 * null. The serialized names are the keys getConfiguration looks up, even where a property name
 * differs.
 */
package com.mimevan.grounded.Managers

import com.google.gson.annotations.SerializedName

data class AppConfigs(
    @SerializedName("communityBanList") val communityBanList: List<String>?,
    @SerializedName("shouldShowInterviewPrompt") val shouldShowInterviewPrompt: Boolean?,
    @SerializedName("allowSamRiverProducts") val allowJakeYoderProducts: Boolean?,
    @SerializedName("chatGPTInsightWordCountLimit") val chatGPTInsightWordCountLimit: Int?,
    @SerializedName("founderBadges") val founderBadges: List<String>?,
    @SerializedName("affiliateBadges") val affiliateBadges: List<String>?,
    @SerializedName("shouldShowGroupMeetingPrompt") val shouldShowGroupMeetingPrompt: Boolean?
)
