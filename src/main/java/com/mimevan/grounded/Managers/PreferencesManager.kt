/*
 * Keeps the user's premium flags, community activity counters, profile answers and usage settings
 * in one private SharedPreferences file, behind typed getters, setters and properties. Each write
 * opens an editor and calls apply(), which updates the in-memory copy at once and writes to disk
 * in the background, so a read right after a write sees the new value. Several properties return
 * null or a fixed default when their key is absent, so callers can tell a value that was never set
 * from a stored zero. getFloat also converts keys stored as Int into Float the first time they are
 * read.
 */
package com.mimevan.grounded.Managers

import android.content.Context
import android.content.SharedPreferences

//  This is to manage the shared preferences of the user, and other functionalities
//  such as if the user is premium or free, and also to save free memory,
//  the user's preferences if Auto Mode is initiated, and anything worth saving on the device.

class PreferencesManager(context: Context) {

    /**
     * Every instance opens the same named file, so all PreferencesManager objects in the process
     * share and see the same stored values.
     */
    private val preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)

    // Functionality Checks

    fun isPremiumUser(): Boolean {
        // Premium if either flag is true, so revokePremiumAccess alone leaves a user with
        // betaProPurchase set still premium.
        return preferences.getBoolean("betaProPurchase", false) ||
                preferences.getBoolean("grounded_plus_user", false)
    }

    // !!!!!!!!!!!!!!!!!!!!!

    // Purchase, Revoke or Paying for Access

    fun grantPremiumAccess() {
        putBoolean("grounded_plus_user", true)
    }

    fun revokePremiumAccess() {
        putBoolean("grounded_plus_user", false)
    }

    fun addBetaProAccess() {
        putBoolean("betaProPurchase", true)
    }

    fun removeBetaProAccess() {
        putBoolean("betaProPurchase", false)
    }

    // !!!!!!!!!!!!!!!!!!!

    // Keeping track of the community activity of the user on the device

    fun incrementCommunityLikes() {
        val currentLikes = preferences.getInt(COMMUNITY_LIKES_KEY, 0)
        // An absent counter reads as 0, so the first call stores 1.
        putInt(COMMUNITY_LIKES_KEY, currentLikes + 1)
    }

    fun decrementCommunityLikes() {
        val currentLikes = preferences.getInt(COMMUNITY_LIKES_KEY, 0)
        // The guard keeps the count from going below zero, so calling this at 0 leaves the stored
        // value unchanged.
        if (currentLikes > 0) {
            putInt(COMMUNITY_LIKES_KEY, currentLikes - 1)
        }
    }

    fun incrementCommunityPosts() {
        val currentPosts = preferences.getInt(COMMUNITY_POSTS_KEY, 0)
        putInt(COMMUNITY_POSTS_KEY, currentPosts + 1)
    }

    fun incrementCommunityComments() {
        val currentComments = preferences.getInt(COMMUNITY_COMMENTS_KEY, 0)
        putInt(COMMUNITY_COMMENTS_KEY, currentComments + 1)
    }

    // !!!!!!!!!!!!!!!!!!!

    // Basic operations

    fun clearAllPreferences() {
        // Removes every key, including both premium flags and the counters, so the properties
        // below fall back to their defaults or null.
        preferences.edit().clear().apply()
    }

    fun remove(key: String) {
        preferences.edit().apply {
            remove(key)
            apply()
        }
    }

    // !!!!!!!!!!!!!!

    // Setters

    fun putString(key: String, value: String) {
        preferences.edit().apply {
            putString(key, value)
            apply()
        }
    }

    fun putInt(key: String, value: Int) {
        preferences.edit().apply {
            putInt(key, value)
            apply()
        }
    }

    fun putFloat(key: String, value: Float) {
        preferences.edit().apply {
            putFloat(key, value)
            apply()
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().apply {
            putBoolean(key, value)
            apply()
        }
    }

    // !!!!!!!!!

    // Getters

    fun getString(key: String, defaultValue: String? = null): String? {
        return preferences.getString(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float = 0.0f): Float {
        if (preferences.contains(key)) {
            // Reads the raw map instead of calling preferences.getFloat, because that call throws
            // ClassCastException when the key holds an Int. For example, an Int 5 returns 5.0f and
            // is rewritten as a Float. A String or Boolean stored under the key returns
            // defaultValue.
            return when (val value = preferences.all[key]) {
                is Float -> value
                is Int -> {
                    value.toFloat().also { putFloat(key, it) }
                }

                else -> defaultValue
            }
        }
        return defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    // !!!!!!!!

    // Properties to get or set values

    var birthday: String?
        get() = getString("birthday")
        set(value) {
            // In SharedPreferences, passing null to putString removes the key, so the getter then
            // returns null again.
            preferences.edit().putString("birthday", value).apply()
        }

    var gender: String?
        get() = getString("gender")
        set(value) {
            preferences.edit().putString("gender", value).apply()
        }

    var durationOfUse: String?
        get() = getString("durationOfUse")
        set(value) {
            preferences.edit().putString("durationOfUse", value).apply()
        }

    var mentalHealthConditions: Int?
        get() = if (preferences.contains("mentalHealthConditions")) {
            getInt("mentalHealthConditions")
        } else {
            null
        }
        set(value) {
            // A null assignment stores 0, so the getter then returns 0 rather than null. Only
            // remove brings back null.
            putInt("mentalHealthConditions", value ?: 0)
        }

    var medicalConditions: Int?
        get() = if (preferences.contains("medicalConditions")) {
            getInt("medicalConditions")
        } else {
            null
        }
        set(value) {
            putInt("medicalConditions", value ?: 0)
        }

    var substanceUsePatterns: Int?
        get() = if (preferences.contains("substanceUsePatterns")) {
            getInt("substanceUsePatterns")
        } else {
            null
        }
        set(value) {
            putInt("substanceUsePatterns", value ?: 0)
        }

    // !!!!!!!!!!!!

    // Auto Mode Options

    var pricePerGram: Float
        get() = if (preferences.contains("pricePerGram")) {
            // An absent key gives 10.0f, the same default that StatsManager uses when it reads
            // this key.
            preferences.getFloat("pricePerGram", 10.0f)
        } else {
            10.0f
        }
        set(value) {
            putFloat("pricePerGram", value)
        }

    var gramsPerUsage: Float
        get() = if (preferences.contains("gramsPerUsage")) {
            preferences.getFloat("gramsPerUsage", 0.2f)
        } else {
            0.2f
        }
        set(value) {
            putFloat("gramsPerUsage", value)
        }

    var usagePerDay: Float
        get() = if (preferences.contains("usagePerDay")) {
            preferences.getFloat("usagePerDay", 5.0f)
        } else {
            5.0f
        }
        set(value) {
            putFloat("usagePerDay", value)
        }

    var usageMethod: String?
        get() = if (preferences.contains("usageMethod")) {
            // Returns null rather than "Bowls" when no method has been stored.
            getString("usageMethod", "Bowls")
        } else {
            null
        }
        set(value) {
            // Assigning null removes the key, which makes the getter return null.
            preferences.edit().putString("usageMethod", value).apply()
        }

    var usageFrequency: Int
        get() = if (preferences.contains("usageFrequency")) {
            getInt("usageFrequency")
        } else {
            0
        }
        set(value) {
            putInt("usageFrequency", value)
        }

    // !!!!!!!!!!!!!!!!!!!!!!!!!

    // Flags

    var askedToEnterHealthInfo: Boolean
        get() = getBoolean("askedToEnterHealthInfo")
        set(value) {
            putBoolean("askedToEnterHealthInfo", value)
        }

    // !!!!!

    companion object {
        /**
         * One shared key per counter, so the increment and decrement calls read and write the same
         * entry.
         */
        const val COMMUNITY_LIKES_KEY = "communityLikes"
        const val COMMUNITY_POSTS_KEY = "communityPosts"
        const val COMMUNITY_COMMENTS_KEY = "communityComments"
    }

}
