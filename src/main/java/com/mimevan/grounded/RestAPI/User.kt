/*
 * Holds one user record read through Gson, with each property bound to the JSON key named in its
 * annotation.
 */
package com.mimevan.grounded.RestAPI

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id") val id: Int,
    @SerializedName("email") val email: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("userToken") val userToken: String,
    @SerializedName("userExists") val userExists: Boolean,
    @SerializedName("authentication_token") val authenticationToken: String
) : JSONConvertable
