/*
 * Restores an existing account from a username and access code. When restore is tapped, both
 * fields must be non-empty, and the username is trimmed, lowercased and matched against
 * USERNAME_PATTERN; only then is the trimmed code encrypted through KeystoreEncryptor. The
 * encrypted token, its iv and the user id go into PreferencesManager under the keys
 * FeedNavigationActivity later reads. The same values configure StreamClient, and MainActivity is
 * started. A failure at any stage shows an alert or prints a stack trace and leaves the user on
 * this screen.
 */
package com.mimevan.grounded.StreamIO

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.SetupActivities.MainActivity
import com.mimevan.grounded.databinding.ActivityRestoreUserBinding
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SignatureException
import java.security.UnrecoverableEntryException
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

@Suppress("IMPLICIT_CAST_TO_ANY")
class RestoreUserActivity : AppCompatActivity() {
    private lateinit var binding : ActivityRestoreUserBinding
    /**
     * Created in onCreate; encryptText relies on it being set.
     */
    private var encryptor: KeystoreEncryptor? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Compiled once by UsernameValidator; validate reads it with !!, so UsernameValidator must run
     * before any validate call.
     */
    private var pattern: Pattern? = null
    private var matcher: Matcher? = null
    private var userId : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestoreUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_RestoreUserActivity", null)

        setSupportActionBar(binding.createUserToolbar)
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        encryptor = KeystoreEncryptor()
        UsernameValidator()
        binding.RestoreBtn.setOnClickListener {
            val username = binding.usernameTV.text.toString()
            val accessCode = binding.accessCode.text.toString()
            if(username.isNotEmpty()) {
                if (accessCode.isNotEmpty()) {
                    // Normalised before validation, so " Alice1 " is checked and stored as
                    // "alice1".
                    userId = username.trim().toLowerCase()
                    val validUserId = validate(userId)
                    val token = accessCode.trim()
                    // validate returns a nullable Boolean, so comparing with true treats a null
                    // result as invalid.
                    if (validUserId == true)
                        encryptText(userId!!, token)
                    else
                        validationPrompt()
                } else
                    emptyFieldsAlert()
            }
            else
                emptyFieldsAlert()
        }
    }
    /**
     * Encryption runs first, so if it throws, nothing is written to preferences and no screen
     * change happens; each caught exception is only printed and the user stays on the form.
     */
    private fun encryptText(userId : String, userToken : String)
    {
        val prefsManager = PreferencesManager(this)
        try {
            // The returned map is read by two keys, "iv" and "encryption"; if either one is
            // missing, it is simply not saved.
            val hashMap = encryptor?.encryptText(userToken)!!
            prefsManager.putString("userId", userId)
            hashMap["iv"]?.let { prefsManager.putString("iv_userToken", it) } // Save the iv to get it for decryption later
            hashMap["encryption"]?.let {
                prefsManager.putString("encrypted_userToken", it)
            } //Save the encrypted user token as well
            StreamClient.setupStreamClient(userId, hashMap["encryption"], hashMap["iv"])
            startActivity(Intent(this, MainActivity::class.java))
        }catch(e: UnrecoverableEntryException) {
            e.printStackTrace()
        } catch(e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch(e: NoSuchProviderException) {
            e.printStackTrace()
        } catch(e: KeyStoreException) {
            e.printStackTrace()
        } catch(e: IOException) {
            e.printStackTrace()
        } catch(e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch(e: InvalidKeyException) {
            e.printStackTrace()
        } catch(e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
        } catch(e: SignatureException) {
            e.printStackTrace()
        } catch(e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch(e: BadPaddingException) {
            e.printStackTrace()
        }
    }
    //close keypad on touch outside
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Checks every touch before normal dispatch: on a move or release outside the focused
        // EditText's on-screen bounds, focus is cleared and the keyboard hidden. For example, with
        // the field spanning y 100 to 200, lifting a finger at rawY 500 closes the keyboard. The
        // event is always passed to super afterward, so other views still receive it.
        val view = currentFocus
        if (view != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) && view is EditText) {
            val outRect = Rect()
            view.getGlobalVisibleRect(outRect)
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                view.clearFocus()
                hideKeyboard(view)
            }
        }
        return super.dispatchTouchEvent(event)
    }
    private fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
    private fun UsernameValidator() {
        pattern = Pattern.compile(USERNAME_PATTERN)
    }
    fun validate(username: String?): Boolean? {
        // Matches the whole string, so "abcd" passes, while "abc" is too short and "ab_cd" fails
        // on the underscore.
        matcher = pattern!!.matcher(username)
        return matcher?.matches()
    }
    private fun validationPrompt() {
        // create an alert dialog
        val alert = AlertDialog.Builder(this)
        alert.setTitle("Username Error")
        alert.setMessage("Username must be between 5 and 30 characters. It also must not include any special characters.")

        // if the OK is clicked
        alert.setPositiveButton("Ok") { _, _ ->
        }
        // show the alert
        val dialog = alert.create()
        dialog.show()
    }
    private fun emptyFieldsAlert() {
        // create an alert dialog
        val alert = AlertDialog.Builder(this)
        alert.setTitle("Empty Fields")
        alert.setMessage("Username and Access Code must not be empty.")

        // if the OK is clicked
        alert.setPositiveButton("Ok") { _, _ ->
        }
        // show the alert
        val dialog = alert.create()
        dialog.show()
    }
    /**
     * Initialised during construction, ahead of onCreate, so it is ready when UsernameValidator
     * compiles it; it allows 4 to 30 ASCII letters or digits.
     */
    private val USERNAME_PATTERN = "^[0-9a-zA-Z]{4,30}\$"
    //Back button in action bar
    override fun onSupportNavigateUp(): Boolean {
        // Treats the toolbar up arrow as a back press and reports the event as handled.
        onBackPressed()
        return true
    }
}
