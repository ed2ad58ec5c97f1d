/*
 * Shows one Stream activity as a feed row and connects its buttons to StreamClient calls and other
 * screens. bind fills the views, stores the activity, its id and its image URLs in fields, and
 * installs click handlers that read those fields later. Liking or unliking changes the icon and
 * count on screen first, then asks the adapter to refetch the row. Deleting asks for confirmation
 * and then removes the row through the adapter.
 */
package com.mimevan.grounded.StreamIO

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import com.mimevan.grounded.R
import com.squareup.picasso.Picasso

import io.getstream.core.models.EnrichedActivity

import java8.util.concurrent.CompletionException

class StreamUserActivityViewHolder(inflater: LayoutInflater, parent: ViewGroup,adapter: StreamUserActivityAdapter) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.recyclerview_activity_item, parent, false)),
    View.OnClickListener {
     /**
      * The view references are looked up once in init, and the layout must contain every id
      * because several are later dereferenced with !!.
      */
     private var usernameTV: TextView?
    private var postDateTV: TextView?
    private var editableActivity : EnrichedActivity? = null
    private var postTV: TextView?
    private var likeCountTV : TextView?
    private var replyCountTV : TextView?
    private var postedImageIV: ImageView?
    private var profileImageIV : ImageView?
    private var likeBtn : ImageButton?
    private var replyBtn : ImageButton?
    private var deleteBtn : ImageButton?
    private var activityid : String? = null
    /**
     * Set only when the activity has attachments, then passed to the image and comments screens.
     */
    private var postedImageURL : String? = null
    private var profileImageURL : String? = null
    private var adapter : StreamUserActivityAdapter = adapter

    init {
        usernameTV = itemView.findViewById(R.id.usernameTV)
        postDateTV = itemView.findViewById(R.id.postDateTV)
        postTV = itemView.findViewById(R.id.postTV)
        likeCountTV = itemView.findViewById(R.id.likeCount)
        replyCountTV = itemView.findViewById(R.id.replyCount)
        postedImageIV = itemView.findViewById(R.id.postedImageIV)
        profileImageIV = itemView.findViewById(R.id.profileImageIV)
        likeBtn = itemView.findViewById(R.id.likeBtn)
        replyBtn = itemView.findViewById(R.id.replyBtn)
        deleteBtn = itemView.findViewById(R.id.deleteBtn)
    }

    fun bind(activity: EnrichedActivity,userID: String) {
        // Listeners are reinstalled on every bind, so each closure captures the activity that was
        // bound last.
        itemView.setOnClickListener(this)
        activityid = activity.id
        editableActivity = activity
        // The coloured like icon means the current user's own reactions include a "like" entry;
        // otherwise the icon is gray.
        if (activity.ownReactions != null && editableActivity!!.ownReactions["like"] != null) {
            likeBtn!!.setImageResource(R.drawable.ic_love_icon)
        } else {
            likeBtn!!.setImageResource(R.drawable.ic_love_gray_icon)
        }
        usernameTV?.text = activity.actor.id
        postDateTV?.text = activity.time.toString()
        postTV?.text = activity.`object`.id.toString()
        // A missing like count shows "0", while a missing comment count leaves the reply count
        // blank.
        if (activity.reactionCounts["like"] !== null) {
            likeCountTV?.text = activity.reactionCounts["like"].toString()
        } else {
            likeCountTV?.text = "0"
        }
        if (activity.reactionCounts["comment"] !== null) {
            replyCountTV?.text = activity.reactionCounts["comment"].toString()
        } else {
            replyCountTV?.text = ""
        }
        if (activity.actor.data["profileImage"] != null) {
            Picasso.get().load(activity.actor.data["profileImage"].toString()).fit()
                .centerCrop().into(profileImageIV)
            profileImageURL = activity.actor.data["profileImage"].toString()
        } else {
            Picasso.get().load(R.drawable.ic_user_profile).fit().centerCrop()
                .into(profileImageIV)
            profileImageURL = null
        }
        if(activity.extra["attachments"] != null){
            // Attachments are read as a map whose "images" entry is a list of URLs; only the first
            // URL is loaded and kept.
            val images = activity.extra["attachments"] as LinkedHashMap<String, ArrayList<String>>
            Picasso.get().load(images["images"]?.get(0)).into(postedImageIV)
            postedImageURL = images["images"]?.get(0)
        }
        else{
            postedImageIV!!.visibility = View.GONE
        }
        if (userID != activity.actor.id){
            // Only the author's own posts get a delete handler. For other posts the button is
            // INVISIBLE, so it still takes up its space in the layout.
            deleteBtn!!.visibility = View.INVISIBLE
        }
        else{
            deleteBtn!!.setOnClickListener {
                val id = activity.id;
                deleteEntryPrompt(id)
            }
        }
        // Toggles the like: the icon and count change on screen at once, then the adapter
        // refetches the activity. For example, a post showing 3 likes that the user already liked
        // shows 2 until the refetched row is bound.
        likeBtn!!.setOnClickListener {
            //if the user already liked an activity, unlike it when
            //the like button is pressed
            if (editableActivity!!.ownReactions != null && editableActivity!!.ownReactions["like"] !== null) {
                try {
                    likeBtn!!.setImageResource(R.drawable.ic_love_gray_icon)
                    // Removes the first of the user's own like reactions; a CompletionException
                    // leaves the icon and count already changed on screen.
                    StreamClient.removeReactionFromActivity(editableActivity!!.ownReactions["like"]!![0])
                    if (editableActivity!!.reactionCounts["like"] !== null) {
                        likeCountTV?.text = ((editableActivity!!.reactionCounts["like"]!!.toInt() - 1).toString())
                    } else {
                        likeCountTV?.text = "0"
                    }

                } catch (ce: CompletionException) {
                }
            } else addLikeToAnotherUser() //else like the activity
            // bindingAdapterPosition is read at click time, so the refresh targets the row this
            // holder currently occupies.
            adapter.updateActivity(bindingAdapterPosition, activity.id)
        }
        // Opens comments for a result with request code 1. With no parentActivity, comments open
        // without asking for a result.
        replyBtn!!.setOnClickListener {
            val context = itemView.context
            val intent = Intent(itemView.context, StreamCommentsActivity::class.java)
            intent.putExtra("username" , usernameTV!!.text)
            intent.putExtra("profileImageURL" , profileImageURL)
            intent.putExtra("postDate" , postDateTV?.text)
            intent.putExtra("likeCount" , likeCountTV?.text)
            intent.putExtra("replyCount" , replyCountTV?.text)
            intent.putExtra("postedImageURL" , postedImageURL)
            intent.putExtra("post" , postTV?.text)
            intent.putExtra("activityId", activity.id)
            adapter.parentActivity?.let {
                ActivityCompat.startActivityForResult(it, intent, 1, null)
            } ?: context.startActivity(intent)
        }
        // Opens the full image screen with whatever URL the last bind stored, which may be null.
        postedImageIV!!.setOnClickListener {
            val context = itemView.context
            val intent= Intent(itemView.context, StreamImageActivity::class.java)
            intent.putExtra("postedImageURL",postedImageURL)
            context.startActivity(intent)
        }
        // Opens the user screen for the shown username, which bind took from the actor id.
        profileImageIV!!.setOnClickListener {
            val context = itemView.context
            val intent = Intent(itemView.context, StreamUserActivity::class.java)
            intent.putExtra("username" , usernameTV!!.text)
            intent.putExtra("profileImageURL" , profileImageURL)
            context.startActivity(intent)
        }
    }
    /**
     * Adds the user's like through StreamClient and raises the shown count by one; with no like
     * count yet it shows "1".
     */
    fun addLikeToAnotherUser() {
        likeBtn!!.setImageResource(R.drawable.ic_love_icon)
        StreamClient.addLikeToActivity(editableActivity!!)
        if (editableActivity!!.reactionCounts["like"] !== null) {
            likeCountTV?.text = (editableActivity!!.reactionCounts["like"]!!
                .toInt() + 1).toString()
        } else {
            likeCountTV?.text = "1"
        }
    }
    /**
     * A tap anywhere on the row opens comments with the same extras as the reply button, but
     * always through a plain startActivity and with the id stored by bind.
     */
    override fun onClick(v: View?) {
        val context = itemView.context
        val intent=Intent(itemView.context,StreamCommentsActivity::class.java)
        intent.putExtra("username" , usernameTV!!.text)
        intent.putExtra("profileImageURL" , profileImageURL)
        intent.putExtra("postDate" , postDateTV?.text)
        intent.putExtra("likeCount" , likeCountTV?.text)
        intent.putExtra("replyCount" , replyCountTV?.text)
        intent.putExtra("postedImageURL" , postedImageURL)
        intent.putExtra("post" , postTV?.text)
        intent.putExtra("activityId", activityid)
        context.startActivity(intent)
    }
    /**
     * Only a Yes answer deletes: the activity is removed through StreamClient, then the row at
     * adapterPosition is dropped from the adapter. Cancel just closes the dialog.
     */
    fun deleteEntryPrompt(activityId: String) {
        val builder = AlertDialog.Builder(itemView.context)
        builder.setTitle("Delete Post")
        builder.setMessage("Are you sure?")

        builder.setPositiveButton("Yes") { dialogInterface, which ->

            StreamClient.deleteActivity(activityId)
            adapter.remove(adapterPosition)

        }

        builder.setNegativeButton("Cancel") { dialogInterface, which ->
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }
}
