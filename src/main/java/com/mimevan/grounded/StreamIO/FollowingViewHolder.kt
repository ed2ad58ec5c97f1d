/*
 * Holds one row of a following list: a name, a profile image and a follow toggle. bind fills the
 * row from a Stream Data map and re-attaches the click listeners each time, so a recycled holder
 * acts on whichever user it was last bound to.
 */
package com.mimevan.grounded.StreamIO

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimevan.grounded.R
import com.squareup.picasso.Picasso
import io.getstream.core.models.Data

class FollowingViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.recyclerview_following_item, parent, false))
{
    private var profileImageURL : String? = null
    private val usernameTV : TextView?
    private val profileImageIV : ImageView?
    private val followBtn : Button?

    init{
        usernameTV = itemView.findViewById(R.id.usernameTV)
        profileImageIV = itemView.findViewById(R.id.profileImageIV)
        followBtn = itemView.findViewById(R.id.followBtn)
    }

    fun bind(user : Data)
    {
        usernameTV?.text = user.data["name"].toString()
        // When no profileImage is present, the default drawable is loaded and the stored URL is
        // cleared, so a recycled row never keeps the previous user's picture or link.
        if(user.data["profileImage"] != null)
        {
            Picasso.get().load(user.data["profileImage"].toString()).into(profileImageIV)
            profileImageURL = user.data["profileImage"].toString()
        }
        else{
            Picasso.get().load(R.drawable.ic_user_profile).into(profileImageIV)
            profileImageURL = null
        }
        followBtn!!.setOnClickListener {
            // The button label is the only follow state: "Following" means unfollow and flip to
            // "Follow", and any other text means follow and flip to "Following". The shown name is
            // the id sent to StreamClient.
            if(followBtn?.text.toString() == "Following")
            {
                StreamClient.unfollow(usernameTV?.text.toString())
                followBtn!!.text = "Follow"
            }
            else
            {
                StreamClient.follow(usernameTV?.text.toString())
                followBtn!!.text = "Following"
            }
        }
        profileImageIV!!.setOnClickListener {
            itemView.context.startActivity(
                Intent(itemView.context, StreamUserActivity::class.java)
                    .putExtra("username", usernameTV!!.text)
                    .putExtra("profileImageURL", profileImageURL)
            )
        }
    }


}
