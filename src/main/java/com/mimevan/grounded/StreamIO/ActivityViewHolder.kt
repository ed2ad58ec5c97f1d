/*
 * Renders one Stream activity row and wires its buttons for liking or unliking, opening comments,
 * viewing the posted image or the author's profile, and deleting the author's own post. bind fills
 * the views from the activity and stores its id, the activity itself and the image URLs in fields,
 * and the click handlers read these later, so bind must run before any handler fires. A like
 * change updates the icon and count locally, calls StreamClient, adjusts the community like tally
 * in preferences, then asks the adapter to refetch the activity at this row's position. Deletion
 * goes through a confirmation dialog before the server call and the adapter's row removal.
 */
package com.mimevan.grounded.StreamIO

import android.app.Activity
import android.content.Context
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

import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.squareup.picasso.Picasso

import io.getstream.core.exceptions.StreamException
import io.getstream.core.models.EnrichedActivity

import java.net.MalformedURLException
import java.util.ArrayList
import java.util.LinkedHashMap

import java8.util.concurrent.CompletionException

class ActivityViewHolder(inflater: LayoutInflater, parent: ViewGroup, private val adapter: ActivityAdapter) : RecyclerView.ViewHolder(inflater.inflate(R.layout.recyclerview_activity_item, parent, false)),
    View.OnClickListener {
    private var usernameTV: TextView? = itemView.findViewById(R.id.usernameTV)
    private var postDateTV: TextView? = itemView.findViewById(R.id.postDateTV)
    private var postTV: TextView? = itemView.findViewById(R.id.postTV)
    private var likeCountTV: TextView? = itemView.findViewById(R.id.likeCount)
    private var replyCountTV: TextView? = itemView.findViewById(R.id.replyCount)
    private var postedImageIV: ImageView? = itemView.findViewById(R.id.postedImageIV)
    private var profileImageIV: ImageView? = itemView.findViewById(R.id.profileImageIV)
    private var likeBtn: ImageButton? = itemView.findViewById(R.id.likeBtn)
    private var replyBtn: ImageButton? = itemView.findViewById(R.id.replyBtn)
    private var deleteBtn: ImageButton? = itemView.findViewById(R.id.deleteBtn)
    /**
     * Set on each bind; the like handler and addLikeToAnotherUser read reactions and counts from
     * it.
     */
    private var editableActivity: EnrichedActivity? = null
    private var activityid: String? = null
    private var postedImageURL: String? = null
    private var profileImageURL: String? = null

    fun bind(activity: EnrichedActivity, userID: String) {
        itemView.setOnClickListener(this)
        activityid = activity.id
        editableActivity = activity
        // The like icon is filled only when the user's own reactions contain a like entry; a
        // missing reaction map falls back to the gray icon.
        if (activity.ownReactions != null) {
            if (editableActivity!!.ownReactions["like"] != null) {
                likeBtn!!.setImageResource(R.drawable.ic_love_icon)
            } else {
                likeBtn!!.setImageResource(R.drawable.ic_love_gray_icon)
            }
        } else {
            likeBtn!!.setImageResource(R.drawable.ic_love_gray_icon)
        }
        usernameTV?.text = activity.actor.id
        postDateTV?.text = activity.time.toString()
        postTV?.text = activity.`object`.id.toString()
        // Counts come from the activity's reaction map; with no likes the count shows 0, while
        // with no comments the reply count is left blank.
        if (activity.reactionCounts["like"] != null) {
            likeCountTV?.text = activity.reactionCounts["like"].toString()
        } else {
            likeCountTV?.text = "0"
        }
        if (activity.reactionCounts["comment"] != null) {
            replyCountTV?.text = activity.reactionCounts["comment"].toString()
        } else {
            replyCountTV?.text = ""
        }
        if (activity.actor.data["profileImage"] != null) {
            Picasso.get().load(activity.actor.data["profileImage"].toString()).fit().centerCrop().into(profileImageIV)
            profileImageURL = activity.actor.data["profileImage"].toString()
        } else {
            Picasso.get().load(R.drawable.ic_user_profile).fit().centerCrop().into(profileImageIV)
            profileImageURL = null
        }
        // Attachments are cast to a map of string lists, and only the first path under images is
        // shown and kept for the image viewer.
        if (activity.extra["attachments"] != null) {
            val paths: LinkedHashMap<String, ArrayList<String>> = activity.extra["attachments"] as LinkedHashMap<String, ArrayList<String>>
            val imagePaths = paths["images"]
            postedImageIV?.visibility = ImageView.VISIBLE
            Picasso.get().load(imagePaths?.get(0)).into(postedImageIV)
            postedImageURL = imagePaths?.get(0)
        } else {
            // Without attachments the image is hidden with GONE, so it takes no layout space.
            postedImageIV!!.visibility = ImageView.GONE
        }


        // Only the author sees the delete button; for other users INVISIBLE hides it but keeps its
        // space in the layout.
        if (userID != activity.actor.id) {
            deleteBtn!!.visibility = ImageButton.INVISIBLE
        } else {
            deleteBtn!!.visibility = ImageButton.VISIBLE
            deleteBtn!!.setOnClickListener {
                val id = activity.id
                deleteEntryPrompt(id)
            }
        }

        // Toggles the like. With an existing own like, it removes the first like reaction and
        // shows the stored count minus one, so 3 becomes 2; otherwise it adds a like. Either way
        // the row is then refetched through the adapter.
        likeBtn!!.setOnClickListener { view ->
            val context: Context = view.context
            val preferencesManager = PreferencesManager(context)
            if (editableActivity!!.ownReactions != null) {
                if (editableActivity!!.ownReactions["like"] != null) {
                    try {
                        // The icon turns gray before the server call; if the removal throws
                        // CompletionException, the count and the community tally stay unchanged.
                        likeBtn!!.setImageResource(R.drawable.ic_love_gray_icon)
                        StreamClient.removeReactionFromActivity(editableActivity!!.ownReactions["like"]!![0])
                        if (editableActivity!!.reactionCounts["like"] != null) {
                            val likesCountUpdate = editableActivity!!.reactionCounts["like"]
                            likeCountTV?.text = (likesCountUpdate!!.toInt() - 1).toString()
                        } else {
                            likeCountTV?.text = "0"
                        }
                        preferencesManager.decrementCommunityLikes()
                    } catch (ignored: CompletionException
                    ){}
                } else {
                    addLikeToAnotherUser()
                    preferencesManager.incrementCommunityLikes()
                }
            } else {
                addLikeToAnotherUser()
                preferencesManager.incrementCommunityLikes()
            }
            // Refetches the activity at this holder's current position so the row shows the
            // server's reactions.
            adapter.updateActivity(bindingAdapterPosition, activity.id)
        }

        // Passes the displayed texts and image URLs to the comments screen and starts it for a
        // result, with request code 1, from the parent screen; nothing opens when the adapter has
        // no parent.
        replyBtn!!.setOnClickListener { val intent = Intent(itemView.context, StreamCommentsActivity::class.java)
            intent.putExtra("username", usernameTV!!.text)
            intent.putExtra("profileImageURL", profileImageURL)
            intent.putExtra("postDate", postDateTV?.text)
            intent.putExtra("likeCount", likeCountTV?.text)
            intent.putExtra("replyCount", replyCountTV?.text)
            intent.putExtra("postedImageURL", postedImageURL)
            intent.putExtra("post", postTV?.text)
            intent.putExtra("activityId", activity.id)
            if (adapter.parentActivity != null){
                ActivityCompat.startActivityForResult(adapter.parentActivity!! as Activity, intent, 1, null)
            }
        }

        postedImageIV!!.setOnClickListener {
            val context: Context = itemView.context
            val intent = Intent(itemView.context, StreamImageActivity::class.java)
            intent.putExtra("postedImageURL", postedImageURL)
            context.startActivity(intent)
        }

        profileImageIV!!.setOnClickListener {
            val context: Context = itemView.context
            val intent = Intent(itemView.context, StreamUserActivity::class.java)
            intent.putExtra("username", usernameTV!!.text)
            intent.putExtra("profileImageURL", profileImageURL)
            context.startActivity(intent)
        }
    }

    /**
     * Shows the filled icon and adds a like through StreamClient, then shows the stored like count
     * plus one, or 1 when the activity had no likes.
     */
    @Throws(StreamException::class, MalformedURLException::class)
    fun addLikeToAnotherUser() {
        likeBtn!!.setImageResource(R.drawable.ic_love_icon)
        StreamClient.addLikeToActivity(editableActivity!!)
        if (editableActivity!!.reactionCounts["like"] != null) {
            val likesCountUpdate = editableActivity!!.reactionCounts["like"]
            likeCountTV?.text = (likesCountUpdate!!.toInt() + 1).toString()
        } else {
            likeCountTV?.text = "1"
        }
    }

    /**
     * Tapping anywhere on the row opens comments the same way the reply button does, using the id
     * saved during bind.
     */
    override fun onClick(v: View?) {
        val intent = Intent(itemView.context, StreamCommentsActivity::class.java)
        intent.putExtra("username", usernameTV!!.text)
        intent.putExtra("profileImageURL", profileImageURL)
        intent.putExtra("postDate", postDateTV?.text)
        intent.putExtra("likeCount", likeCountTV?.text)
        intent.putExtra("replyCount", replyCountTV?.text)
        intent.putExtra("postedImageURL", postedImageURL)
        intent.putExtra("post", postTV?.text)
        intent.putExtra("activityId", activityid)
        if (adapter.parentActivity != null){
            ActivityCompat.startActivityForResult(adapter.parentActivity!! as Activity, intent, 1, null)
        }
    }

    /**
     * Asks for confirmation. On Yes the activity is deleted on the server, then the row at this
     * holder's adapter position is removed from the list; Cancel does nothing.
     */
    fun deleteEntryPrompt(activityId: String) {
        val builder =
            AlertDialog.Builder(itemView.context)
        builder.setTitle("Delete Post")
        builder.setMessage("Are you sure?")
        builder.setPositiveButton("Yes") { _, _ ->
            StreamClient.deleteActivity(activityId)
            // Remove the item on remove/button click
            adapter.remove(adapterPosition)
        }
        builder.setNegativeButton("Cancel") { _, _ -> }
        val dialog = builder.create()
        dialog.show()
    }
}
