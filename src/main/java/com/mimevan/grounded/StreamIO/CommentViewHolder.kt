/*
 * Fills one comment row from a Stream reaction and wires its taps. Tapping the row opens
 * StreamCommentsActivity for that comment, with the shown values as extras, and tapping the avatar
 * opens StreamUserActivity. The delete button appears only for the user's own comments; it removes
 * the reaction through StreamClient and the adapter, then lowers the activity's reply counter. The
 * like button toggles a like through StreamClient, updates the count text and a preference
 * counter, then fetches the reaction again. The updated like state is kept in local variables that
 * the click listener captures.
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

import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.squareup.picasso.Picasso

import io.getstream.core.models.Reaction

import java.text.SimpleDateFormat

class CommentViewHolder(inflater: LayoutInflater, parent: ViewGroup, private var adapter:CommentAdapter): RecyclerView.ViewHolder(inflater.inflate(R.layout.recyclerview_comment_item, parent,false)),View.OnClickListener {

    private val formatter = SimpleDateFormat("M/d/yyyy")
    /**
     * DateFormat.parse ignores text after the pattern, so a created_at value with fractional
     * seconds or a zone suffix still parses. The result is then printed by formatter as
     * month/day/year without leading zeros.
     */
    private val parser = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss")
    private val shortParser = SimpleDateFormat("MM-dd-yyyy")
    private var usernameTV: TextView? = null
    private var postDateTV: TextView? = null
    private var postTV: TextView? = null
    private var likeCountTV: TextView? = null
    private var replyCountTV: TextView? = null
    private var profileImageIV: ImageView? = null
    private var childRepliesBtn: ImageButton? = null
    private var childLikeBtn: ImageButton? = null
    private var childRepliesCount: TextView? = null
    private var childLikeCount: TextView? = null
    private var deleteBtn: ImageButton? = null
    private var parentReactionId: String? = null
    private var reactionId: String? = null
    private var parentActivityId: String? = null
    private var editableReaction: Reaction? = null
    private var profileImageURL: String? = null
    private var postedImageURL:String? = null
    private var replyCount: Int = 0

    init {
        usernameTV = itemView.findViewById(R.id.childUsernameTV)
        postDateTV = itemView.findViewById(R.id.childPostDateTV)
        postTV = itemView.findViewById(R.id.childPostTV)
        // likeCountTV and childLikeCount look up the same view id, so both point to one view.
        // replyCountTV and childRepliesCount do the same.
        likeCountTV = itemView.findViewById(R.id.childLikeCount)
        replyCountTV = itemView.findViewById(R.id.childRepliesCount)
        profileImageIV = itemView.findViewById(R.id.childProfileImageIV)
        childRepliesBtn = itemView.findViewById(R.id.childRepliesBtn)
        childLikeBtn = itemView.findViewById(R.id.childLikeBtn)
        childRepliesCount = itemView.findViewById(R.id.childRepliesCount)
        childLikeCount = itemView.findViewById(R.id.childLikeCount)
        deleteBtn = itemView.findViewById(R.id.deleteBtn)

    }

    fun bind( reaction: Reaction, userID: String) {

        // These ids are kept for fetching the reaction again after a like and for the extras sent
        // when the row is tapped.
        parentReactionId = reaction.parent
        parentActivityId = reaction.activityID
        itemView.setOnClickListener(this)
        reactionId = reaction.id
        usernameTV?.text = reaction.userID
        postTV?.text = if (reaction.activityData != null ) "${reaction.activityData.get("text")}" else ""
        postDateTV?.text = formatter.format(parser.parse("${reaction.extra.get("created_at")}"))

        profileImageIV!!.setOnClickListener {
            val intent = Intent(itemView.context, com.mimevan.grounded.StreamIO.StreamUserActivity::class.java)
            intent.putExtra("username", usernameTV!!.text)
            intent.putExtra("profileImageURL", profileImageURL)
            itemView.context.startActivity(intent)
        }

        // INVISIBLE keeps the button's space in the layout, so rows line up whether or not the
        // user owns the comment.
        if (userID != reaction.userID) deleteBtn!!.visibility = View.INVISIBLE
        else {
            deleteBtn!!.visibility = View.VISIBLE
            deleteBtn!!.setOnClickListener { deleteEntryPrompt(reaction)  }
        }

        if (reaction.childrenCounts["like"] != null)  {

            val count = "${reaction.childrenCounts["like"]}"

            likeCountTV?.text = count

        }
        else likeCountTV?.text = "0"
        if (reaction.childrenCounts["comment"] != null) {

            val count = "${reaction.childrenCounts["comment"]}"

            // replyCount keeps the number as an Int. It is sent as a string extra when the row is
            // tapped.
            replyCountTV?.text = "$count more replies"
            replyCountTV?.visibility = View.VISIBLE
            childRepliesBtn?.visibility = View.VISIBLE

            replyCount = reaction.childrenCounts["comment"]!!.toInt()

        }
        else {

            replyCountTV?.visibility = View.GONE
            childRepliesBtn?.visibility = View.GONE

            replyCount = 0
        }

        // profileImageURL is set to null when there is no image, so a recycled holder does not
        // pass on the previous row's avatar URL.
        if (reaction.userData.data.get("profileImage") != null) {

            Picasso.get().load("${reaction.userData.data.get("profileImage")}").into(profileImageIV)

            profileImageURL = "${reaction.userData.data.get("profileImage")}"

        }
        else {
            Picasso.get().load(R.drawable.ic_user_profile).into(profileImageIV)
            profileImageURL = null
        }

        editableReaction = reaction

        // The user's own likes come from latestChildren["like"], filtered by user ID. If that
        // gives nothing, ownChildren["like"] is used. For example, three recent likes with one by
        // this user give a one-item list, and the comment counts as liked.
        var ownChildren: List<Reaction>? = if (editableReaction?.latestChildren != null && !editableReaction?.latestChildren!!.isEmpty() && editableReaction?.latestChildren!!["like"]?.isEmpty() == false) editableReaction?.latestChildren!!["like"]!!.filter { it.getUserID() == userID }
        else null
        if (ownChildren.isNullOrEmpty()) ownChildren = editableReaction?.ownChildren?.get("like")

        var containsOwnChildren: Boolean = !(ownChildren == null || ownChildren?.isEmpty() == true)

        if (containsOwnChildren) {
            childLikeBtn!!.setImageResource(R.drawable.ic_love_icon)
        } else if (editableReaction!!.ownChildren != null && editableReaction!!.ownChildren["like"] != null) {
            childLikeBtn!!.setImageResource(R.drawable.ic_love_icon)
        } else {
            childLikeBtn!!.setImageResource(R.drawable.ic_love_gray_icon)
        }

        // The listener captures ownChildren and containsOwnChildren by reference. They are
        // recomputed at the end of each tap, so the next tap toggles the other way.
        childLikeBtn!!.setOnClickListener {

            try {

//        Increase/decrease like count and store appropriate preference
                val pMan = PreferencesManager(it.context)
                if (containsOwnChildren) {
                    // Unliking removes the first of this user's likes found in latestChildren, else in
                    // ownChildren.
                    StreamClient.removeReactionFromActivity(ownChildren?.get(0)!!)
                    // The count comes from the reaction as last fetched, not from the text on
                    // screen. A stored count of 4 shows 3.
                    if (containsOwnChildren) childLikeCount?.text = "${editableReaction!!.childrenCounts["like"]!!.toInt() - 1}"
                    else  childLikeCount?.text = "0"
                    childLikeBtn?.setImageResource(R.drawable.ic_love_gray_icon)
                    pMan.decrementCommunityLikes()
                }
                else {

                    StreamClient.addLikeToReaction(editableReaction!!)

                    // If the reaction has no like count yet, the display starts at 1.
                    if (editableReaction!!.childrenCounts != null && editableReaction!!.childrenCounts["like"] != null) childLikeCount?.text = "${editableReaction!!.childrenCounts["like"]!!.toInt() + 1}"
                    else  childLikeCount?.text = "1"
                    childLikeBtn?.setImageResource(R.drawable.ic_love_icon)
                    pMan.incrementCommunityLikes()
                }

                // The fetch goes through the parent reaction when there is one, otherwise through
                // the parent activity, and takes the first result. If both ids are empty, the old
                // reaction stays and the state below is recomputed from it.
                if (parentReactionId.isNullOrEmpty() == false) editableReaction = StreamClient.getReactionByParentReactionId(reactionId, parentReactionId)[0]
                else if (parentActivityId.isNullOrEmpty() == false) editableReaction = StreamClient.getReactionByParentActivityId(reactionId, parentActivityId)[0]
                ownChildren = if (editableReaction?.latestChildren != null && !editableReaction?.latestChildren!!.isEmpty() && editableReaction?.latestChildren!!["like"]?.isEmpty() == false) editableReaction?.latestChildren!!["like"]!!.filter { it.getUserID() == userID }
                else null
                if (ownChildren.isNullOrEmpty()) ownChildren = editableReaction?.ownChildren?.get("like")
                containsOwnChildren = !(ownChildren == null || ownChildren?.isEmpty() == true)
            } catch (e: Exception) {
                // Any exception, including an empty fetch result, shows this dialog. Text and icon
                // changes made before the failing call stay on screen.
                thirdLevelCommentError()
            }
        }
    }

    private fun thirdLevelCommentError() {
        val builder = AlertDialog.Builder(itemView.context)
        builder.setTitle("Cannot Post Comment or Add Like")
        builder.setMessage("It is not possible to comment on or add a like to the 3rd level of an original post. Contact developer if you have any questions.")
        builder.setPositiveButton("Ok") {
                _, _ ->
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * These getters return the same formatter instances this holder uses.
     */
    fun getFormatter():SimpleDateFormat {return formatter}

    fun getParser():SimpleDateFormat {return parser}

    fun getShortParser():SimpleDateFormat {return shortParser}

    fun deleteEntryPrompt(reaction: Reaction) {

        val builder = AlertDialog.Builder(itemView.context)

        builder.setTitle("Delete Comment")
        builder.setMessage("Are you sure?")

//        Setting buttons
        builder.setPositiveButton("Yes") {
                _, _ ->

            StreamClient.removeReactionFromActivity(reaction)

            // The row is removed locally right after the remote removal is requested, without
            // waiting for a confirmation.
            adapter.remove(adapterPosition)

            // The activity's reply counter text is read as a number, lowered by one and floored at
            // zero. For example, "3" becomes 2 and "1" becomes 0.
            val parentReplyText = adapter.activity.getParentReplyCount().text.toString()

            if (parentReplyText.toInt()-1 > 0) adapter.activity.setParentReplyCount(parentReplyText.toInt()-1)

            else adapter.activity.setParentReplyCount(0)

        }
        builder.setNegativeButton("Cancel") {
                _, _ ->
        }
        val dialog = builder.create()
        dialog.show()

    }

    override fun onClick(v: View) {

        // The tapped comment opens as its own thread. Its displayed values are passed as extras so
        // the new screen can show them without fetching first.
        val intent = Intent(adapter.activity, com.mimevan.grounded.StreamIO.StreamCommentsActivity::class.java)

        intent.putExtra("username", usernameTV!!.text)
        intent.putExtra("profileImageURL", profileImageURL)
        intent.putExtra("postDate", postDateTV?.text)
        intent.putExtra("likeCount", likeCountTV?.text)
        intent.putExtra("replyCount", "$replyCount")
        intent.putExtra("postedImageURL", postedImageURL)
        intent.putExtra("post", postTV?.text)
        intent.putExtra("reactionId", reactionId)
        intent.putExtra("parentReactionId", parentReactionId)
        intent.putExtra("parentActivityId", parentActivityId)

        // Request code 1 lets the activity tell this thread's result apart when it returns.
        ActivityCompat.startActivityForResult(adapter.activity, intent, 1, null)

    }

}
