/*
 * Runs the account-creation screen, where the user enters a username and may pick a profile image
 * before registering. A save click lowercases the username, strips its whitespace and checks it
 * against a regex. It then asks ApiClient to create the account, and the callback either shows a
 * dialog or calls encryptText. encryptText stores the Keystore-encrypted token and its IV in
 * preferences, sets up StreamClient, uploads any chosen image and opens MainActivity. The gallery
 * result fills the image fields that encryptText reads, so an image only uploads if it was picked
 * before saving.
 */
package com.mimevan.grounded.StreamIO

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.RestAPI.ApiClient
import com.mimevan.grounded.RestAPI.User
import com.mimevan.grounded.SetupActivities.MainActivity
import com.mimevan.grounded.databinding.ActivityStreamCreateUserBinding
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SignatureException
import java.security.UnrecoverableEntryException
import java.util.LinkedHashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class StreamCreateUserActivity : AppCompatActivity() {

    /**
     * Ties the gallery request started in openGalleryForImage to the check in onActivityResult.
     */
    val REQUEST_CODE = 100
    var file: File? = null
    var image: Uri? = null
    /**
     * Holds the PNG bytes of the picked image and stays null until one is picked; the upload needs
     * both this and image to be set.
     */
    var imageByte: ByteArray? = null
    var userId: String? = null

    /**
     * Stays null until UsernameValidator runs in onCreate, and validate dereferences it with !!,
     * so validate throws if called before that.
     */
    private var pattern: Pattern? = null
    private var matcher: Matcher? = null

    /**
     * Accepts 4 to 30 ASCII letters or digits only. For example, "Bob Smith" becomes "bobsmith"
     * after lowercasing and stripping, and its 8 characters match; "ab_c" fails on the underscore,
     * and "abc" is too short.
     */
    private val USERNAME_PATTERN = "^[0-9a-zA-Z]{4,30}$"

    private lateinit var binding: ActivityStreamCreateUserBinding
    private var encryptor: KeystoreEncryptor? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreamCreateUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.createUserToolbar)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_StreamCreateUserActivity", null)
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        encryptor = KeystoreEncryptor()

        // This must run before any save click, because the click handler calls validate.
        UsernameValidator()

        binding.saveUserBtn.setOnClickListener {
            // toString never returns null, so userId is non-null here; lowercasing again after
            // whitespace removal doesn't change the result.
            userId = binding.usernameTV.text.toString().lowercase()
            //Removes Whitespace
            userId = userId?.replace("\\s".toRegex(), "")?.lowercase()
            //Validate Username
            val nonNullableUserId = userId
            // validate returns Boolean?, so the comparison with true treats a null result as
            // invalid.
            if (validate(userId!!) == true && nonNullableUserId != null) {
                //Ping API to see if username is already taken
                ApiClient(this).createAccount(nonNullableUserId, "null") { user: User?, message: String ->
                    if (user != null) {
                        if (!user.userExists) {
                            encryptText(nonNullableUserId, user.userToken)
                        } else {
                            usernameExistsPrompt()
                        }
                    } else {
                        connectionIssuePrompt()
                    }
                }
            } else {
                validationPrompt()
            }
        }

        //Go to Gallery for image
        binding.selectImageBtn.setOnClickListener {
            openGalleryForImage()
        }
    }

    /**
     * The token is saved and passed on only in encrypted form, together with its IV. If the
     * encryptor is null or its map lacks "iv" or "encryption", nothing is stored and the
     * connection dialog appears. Preferences are written before setupStreamClient runs.
     */
    internal fun encryptText(userId: String, userToken: String) {
        val preferences = PreferencesManager(this)
        try {
                val userTokenMap: LinkedHashMap<String, String>? = encryptor?.encryptText(userToken)
                val iv: String? = userTokenMap?.get("iv")
                val encryptedUserToken: String? = userTokenMap?.get("encryption")

                if (iv != null && encryptedUserToken != null) {
                    preferences.putString("userId", userId)
                    preferences.putString("iv_userToken", iv)
                    preferences.putString("encrypted_userToken", encryptedUserToken)

                    StreamClient.setupStreamClient(userId, encryptedUserToken, iv)

                    //Upload image and set as user image
                    if (imageByte != null && image != null) {
                        // The Uri's last path segment serves as the upload name, and it can be
                        // null.
                        val profileImageLink = StreamClient.uploadImage(imageByte!!, image?.lastPathSegment, userId)
                        if (profileImageLink != null) {
                            // The profile image is updated only if the upload returned a link;
                            // otherwise the user continues without one.
                            StreamClient.updateProfileImage(profileImageLink.toString(), userId)
                        }
                    }

                    val mainActivityIntent = Intent(this, MainActivity::class.java)
                    startActivity(mainActivityIntent)
                } else {
                    connectionIssuePrompt()
                }
        } catch (e: UnrecoverableEntryException) {
            e.printStackTrace()
            connectionIssuePrompt()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            connectionIssuePrompt()
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
            connectionIssuePrompt()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            connectionIssuePrompt()
        } catch (e: IOException) {
            e.printStackTrace()
            connectionIssuePrompt()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
            connectionIssuePrompt()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            connectionIssuePrompt()
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
            connectionIssuePrompt()
        } catch (e: SignatureException) {
            e.printStackTrace()
            connectionIssuePrompt()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
            connectionIssuePrompt()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
            connectionIssuePrompt()
        }
    }

    private fun UsernameValidator() {
        //Init Pattern object when the activity is created
        pattern = Pattern.compile(USERNAME_PATTERN)
    }

    /**
     * The matcher tests the entire string, not a substring, because of the ^ and $ anchors.
     */
    fun validate(username: String): Boolean? {

        //Validate username against pattern
        matcher = pattern!!.matcher(username)
        return matcher?.matches()
    }

    private fun openGalleryForImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // The picked image comes back through onActivityResult with REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            // setImageURI decodes the image at once, so the next line can capture that drawable
            // before Picasso's load replaces the view's contents.
            binding.createUserProfileIV.setImageURI(data?.data)
            val bitMapImage: Drawable? = binding.createUserProfileIV.getDrawable()
            Picasso.get().load(data?.data).into(binding.createUserProfileIV)
            image = data?.data

            // The cast assumes setImageURI produced a BitmapDrawable; the bytes come from this
            // bitmap, not from Picasso's copy.
            val bitmap = (bitMapImage as BitmapDrawable).bitmap
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so Android ignores the quality value of 90 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)

            imageByte = stream.toByteArray()
        }
    }

    /**
     * This dialog and the two below it each have an Ok button with an empty handler, which just
     * dismisses the dialog.
     */
    private fun validationPrompt() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Username Error")
        builder.setMessage("Username must be between 5 and 30 characters. It also must not include any special characters.")

        builder.setPositiveButton("Ok") { dialog, which ->

        }
        val dialog = builder.create()
        dialog.show()
    }

    internal fun usernameExistsPrompt() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Username Exists")
        builder.setMessage("Username already exists, please choose another username.")

        builder.setPositiveButton("Ok") { dialog, which ->

        }
        val dialog = builder.create()
        dialog.show()
    }

    internal fun connectionIssuePrompt() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Internet Connection Issue")
        builder.setMessage("There was an issue connecting to the internet, if this issue continues please contact the developer by going to Settings -> Contact Developer or sending an email to support@developer.example")

        builder.setPositiveButton("Ok") { dialog, which ->

        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The toolbar's up arrow acts like the back button and returns to the previous screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
