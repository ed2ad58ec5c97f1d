/*
 * Parses a raw reply string into a success flag and the JSON text of its payload. Only a top-level
 * JSON array whose first element is an object succeeds; any other input, or any parse exception,
 * leaves success false and json empty.
 */
package com.mimevan.grounded.RestAPI

import org.json.JSONArray
import org.json.JSONTokener

class ApiResponse(response: String) {
    var success = false
    var message = ""
    var json = ""

    init {
        success = false
        message = ""
        json = ""

        try {
            val tokener = JSONTokener(response)
            val tokenizedResponse = tokener.nextValue()

            // only an array response counts; its first object is the payload
            if (tokenizedResponse is JSONArray) {
                // Parses the text again, and getJSONObject throws on an empty array or a
                // non-object first element, which the catch absorbs.
                val item = JSONArray(response).getJSONObject(0)

                if (item != null) {
                    json = item.toString()
                    success = true
                } else {
                    success = false
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
