package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.R
import com.mimevan.grounded.StreamIO.StreamUserActivity
import com.mimevan.grounded.databinding.RecyclerViewBlockedItemBinding
import com.squareup.picasso.Picasso
import io.getstream.core.models.Data

/**
 * Adapter for handling RecyclerView items to display blocked users.
 *
 * @param blockedUsers List of blocked users (`Data` objects).
 * @param dbHandler Database handler, used to unblock a user by deleting it from the blocked users.
 */
class BlockedUsersAdapter(
    private val blockedUsers: List<Data>,
    private val dbHandler: MyDBHandler
) : RecyclerView.Adapter<BlockedUsersAdapter.BlockedUsersViewHolder>() {

    /**
     * ViewHolder class for RecyclerView items.
     *
     * @param binding View binding for the item view.
     */
    inner class BlockedUsersViewHolder(private val binding: RecyclerViewBlockedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds data to the views in the ViewHolder.
         *
         * @param user The user data object to display.
         */
        fun bind(user: Data) {
            // Retrieve the user's name
            val username = user.data["name"].toString()

            // Retrieve the user's profile image
            val profileImage = user.data["profileImage"]?.toString()

            // Set username
            binding.usernameTV.text = username

            // Load profile image if available
            if (!profileImage.isNullOrEmpty()) {
                // Both a missing and an empty image value fall back to the default icon.
                Picasso.get().load(profileImage).into(binding.profileImageIV)
            } else {
                Picasso.get().load(R.drawable.ic_user_profile).into(binding.profileImageIV)
            }

            // Handle unblocking a user
            binding.blockBtn.apply {
                // Every row in this list is a blocked user, so the button always offers
                // unblocking.
                text = "Unblock"
                setOnClickListener {
                    // Removal from the database is keyed by the displayed name. The in-memory
                    // removal that follows casts blockedUsers to MutableList, so the list passed
                    // in must be mutable at runtime, or the click throws.
                    dbHandler.deleteBlockedUser(username)
                    (blockedUsers as MutableList<Data>).remove(user)
                    // The position is read at click time, not bind time, so it accounts for rows
                    // removed earlier.
                    notifyItemRemoved(adapterPosition)
                }
            }

            // Handle click to view user's profile
            binding.profileImageIV.setOnClickListener {
                val profileActivityIntent = Intent(itemView.context, StreamUserActivity::class.java)
                profileActivityIntent.apply {
                    putExtra("username", username)
                    // profileImage may be null here, in which case the extra holds null.
                    putExtra("profileImageURL", profileImage)
                }
                itemView.context.startActivity(profileActivityIntent)
            }
        }
    }

    /**
     * Inflates the layout for each item in the RecyclerView.
     *
     * @param parent The parent ViewGroup.
     * @param viewType The view type (not used in this case).
     * @return The created ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedUsersViewHolder {
        val binding = RecyclerViewBlockedItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BlockedUsersViewHolder(binding)
    }

    /**
     * Binds data to the ViewHolder.
     *
     * @param holder The ViewHolder to bind data to.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: BlockedUsersViewHolder, position: Int) {
        // position is always below getItemCount(), which is read from the same list, so this index
        // stays in range.
        val blockedUser = blockedUsers[position]
        holder.bind(blockedUser)
    }

    /**
     * Returns the total number of items in the list.
     *
     * @return The size of the blocked users list.
     */
    override fun getItemCount(): Int {
        return blockedUsers.size
    }
}
