/*
 * Binds a list of EntryObj records to RecyclerView rows, showing each entry's date, an icon picked
 * from its quit and used flags, its notes and a tinted icon background. onBindViewHolder copies
 * the entry's values into the ViewHolder, which keeps them so that a tap on the row can send them
 * as Intent extras to EntryActivity for editing, together with any session data that MyDBHandler
 * finds for the entry id. The row's delete button opens a confirmation dialog. On yes, the
 * product, trigger and session records for that id are removed and MainActivity is started again.
 * Stored dates are read by trying several patterns in turn and keeping the first result whose year
 * looks plausible.
 */
package com.mimevan.grounded.Adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mimevan.grounded.Activities.EntryActivity
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Classes.SessionObj
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.R
import com.mimevan.grounded.SetupActivities.MainActivity

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/* ---------------- RECYCLER VIEW ADAPTER ------------------- */

class EntriesAdapter(val userList: ArrayList<EntryObj>) :
    RecyclerView.Adapter<EntriesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, row: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        return ViewHolder(layoutInflater.inflate(R.layout.recyclerview_item_row, viewGroup, false))
    }

    override fun onBindViewHolder(entry: ViewHolder, index: Int) {
        // This is the pattern the row shows. onClick and removeProduct parse the shown text back
        // with the same pattern, so the two must stay in step. For example, 5 January 2023 at
        // 14:05 is shown as "1-5-2023 2:05 PM".
        val showDateFormat = SimpleDateFormat("M-d-yyyy h:mm a")
        val databaseTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val dateFormat1 = SimpleDateFormat("MM-dd-yyyy")
        val dateFormat2 = SimpleDateFormat("M-d-yyyy")


        // The id is copied into the holder because both the click handler and the delete button
        // read it later, when they are tapped, not at bind time.
        entry.id = userList[index].id

        // SANITY CHECK: Parse the date from userList[index].date
        val parsedDate = parseDateWithSanityCheck("${userList[index].date}")
        // The string template turns whatever date holds into text before parsing. When no pattern
        // accepts it, the row shows "Invalid Date", which the click and delete handlers check for
        // before parsing the text again.
        if (parsedDate != null) {
            entry.entryDate?.text = showDateFormat.format(parsedDate)
        } else {
            entry.entryDate?.text = "Invalid Date"
        }

        entry.cravingCount = userList[index].cravings
        entry.spent = userList[index].spent
        entry.grams = userList[index].grams
        entry.used = userList[index].used
        entry.intensity = userList[index].intensity
        entry.notes = userList[index].notes
        entry.isQuitEntry = userList[index].isQuitEntry

        // The list index is stored under the renamed getter, so RecyclerView's own position
        // accessor stays untouched.
        entry.position = index

        // A null isQuitEntry is treated like 1 and gets the bicep and burning-tree icons. Any
        // other value gets the weed icons. In both cases used == 0 picks the first icon of the
        // pair.
        if (entry.isQuitEntry == 1 || entry.isQuitEntry == null) {
            val yesOrNo = entry.itemView.findViewById<ImageView>(R.id.yesOrNo)
            if (entry.used == 0) {
                yesOrNo.setImageDrawable(
                    ContextCompat.getDrawable(
                        entry.itemView.context,
                        R.drawable.ic_entry_bicep
                    )
                )
            } else {
                yesOrNo.setImageDrawable(
                    ContextCompat.getDrawable(
                        entry.itemView.context,
                        R.drawable.ic_tree_burning
                    )
                )
            }
        } else {
            val yesOrNo = entry.itemView.findViewById<ImageView>(R.id.yesOrNo)
            if (entry.used == 0) {
                yesOrNo.setImageDrawable(
                    ContextCompat.getDrawable(
                        entry.itemView.context,
                        R.drawable.ic_entry_no_weed
                    )
                )
            } else {
                yesOrNo.setImageDrawable(
                    ContextCompat.getDrawable(
                        entry.itemView.context,
                        R.drawable.ic_entry_weed
                    )
                )
            }
        }

        // Text is set in every branch because holders are recycled, and a row would otherwise keep
        // the previous entry's notes. Empty notes show "Stayed Grounded" only when used is 0, and
        // blank text otherwise.
        if (entry.notes == null || entry.notes!!.isEmpty()) {
            if (entry.used == 0) {
                entry.itemView.findViewById<TextView>(R.id.notesTextLbl).text = "Stayed Grounded"
            } else {
                entry.itemView.findViewById<TextView>(R.id.notesTextLbl).text = ""
            }
        } else {
            entry.itemView.findViewById<TextView>(R.id.notesTextLbl).text = entry.notes
        }

        val frameLayout = entry.itemView.findViewById<FrameLayout>(R.id.iconBackground)
        // mutate() gives this row its own copy of the background state, so setting the color does
        // not tint other rows that share the same drawable. The cast requires the background of
        // iconBackground to be a GradientDrawable.
        val backgroundDrawable = frameLayout.background.mutate() as GradientDrawable
        if (entry.used == 0) {
            backgroundDrawable.setColor(Color.parseColor("#EDF9D9"))
        } else {
            backgroundDrawable.setColor(Color.parseColor("#FFDD99"))
        }
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * The patterns are tried in list order. A ParseException moves on to the next pattern, and so
     * does a parsed date whose year fails the check. The first date that passes is returned. Null
     * comes back when nothing passes, including for empty text.
     */
    fun parseDateWithSanityCheck(dateString: String): Date? {
        val formats = listOf(
            SimpleDateFormat("MM-dd-yyyy'T'HH:mm:ss"),
            SimpleDateFormat("M-d-yyyy h:mm a"),
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"),
            SimpleDateFormat("MM-dd-yyyy"),
            SimpleDateFormat("M-d-yyyy")
        )

        for (format in formats) {
            try {
                val parsedDate = format.parse(dateString)
                if (parsedDate != null) {
                    // Check if the parsed date makes sense
                    val calendar = Calendar.getInstance()
                    calendar.time = parsedDate
                    // SimpleDateFormat is lenient by default, so a wrong pattern can still accept
                    // the text with its fields swapped. For example, "2023-05-01T10:00:00" read as
                    // "MM-dd-yyyy'T'HH:mm:ss" takes 2023 as the month, which rolls into a year far
                    // below 1900. The year check rejects such results so that the next pattern
                    // gets a try. The check compares only the year, so a later date within the
                    // current year still passes.
                    val year = calendar.get(Calendar.YEAR)

                    // Only accept years after 1900 that are not in the future
                    if (year > 1900 && year <= Calendar.getInstance().get(Calendar.YEAR)) {
                        return parsedDate
                    }
                }
            } catch (e: Exception) {
                // Continue to next format
            }
        }

        return null
    }



    // Holds the views and values of one entry row
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val entryDate: TextView = itemView.findViewById(R.id.entryDate)
        var cravingCount: Int? = null
        var cravings: Int = 0
        var spent: Double = 0.0
        var grams: Double = 0.0
        var used: Int = 0
        var intensity: Double = 0.0
        var notes: String? = null
        /**
         * The default of 1 matches the quit-entry branch in onBindViewHolder until a bind
         * overwrites it.
         */
        var isQuitEntry: Int? = 1
        /**
         * This stays 1 until onBindViewHolder copies in the entry's real id.
         */
        var id: Int = 1 // To Help Identify the entry

        // Renamed getter avoids clashing with RecyclerView.ViewHolder.getPosition()
        @get:JvmName("getEntryPosition")
        var position: Int? = null

        companion object {
            private val PHOTO_KEY = "PHOTO"
        }

        /**
         * The listeners are attached once for each holder, not on every bind. The delete lambda
         * reads the id property when tapped, so it always acts on the entry currently bound to
         * this row.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<ImageButton>(R.id.deleteEntryBtn).setOnClickListener {
                deleteEntryPrompt(id)
                val context = itemView.context
            }
        }

        /**
         * The date and time extras are rebuilt from the displayed text. For example, "1-5-2023
         * 2:05 PM" gives date "01-05-2023" and time "14:5:00", because the "H:m:ss" pattern does
         * not pad minutes. Text of "Invalid Date" sends neither extra, and the remaining values
         * are sent as stored in the holder.
         */
        override fun onClick(v: View) {
            Log.d("RecyclerView", "CLICK!")

            val context = itemView.context
            val intent = Intent(context, EntryActivity::class.java)

            val DATE_FORMAT_TIME_24HR = "M-d-yyyy h:mm a"

            val showFormat: DateFormat = SimpleDateFormat(DATE_FORMAT_TIME_24HR)
            val databaseFormat: DateFormat = SimpleDateFormat("MM-dd-yyyy")
            val databaseTimeFormat: DateFormat = SimpleDateFormat("H:m:ss")
            val databaseDateOnly: DateFormat = SimpleDateFormat("MM-dd-yyyy")
            val datePickerFormat: DateFormat = SimpleDateFormat("M-d-yyyy")


            // Text of at most 10 characters is read as a date alone, e.g. "5-1-2023". Longer text,
            // other than the fallback, is read as "M-d-yyyy h:mm a".
            if (entryDate.text.toString().length <= 10) {
                // Only Date
                intent.putExtra(
                    "date",
                    databaseDateOnly.format(datePickerFormat.parse(entryDate.text.toString()))
                )
            } else if (entryDate.text.toString() != "Invalid Date") {
                // Date With Time
                intent.putExtra(
                    "date",
                    databaseFormat.format(showFormat.parse(entryDate.text.toString()))
                )
                intent.putExtra(
                    "time",
                    databaseTimeFormat.format(showFormat.parse(entryDate.text.toString()))
                )
            }

            intent.putExtra(
                "id",
                id // ID
            )

            intent.putExtra(
                "cravingCount",
                cravingCount
            )

            intent.putExtra(
                "grams",
                grams
            )

            intent.putExtra(
                "spent",
                spent
            )

            intent.putExtra(
                "used",
                used
            )

            intent.putExtra(
                "intensity",
                intensity
            )

            intent.putExtra(
                "notes",
                notes
            )

            // The equipment and sessionFrequency extras are added only when a session exists for
            // this entry id.
            val sesh: SessionObj? = getSession(id, context)
            if (sesh != null) {
                intent.putExtra(
                    "equipment",
                    sesh.equipment
                )

                intent.putExtra(
                    "sessionFrequency",
                    sesh.sessionFrequency
                )
            }

            // Marks this as editing an existing entry
            intent.putExtra("isEditEntry", true)

            // Go To EntryActivity
            context.startActivity(intent)
        }

        /**
         * A new MyDBHandler is created for each lookup, and the result of its getSession for the
         * entry id is returned as is, which may be null.
         */
        private fun getSession(entryId: Int, context: Context): SessionObj? {
            val db: MyDBHandler = MyDBHandler(context, null, null, 1)
            return db.getSession(entryId)
        }

        /** Functions To Deal With Deleting Entries */
        // Deletes The Product / Entry
        private fun removeProduct(entryID: Int) {
            val showDateFormat: DateFormat = SimpleDateFormat("M-d-yyyy h:mm a")
            val databaseFormat: DateFormat = SimpleDateFormat("MM-dd-yyyy'T'H:m:ss")
            val databaseDateFormat: DateFormat = SimpleDateFormat("MM-dd-yyyy")
            val dateFormat2: DateFormat = SimpleDateFormat("M-d-yyyy")
            var date: String

            if (entryDate.text.toString().length <= 10) {
                date = databaseDateFormat.format(dateFormat2.parse(entryDate.text.toString()))
            } else if (entryDate.text.toString() != "Invalid Date") {
                date = databaseFormat.format(showDateFormat.parse(entryDate.text.toString()))
            }

            val context = itemView.context
            val db: MyDBHandler = MyDBHandler(context, null, null, 1)

            // Try To Delete The Product
            val wasProductDeleted: Boolean = db.deleteProduct(entryID)
            // The trigger and session records are deleted only when deleteProduct reports success.
            // Nothing here removes the row from userList. MainActivity is started with
            // switchToEntriesTab set to 1 instead.
            if (wasProductDeleted) {
                db.deleteTrigger(entryID)
                db.deleteSession(entryID)
                // Opens MainActivity on the entries tab
                val intentMainActivity = Intent(context, MainActivity::class.java)
                intentMainActivity.putExtra("switchToEntriesTab", 1)
                context.startActivity(intentMainActivity) // Take back to Main Activity
            }
        }

        // Asks the User If They Want To Delete The Entry
        private fun deleteEntryPrompt(entryID: Int) {
            // The entry id is captured when the prompt opens. Only "Yes" calls removeProduct.
            // "Cancel" has an empty handler, so the dialog's standard button behavior simply
            // closes it.
            val builder = AlertDialog.Builder(itemView.context)
            builder.setTitle("Delete Entry")
            builder.setMessage("Are you sure?")
            builder.setPositiveButton(
                "Yes"
            ) { dialog, which ->
                removeProduct(entryID)
            }

            builder.setNegativeButton(
                "Cancel"
            ) { dialog, which -> // Do nothing
            }

            val alert = builder.create()
            alert.show()
        }
    }
}
