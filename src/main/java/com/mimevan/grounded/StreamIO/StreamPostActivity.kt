/*
 * Lets the user write a text post with an optional gallery image and send it to the community feed
 * through StreamClient. The save button checks that the text isn't empty and that the stored user
 * ID isn't on the community ban list. The ban list is loaded from AppConfigManager's configs at
 * startup. A picked image is kept both as its URI and as PNG bytes, which postToFeed sends along
 * with the text. After posting, the screen returns RESULT_OK, bumps the user's community post
 * count and closes.
 */
package com.mimevan.grounded.StreamIO

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Managers.AppConfigManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.databinding.ActivityStreamPostBinding
import java.io.ByteArrayOutputStream

class StreamPostActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStreamPostBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Request code for the gallery pick, so onActivityResult only reacts to results from
     * openGalleryForImage.
     */
    val REQUEST_CODE = 100
    /**
     * Both image and imageByte are set together in onActivityResult, and postToFeed attaches the
     * image only when both are non-null.
     */
    var image: Uri? = null
    var imageByte: ByteArray? = null
    /**
     * Starts empty and is replaced when the config callback runs, so until then no user counts as
     * banned.
     */
    private var communityBanList = listOf<String>() // Store the ban list


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreamPostBinding.inflate((layoutInflater))
        setContentView(binding.root)

        setSupportActionBar(binding.postToolbar)

        // Initialize Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Log screen view event for this specific activity
        firebaseAnalytics.logEvent("screen_view_StreamPostActivity", null)

        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Empty text shows a dialog. A banned user's tap does nothing at all. Otherwise the post
        // is sent.
        binding.saveButn.setOnClickListener {
            if (binding.notesText.text.isNullOrEmpty()){
                validationPrompt()
            } else {

                // Check ban list before posting
                if (isUserBanned()) {
                    // Banned users can't post
                    return@setOnClickListener
                }

                postToFeed()
            }
        }

        binding.addPostedImageBtn.setOnClickListener {
            openGalleryForImage()
        }

        // Fetch the ban list from AppConfigManager
        fetchCommunityBanList()
    }

    /**
     * The user ID comes from PreferencesManager and is passed as-is, even when no ID is stored.
     */
    private fun postToFeed(){
        val userSession = PreferencesManager(this)

        // Get the user's ID
        val userId = userSession.getString("userId", null)
        var activityID: String

        if (image != null && imageByte != null) {
            // The URI's last path segment is passed along with the PNG bytes as the image's name.
            activityID = StreamClient.addActivity(imageByte, image!!.lastPathSegment, binding.notesText.text.toString(), userId)
        } else {
            activityID = StreamClient.addActivity(null, null, binding.notesText.text.toString(), userId)
        }

        // If the new activity isn't returned yet, try to get it up to two more times
        var activity = StreamClient.getActivity(activityID)
        var i = 0
        // getActivity is called at most three times in total, and the loop stops at the first
        // non-empty result.
        while (activity.isEmpty() && i < 2) {
            activity = StreamClient.getActivity(activityID)
            i++
        }

        // Pass RESULT_OK back to the caller
        setResult(RESULT_OK)

        // Increment the community post count
        userSession.incrementCommunityPosts()

        // Finish this activity and return to the previous screen
        finish()
        onBackPressed()
    }

    private fun openGalleryForImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result for another request code is ignored, and any image picked
        // earlier is kept.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            binding.postImageIV.setImageURI(data?.data)
            image = data?.data
            // The bytes are encoded from the bitmap the ImageView decoded, not copied from the
            // picked file. This relies on setImageURI leaving a BitmapDrawable.
            val bitmap = (binding.postImageIV.drawable as BitmapDrawable).bitmap
            val baos = ByteArrayOutputStream()
            // PNG is lossless, so Android ignores the quality value of 90 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos)
            imageByte = baos.toByteArray()
        }
    }


    /**
     * If the configs arrive as null, the list becomes empty and no one is treated as banned.
     */
    private fun fetchCommunityBanList() {
        AppConfigManager.shared.getConfigs { configs ->
            communityBanList = configs?.communityBanList ?: emptyList()
        }
    }

    /**
     * The comparison ignores case on both sides, so a stored ID "AbC" matches a listed "abc".
     */
    private fun isUserBanned(): Boolean {
        val userSession = PreferencesManager(this)
        val userId = userSession.getString("userId", null) ?: ""
        val bannedUserIds = communityBanList.map { it.lowercase() }

        // Check if the current user is in the ban list
        return bannedUserIds.contains(userId.lowercase())
    }

    /**
     * Every touch while some view has focus hides the soft keyboard, and the event is still passed
     * on normally.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The Ok button has no action beyond closing the dialog.
     */
    fun validationPrompt() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Empty Post")
        builder.setMessage("Enter text to post")

        builder.setPositiveButton("Ok") { _, _ ->

        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * The toolbar's up arrow behaves the same as the system back action.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
