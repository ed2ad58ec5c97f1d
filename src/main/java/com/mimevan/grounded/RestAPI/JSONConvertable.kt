/*
 * Converts marked model types to and from JSON text, creating a new Gson on each call.
 */
package com.mimevan.grounded.RestAPI

import com.google.gson.Gson

interface JSONConvertable {

    fun toJSON(): String = Gson().toJson(this)
}

inline fun <reified T: JSONConvertable> String.toObject(): T {

    return Gson().fromJson(this, T::class.java)
}
