/*
 * Sends the app's REST calls through Volley and hands each outcome to a callback as a success flag
 * plus an ApiResponse. loginUser and createAccount build an ApiRoute. performRequest turns that
 * route into a StringRequest carrying its method, URL, params, headers and timeout, then adds it
 * to one RequestQueue built lazily on first use. Both the success and the error listener end in
 * handle, so whether completion gets true depends only on ApiResponse parsing the text, not on
 * which listener fired.
 */
package com.mimevan.grounded.RestAPI

import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.StringRequest

class ApiClient(private val ctx: Context) {

    private fun performRequest(route: ApiRoute, completion: (Boolean, ApiResponse) -> Unit) {

        val method: Int = route.httpMethod
        val url: String = route.url

        val listener = Response.Listener<String> { response ->
            handle(response, completion)
        }

        val errorListener = Response.ErrorListener { error ->
            error.printStackTrace()
            // A timeout or lost connection leaves networkResponse null, so the text passed on is a
            // plain sentence that ApiResponse cannot read as a JSON array, and completion then
            // gets false.
            if (error.networkResponse == null || error.networkResponse.data == null) {
                // no response body: report a message for the error type
                var strError = getStringError(error)
                handle(strError, completion)
            }
            else {
                // response body present: hand it on as the response
                var strError = String(error.networkResponse.data)
                // An HTTP error reply is parsed like a normal one, so a 4xx or 5xx body that is a
                // JSON array with an object first reaches completion as true.
                handle(strError, completion)
            }
        }
        val req = object : StringRequest(method, url, listener, errorListener) {

            @Throws(AuthFailureError::class)
            override fun getParams() = route.params

            @Throws(AuthFailureError::class)
            override fun getHeaders(): kotlin.collections.Map<String, String> {
                return route.headers
            }

        }
        // One retry is allowed: with the 3000 ms route timeout, the first try waits 3000 ms and
        // the retry waits 3000 + 3000 × 1.0 = 6000 ms.
        req.retryPolicy = DefaultRetryPolicy(route.timeOut, 1, 1.0f)

        // The queue is built and started on first use, then shared by later requests.
        this.requestQueue.add(req)
    }

    private fun handle(response: String, completion: (Boolean, ApiResponse) -> Unit) {
        val apiResponse = ApiResponse(response)
        completion(apiResponse.success, apiResponse)
    }

    /**
     * Checks run in this order because NoConnectionError is a subclass of NetworkError in Volley,
     * so testing NetworkError first would hide the more specific message.
     */
    private fun getStringError(volleyError: VolleyError): String {
        var message: String? = null
        if (volleyError is TimeoutError) {
            message = "The conection timed out."
        } else if (volleyError is NoConnectionError) {
            message = "The conection couldn´t be established."
        } else if (volleyError is AuthFailureError) {
            message = "There was an authentication failure in your request."
        } else if (volleyError is ServerError) {
            message = "Error while prosessing the server response."
        } else if (volleyError is NetworkError) {
            message = "Network error, please verify your conection."
        } else if (volleyError is ParseError) {
            message = "Error while prosessing the server response."
        } else {
            message = "Internet error"
        }
        return message
    }

    private val requestQueue: RequestQueue by lazy {
            // Instantiate the cache
            val cache = DiskBasedCache(this.ctx.cacheDir, 1024 * 1024 * 20) // 20MB cap

            // Set up the network to use HttpURLConnection as the HTTP client.
            val network = BasicNetwork(HurlStack())

            // Instantiate the RequestQueue with the cache and network.
            val requestQueue = RequestQueue(cache, network)

            // Start the queue
            requestQueue.start()
            // This property is JVM-wide and affects every HttpURLConnection the process opens
            // afterwards, not only Volley's.
            System.setProperty("http.keepAlive", "false")

            requestQueue
        }

    /**
     * On success the payload object is decoded into User with Gson; on failure the callback gets
     * null and the response's message.
     */
    fun loginUser(email: String, password: String, completion: (User?, String) -> Unit) {

        var route = ApiRoute.Login(email, password, this.ctx)
        performRequest(route) { ok, response ->

            if (ok) {
                val user = response.json.toObject<User>()
                completion(user, "")
            }
            else {
                completion(null, response.message)
            }
        }
    }

    /**
     * The username is sent to the server under the userId parameter.
     */
    fun createAccount(username: String, imageURL: String, completion: (User?, String) -> Unit) {
        var route = ApiRoute.CreateAccount(username, imageURL, this.ctx)
        performRequest(route, { ok, response ->
            if (ok) {
                val user = response.json.toObject<User>()
                completion(user, "")
            } else {
                completion(null, response.message)
            }
        })
    }

}
