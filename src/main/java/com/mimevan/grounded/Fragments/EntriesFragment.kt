/*
 * Shows the stored entries as a vertical list, logs a screen-view analytics event, and adds a menu
 * item that opens EntryActivity to create an entry. The inflated view is kept in a field so the
 * list can be rebuilt from the database in onResume, and that field is cleared once the view is
 * destroyed.
 */
package com.mimevan.grounded.Fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Activities.EntryActivity
import com.mimevan.grounded.Adapters.EntriesAdapter
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class EntriesFragment : Fragment() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Set in onCreateView and nulled in onDestroyView, so onResume only touches the list while a
     * view exists.
     */
    private var viewPage: View? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Without this, onCreateOptionsMenu is not called and the add-entry item never appears.
        setHasOptionsMenu(true)

        val requireContext = requireContext()
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext)
        firebaseAnalytics.logEvent("screen_view_EntriesFragment", null)

        val view = inflater.inflate(R.layout.fragment_entries, container, false)
        viewPage = view

        val recyclerView: RecyclerView? = view?.findViewById(R.id.recyclerView)
        val context = activity as Context
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager

        // Entries are read here and again in onResume, so the list reflects the database each
        // time the fragment resumes.
        val entries = getEntries()

        val entriesAdapter = EntriesAdapter(entries)
        recyclerView?.adapter = entriesAdapter

        return viewPage;
    }

    override fun onResume() {
        super.onResume()
        // A new adapter replaces the whole list on each resume, so entries saved in EntryActivity
        // show up on return; if the view or list is missing, the safe calls skip this.
        viewPage?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = EntriesAdapter(getEntries())
    }

    private fun getEntries(): ArrayList<EntryObj> {
        val context = activity as Context
        // A new handler is created on every read.
        val entries = MyDBHandler(context, null, null, 1).getEntries()

        // An empty result is swapped for a fresh empty list; otherwise the handler's list is
        // returned unchanged.
        return if (entries.isEmpty()) ArrayList() else entries
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.entries_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_entry -> {
                // Returning true marks the tap as handled; other ids go to the superclass.
                startActivity(Intent(activity, EntryActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPage = null
    }
}
