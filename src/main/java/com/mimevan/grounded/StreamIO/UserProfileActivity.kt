/*
 * Shows the signed-in user's profile and lets them replace its photo. onCreate fills the name and
 * picture from StreamClient.getUser and reads the stored user id. The photo button opens an image
 * picker tagged with REQUEST_CODE, which onActivityResult matches. The picked image is shown,
 * encoded as PNG into imageByte and uploaded through StreamClient, and the returned URL is saved
 * as the profile image.
 */
package com.mimevan.grounded.StreamIO

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.databinding.ActivityUserProfileBinding
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream
import java.io.File

class UserProfileActivity : AppCompatActivity() {
    var userID: String? = null
    var image: Uri? = null
    var imageByte: ByteArray? = null
    var file: File? = null

    private lateinit var binding: ActivityUserProfileBinding

    /**
     * Tags the picker request so that onActivityResult handles only results from
     * openGalleryForImage.
     */
    val REQUEST_CODE = 100

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserProfileBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.profileFeedToolbar)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_UserProfileActivity", null)

        // setSupportActionBar must run first, or supportActionBar is null here and the non-null
        // assertion throws.
        supportActionBar!!.apply {
            title = "Profile"
            setDisplayHomeAsUpEnabled(true)
        }

        // Null when no "userId" is stored; it is passed unchanged to the upload and update calls.
        userID = PreferencesManager(this).getString("userId", null)

        //Getting current user
        val user = StreamClient.getUser()
        // A missing name shows as the text "null", because toString on a null value returns that.
        binding.username.text = user.data["name"].toString()

        if (user.data["profileImage"] != null) {
            //Load profile image into Image View
            Picasso.get().load(user.data["profileImage"].toString())
                .into(binding.userProfileIV)
        } else {
            //Set default image
            Picasso.get().load(R.drawable.ic_user_profile)
                .into(binding.userProfileIV)
        }

        //Set listener for image selection button
        binding.updatePhotoBtn.setOnClickListener {
            openGalleryForImage()
        }

    }

    //Method for selecting photo from gallery
    private fun openGalleryForImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_CODE)
    }

    //Handles the image picked from the gallery
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            //Set image view
            binding.userProfileIV.setImageURI(data?.data)
            // Read right after setImageURI, so this is the decoded picked image and not what
            // Picasso loads later; the cast below assumes a BitmapDrawable.
            val drawable = binding.userProfileIV.drawable
            Picasso.get().load(data?.data)
                .into(binding.userProfileIV)
            image = data?.data

            //Setting image ByteArray
            val bitmap = (drawable as BitmapDrawable).bitmap
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
            imageByte = stream.toByteArray()

            //Get image URL
            val imageUrl = StreamClient.uploadImage(imageByte, image?.lastPathSegment, userID)

            //Save image url
            StreamClient.updateProfileImage(imageUrl.toString(), userID)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves the same as back.
        onBackPressed()
        return true
    }

}
