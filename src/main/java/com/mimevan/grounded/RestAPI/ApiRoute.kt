/*
 * Describes each backend endpoint as a sealed subclass and derives the request's method, URL, form
 * params, headers and timeout from which subclass this is. Every getter recomputes its value on
 * each access, building a new map for params and headers, and each when has one branch per
 * subclass, so a new route needs a branch in every getter. All routes share the base URL, which is
 * read from the grounded.backendUrl system property with a built-in fallback, plus the same JSON
 * Accept header and the same timeout.
 */
package com.mimevan.grounded.RestAPI

import android.content.Context
import com.android.volley.Request

sealed class ApiRoute {

    // MARK: - Properties

    val baseUrl: String
                get() = System.getProperty("grounded.backendUrl", "https://backend.example")


    val httpMethod: Int
                get() {
                    when (this) {
                        is ApiRoute.GetUser -> {
                            return Request.Method.GET
                        }
                        is ApiRoute.CreateAccount -> {
                            return Request.Method.POST
                        }
                        is ApiRoute.Login -> {
                            return  Request.Method.POST
                        }
                        is ApiRoute.GetFeature -> {
                            return  Request.Method.GET
                        }
                    }
                }

    val url: String
                get() {
                    when (this) {
                        is ApiRoute.GetUser -> {
                            return  "$baseUrl/account/profile"
                        }
                        is ApiRoute.CreateAccount -> {
                            return  "$baseUrl/createAccount"
                        }
                        is ApiRoute.Login -> {
                            return  "$baseUrl/account/login"
                        }
                        is ApiRoute.GetFeature -> {
                            // The household number goes into the path, so GetFeature(7, ctx) gives
                            // <base>/household/7/feature.
                            return  "$baseUrl/household/${householdID}/feature"
                        }
                    }

                }

    /**
     * Only the POST routes carry params, and Volley sends them form-encoded in the request body.
     */
    val params: HashMap<String, String>
                get() {
                    when (this) {
                        is ApiRoute.GetUser -> {
                            return  hashMapOf()
                        }
                        is ApiRoute.CreateAccount -> {
                            return  hashMapOf("userId" to userId, "imageURL" to imageURL)
                        }
                        is ApiRoute.Login -> {
                            return  hashMapOf("email" to email, "password" to password)
                        }
                        is ApiRoute.GetFeature -> {
                            return  hashMapOf()
                        }
                    }
                }

    val headers: HashMap<String, String>
                get() {
                    return hashMapOf("Accept" to "application/json")
                }


    /**
     * The value is in milliseconds and serves as the initial timeout of ApiClient's retry policy.
     */
    val timeOut: Int
                get() {
                    return 3000
                }


    // MARK: - Routes

    data class GetUser(var ctx: Context) : ApiRoute()

    data class CreateAccount(var userId: String, var imageURL: String, var ctx: Context) : ApiRoute()

    data class Login(var email: String, var password: String, var ctx: Context) : ApiRoute()

    /**
     * Data-class equality and hashing include ctx, so two routes with equal fields but different
     * contexts are not equal.
     */
    data class GetFeature(var householdID: Int, var ctx: Context) : ApiRoute()

}
