/*
 * Loads remote feature flags and limits by POSTing an empty JSON object to a fixed URL, decoding
 * the reply into AppConfigs and caching it with its arrival time. fetchConfigs lets only one
 * request run at a time, hands the network work to post, and reschedules itself through
 * retryFetchConfigs after a failed or undecodable reply. Callers read values through
 * getConfiguration, which returns defaults while nothing is cached and starts a background refresh
 * once the cache is a day old.
 */
package com.mimevan.grounded.Managers

import com.google.gson.Gson
import com.mimevan.grounded.Constants.GroundedConstants
import java.io.IOException
import java.util.Date
import kotlin.math.pow
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class AppConfigManager private constructor() {

    companion object {
        /**
         * Single process-wide instance, so all callers share one cache and one in-flight flag.
         */
        val shared = AppConfigManager()
    }

    private val groundedConstants = GroundedConstants()
    private var configs: AppConfigs? = null
    private var lastFetched: Date? = null
    private var isFetching = false

    fun fetchConfigs(retryCount: Int = 0) {
        synchronized(this) {
            // A call made while a request is in flight returns at once; the check and the set
            // share the lock, so two threads cannot both get past it.
            if (isFetching) return
            isFetching = true
        }

        post(groundedConstants.urls.appConfigs, emptyMap()) { result ->
            synchronized(this) { isFetching = false }
            // isFetching is cleared just above, before the result is handled, so the retry
            // scheduled below is not turned away by the guard.
            when (result) {
                is Result.Success -> {
                    try {
                        val data = result.data
                        // Using Gson to deserialize the JSON data to AppConfigs data class
                        configs = Gson().fromJson(data, AppConfigs::class.java)
                        lastFetched = Date()
                    } catch (e: Exception) {
                        println("Error decoding config: $e")
                        // A reply that arrives but fails to decode is retried like a network
                        // failure, and lastFetched stays unchanged.
                        retryFetchConfigs(retryCount)
                    }
                }
                is Result.Failure -> {
                    println("Error fetching config: ${result.error}")
                    retryFetchConfigs(retryCount)
                }
            }
        }
    }

    private fun retryFetchConfigs(retryCount: Int) {
        // retryCount 0, 1 and 2 give delays of 1000, 2000 and 4000 ms; the call with retryCount 3
        // stops, so one chain makes at most four requests.
        if (retryCount < 3) {
            // Exponential backoff: 1s, 2s, 4s
            val delayInMillis = (2.0.pow(retryCount.toDouble()) * 1000).toLong()
            GlobalScope.launch {
                delay(delayInMillis)
                fetchConfigs(retryCount + 1)
            }
        } else {
            println("Failed to fetch configs after $retryCount retries.")
        }
    }

    private fun post(url: String, parameters: Map<String, Any>, completion: (Result<String>) -> Unit) {
        val client = OkHttpClient()
        val json = Gson().toJson(parameters)
        val requestBody = json.toRequestBody("application/json".toMediaType())

        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Content-Type", "application/json")
            .build()

        // enqueue runs the request off the calling thread, so completion is invoked later on an
        // OkHttp worker thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                completion(Result.Failure(e))
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // A 2xx reply whose body is missing or only whitespace is reported as a
                    // failure, which also triggers a retry in fetchConfigs.
                    response.body?.string()?.takeIf { it.isNotBlank() }?.let { responseData ->
                        completion(Result.Success(responseData))
                    } ?: completion(Result.Failure(IOException("Empty response body")))
                } else {
                    response.close()
                    completion(Result.Failure(IOException("HTTP error ${response.code}")))
                }
            }
        })
    }

    /**
     * Hands cached configs to completion; when nothing is cached it only starts a fetch, and
     * completion is not called on that path.
     */
    fun getConfigs(completion: (AppConfigs) -> Unit) {
        val configs = this.configs
        if (configs == null) {
            fetchConfigs()
        } else {
            completion(configs)
        }
    }

    fun timeSinceLastFetch(): Long? {
        return lastFetched?.let {
            Date().time - it.time
        }
    }

    fun getConfiguration(feature: String): Any? {
        // Refresh configs older than one day
        timeSinceLastFetch()?.let { l ->
            if (l >= 86400000) {
                // 86400000 ms is 24 hours. The refresh runs in the background while this call
                // returns the current cached values. Before any successful fetch,
                // timeSinceLastFetch is null, so no fetch starts from here.
                fetchConfigs()
            }
        }

        // Keys are the JSON field names. A missing config or field yields false, an empty list or
        // the constant word limit, and an unknown key yields null, so callers cast the result.
        return when (feature) {
            "shouldShowInterviewPrompt" -> configs?.shouldShowInterviewPrompt ?: false
            "shouldShowGroupMeetingPrompt" -> configs?.shouldShowGroupMeetingPrompt ?: false
            "allowSamRiverProducts" -> configs?.allowJakeYoderProducts ?: false
            "communityBanList" -> configs?.communityBanList ?: listOf<String>()
            "affiliateBadges" -> configs?.affiliateBadges ?: listOf<String>()
            "founderBadges" -> configs?.founderBadges ?: listOf<String>()
            "chatGPTInsightWordCountLimit" -> configs?.chatGPTInsightWordCountLimit ?: groundedConstants.chatGPT.wordCountLimit
            else -> null
        }
    }
}
