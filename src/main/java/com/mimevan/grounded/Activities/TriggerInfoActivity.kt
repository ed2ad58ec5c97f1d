/*
 * Lets the user pick emotions, coping actions and company from three four-column grids, and hands
 * the picks back to the activity that started it. onCreate builds one adapter per grid. Each
 * adapter renders TriggerCollectionView items from one shared TriggerDataProvider and preselects
 * items from JSON maps passed in as intent extras. Tapping a card updates the model's selected
 * flag and the card's background alpha, and each bind re-applies that alpha plus an icon chosen by
 * the item's text. The toolbar button turns each grid's selected items into a JSON map for premium
 * users, writes them back under the same extra keys and finishes with RESULT_OK; other users are
 * sent to the sales page.
 */
package com.mimevan.grounded.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer as ViewBinder
import com.github.vivchar.rendererrecyclerviewadapter.ViewFinder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimevan.grounded.Classes.TriggerDataProvider
import com.mimevan.grounded.Collections.TriggerCollectionView
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.SalesPage.SalesPageActivity
import com.mimevan.grounded.databinding.ActivityTriggerInfoBinding

/**
 * Returns its picks through setResult, so it is meant to be launched for a result. The extras it
 * reads and the ones it returns share the keys emotionDictJson, copeDictJson and peopleDictJson,
 * so a returned result can be passed straight back in to preselect the same items next time.
 */
class TriggerInfoActivity : AppCompatActivity() {

    // Variables
    private val mYourDataProvider = TriggerDataProvider()
    /**
     * Adapter for the emotions grid only. The m-prefixed pair belongs to the emotions section, and
     * reloadItems refreshes only this adapter.
     */
    private lateinit var mAdapter: RendererRecyclerViewAdapter
    private lateinit var mRecyclerView: RecyclerView

    private lateinit var copeTriggerAdapter: RendererRecyclerViewAdapter
    private lateinit var copeTriggerRecyclerView: RecyclerView

    private lateinit var companyTriggerAdapter: RendererRecyclerViewAdapter
    private lateinit var companyTriggerRecyclerView: RecyclerView

    private lateinit var firebaseAnalytics : FirebaseAnalytics
    private lateinit var binding: ActivityTriggerInfoBinding

    /**
     * Tracks whether each section is expanded: emotions start expanded and the other two
     * collapsed. Each header handler flips its flag before choosing visibility and arrow, so these
     * starting values must match the rows' starting visibility in the layout, or the first tap
     * will appear to do nothing.
     */
    private var emotionCollectionVisible: Boolean = true
    private var copeCollectionVisible: Boolean = false
    private var companyCollectionVisible: Boolean = false
    /**
     * Raw JSON received from the launching intent, used only for preselection in onCreate. The
     * toolbar handler builds its own locals with the same names and never reads these fields.
     */
    var emotionDictJson: String? = null
    var copeDictJson: String? = null
    var peopleDictJson: String? = null

    // Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // View binding supplies the toolbar, header buttons and section rows; the three
        // RecyclerViews are still found by id in the same inflated layout.
        binding = ActivityTriggerInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // supportActionBar comes from this toolbar, so this call must come before the title and
        // up-button setup below.
        setSupportActionBar(binding.toolbar)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Logged on every onCreate, so a configuration change that recreates the activity logs the
        // event again.
        firebaseAnalytics.logEvent("screen_view_TriggerInfoActivity", null)

        supportActionBar!!.title = "Entry"
        // The up arrow is routed through onSupportNavigateUp at the bottom, which behaves like
        // Back and sets no result.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Emotions
        mAdapter = RendererRecyclerViewAdapter()
        // The binder lambda runs on every bind, including when a recycled card is rebound. It
        // therefore re-sets text, click handler, icon and alpha from the model each time instead
        // of relying on the view's earlier state.
        mAdapter.registerRenderer(ViewBinder(
            R.layout.item_trigger,
            TriggerCollectionView::class.java,
            { model: TriggerCollectionView, finder: ViewFinder, payloads: List<*>? ->
                finder
                    .setText(R.id.text, model.text)
                    .setOnViewClickListener(R.id.triggerCard){
                        // The selected flag that setSelected leaves on the model drives the card
                        // alpha here. Later, the same flag decides whether the item is written
                        // into the result map.
                        model.setSelected()
                        if (model.selected) {
                            // An alpha of 65 out of 255 gives selected cards a faint tint; 0 makes
                            // the background fully transparent.
                            it.background.alpha = 65
                        } else {
                            it.background.alpha = 0
                        }
                        // The alpha was changed on the drawable directly, so the card is told to
                        // redraw and show the change at once.
                        it.invalidate()
                        it.refreshDrawableState()
                    }

                val imageView: CardView = finder.find(R.id.triggerCard)

                // The icon is looked up by the item's display text. Renaming an item in the
                // provider without updating the matching when branch leaves that card without an
                // icon.
                updateEmotionImages(finder, model.text.toString())

                // Re-applied on each bind so a recycled card shows this item's selection, not the
                // previous item's.
                if (model.selected) {
                    imageView.background.alpha = 65
                }
                else {
                    imageView.background.alpha = 0
                }
            }
        ))

        // Get Arguments
        emotionDictJson = intent.getStringExtra("emotionDictJson")
        // People picks travel under the peopleDictJson key, although the rest of this class calls
        // them company.
        copeDictJson = intent.getStringExtra("copeDictJson")
        peopleDictJson = intent.getStringExtra("peopleDictJson")

        // Preselect previously chosen items
        if (emotionDictJson != null) {
            // The field is a var, so Kotlin cannot smart-cast it after the null check; toString
            // turns the String? into the String that decodeJSON takes.
            mAdapter.setItems(mYourDataProvider.getEmotionItems(decodeJSON(emotionDictJson.toString())))
        } else {
            // When no extra was passed, the provider gets null instead of a decoded map.
            mAdapter.setItems(mYourDataProvider.getEmotionItems(null))
        }

        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.adapter = mAdapter
        // Four columns per row; all three grids use the same span count.
        mRecyclerView.layoutManager = GridLayoutManager(this, 4)

        // Coping
        copeTriggerAdapter = RendererRecyclerViewAdapter()
        // Coping cards share the item layout, click toggle and alpha rule with the emotions grid;
        // only the icon table differs.
        copeTriggerAdapter.registerRenderer(ViewBinder(
            R.layout.item_trigger,
            TriggerCollectionView::class.java,
            { model: TriggerCollectionView, finder: ViewFinder, payloads: List<*>? ->
                finder
                    .setText(R.id.text, model.text)
                    .setOnViewClickListener(R.id.triggerCard){
                        model.setSelected()
                        if (model.selected) {
                            it.background.alpha = 65
                        } else {
                            it.background.alpha = 0
                        }
                        it.invalidate()
                        it.refreshDrawableState()
                    }

                // The icon comes from the coping table, whose keys must equal the coping item
                // texts exactly.
                updateCopingImages(finder, model.text.toString())

                val imageView: CardView = finder.find(R.id.triggerCard)
                if (model.selected) {
                    imageView.background.alpha = 65
                }
                else {
                    imageView.background.alpha = 0
                }
            }
        ))
        // Preselect previously chosen items
        if (copeDictJson != null) {
            // The same decode-then-preselect path as emotions, using the copeDictJson extra.
            copeTriggerAdapter.setItems(mYourDataProvider.getCopeItems(decodeJSON(copeDictJson.toString())))
        } else {
            copeTriggerAdapter.setItems(mYourDataProvider.getCopeItems(null))
        }

        copeTriggerRecyclerView = findViewById(R.id.cope_recycler_view)
        copeTriggerRecyclerView.adapter = copeTriggerAdapter
        copeTriggerRecyclerView.layoutManager = GridLayoutManager(this, 4)

        // People
        companyTriggerAdapter = RendererRecyclerViewAdapter()
        // People cards use the same layout and toggle; their icons come from updateCompanyImages.
        companyTriggerAdapter.registerRenderer(ViewBinder(
            R.layout.item_trigger,
            TriggerCollectionView::class.java,
            { model: TriggerCollectionView, finder: ViewFinder, payloads: List<*>? ->
                finder
                    .setText(R.id.text, model.text)
                    .setOnViewClickListener(R.id.triggerCard){
                        model.setSelected()
                        if (model.selected) {
                            it.background.alpha = 65
                        } else {
                            it.background.alpha = 0
                        }
                        it.invalidate()
                        it.refreshDrawableState()
                    }

                updateCompanyImages(finder, model.text.toString())

                val imageView: CardView = finder.find(R.id.triggerCard)
                if (model.selected) {
                    imageView.background.alpha = 65
                }
                else {
                    imageView.background.alpha = 0
                }
            }
        ))
        // Preselect previously chosen items
        if (peopleDictJson != null) {
            // Preselection for people reads the peopleDictJson extra.
            companyTriggerAdapter.setItems(mYourDataProvider.getCompanyItems(decodeJSON(peopleDictJson.toString())))
        } else {
            companyTriggerAdapter.setItems(mYourDataProvider.getCompanyItems(null))
        }

        companyTriggerRecyclerView = findViewById(R.id.company_recycler_view)
        companyTriggerRecyclerView.adapter = companyTriggerAdapter
        companyTriggerRecyclerView.layoutManager = GridLayoutManager(this, 4)

        // *** Header ***
        binding.toolbarbtn.setOnClickListener{

            // Premium status is checked when the button is tapped, not once in onCreate.
            val preferencesManager = PreferencesManager(this)

            if (preferencesManager.isPremiumUser()) {
                // Selections are read back from the provider's lists, not from the adapters. These
                // lists reflect card taps only if the provider returns the same item objects it
                // gave the adapters.
                val updatedEmotionItems: ArrayList<TriggerCollectionView> = mYourDataProvider.getUpdatedEmotionItems()
                val updatedCopeItems: ArrayList<TriggerCollectionView> = mYourDataProvider.getUpdatedCopeItems()
                val updatedCompanyItems: ArrayList<TriggerCollectionView> = mYourDataProvider.getUpdatedCompanyItems()

                // createDictionary as shown always returns a map, so each ?.let runs and every
                // JSON extra is set. If nothing was selected, the JSON is the empty object {}.
                val emotionDict = createDictionary(updatedEmotionItems)
                // These locals shadow the class fields of the same name, which still hold the
                // values received at launch.
                val emotionDictJson: String? = emotionDict?.let { encodeJSON(it) }

                val copeDict = createDictionary(updatedCopeItems)
                val copeDictJson: String? = copeDict?.let { encodeJSON(it) }

                val companyDict = createDictionary(updatedCompanyItems)
                val companyDictJson: String? = companyDict?.let { encodeJSON(it) }

                // Writes into the intent that started this activity and returns that same intent
                // as the result, so any extras the caller sent in come back alongside these.
                intent.putExtra("triggerDataEntered", "entered")
                intent.putExtra("emotionDictJson", emotionDictJson)
                intent.putExtra("copeDictJson", copeDictJson)
                intent.putExtra("peopleDictJson", companyDictJson)

                // The result must be set before finish for the caller to receive it.
                this.setResult(RESULT_OK, intent)
                finish()
                onBackPressed()
            } else {
                goToSalesPage()
            }
        }

        binding.howAreYouFeelingId.setOnClickListener{
            // Example: emotionCollectionVisible starts true, so the first tap sets it false, hides
            // emotionsRowId and shows the up arrow; a second tap restores both.
            emotionCollectionVisible = !emotionCollectionVisible
            if (emotionCollectionVisible) {
                binding.emotionsRowId.visibility = View.VISIBLE
                binding.howAreYouFeelingIcon.setImageResource(R.drawable.ic_drop_down_arrow)
            }
            else {
                binding.emotionsRowId.visibility = View.GONE
                binding.howAreYouFeelingIcon.setImageResource(R.drawable.ic_drop_up_arrow)
            }
        }

        binding.CopingBtnId.setOnClickListener{
            // copeCollectionVisible starts false, so the first tap shows copeRowId with the down
            // arrow.
            copeCollectionVisible = !copeCollectionVisible
            if (copeCollectionVisible) {
                binding.copeRowId.visibility = View.VISIBLE
                binding.copingIcon.setImageResource(R.drawable.ic_drop_down_arrow)
            }
            else {
                binding.copeRowId.visibility = View.GONE
                binding.copingIcon.setImageResource(R.drawable.ic_drop_up_arrow)
            }
        }

        binding.companyBtnId.setOnClickListener{
            // Same toggle as the other sections; company starts collapsed, so the first tap
            // expands it.
            companyCollectionVisible = !companyCollectionVisible
            if (companyCollectionVisible) {
                binding.companyRowId.visibility = View.VISIBLE
                binding.companyIcon.setImageResource(R.drawable.ic_drop_down_arrow)
            }
            else {
                binding.companyRowId.visibility = View.GONE
                binding.companyIcon.setImageResource(R.drawable.ic_drop_up_arrow)
            }
        }
    }

    // Mark: - Functions
    private fun updateEmotionImages(finder: ViewFinder, imageName: String) {
        // Matches the text exactly and case-sensitively. A name that is not listed sets no
        // foreground, so the card keeps whatever drawable it already had.
        when (imageName) {
            "Hungry" ->         finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_hungry))
            "Lonely" ->         finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_lonely))
            "Scared" ->         finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_scared))
            "Sleepy" ->         finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_sleepy))
            "Worried" ->        finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_worried))
            "Worthless" ->      finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_worthless))
            "Frustrated" ->     finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_frustrated))
            "Sad" ->            finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_sad))
            "Calm" ->           finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_calm))
            "Lost" ->           finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_lost))
            "Pain" ->           finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_pain))
            "Angry" ->          finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_angry))
            "Bored" ->          finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_bored))
            "Happy" ->          finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_happy))
            "Envious" ->        finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_envious))
            "Other" ->          finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_other))
            "Tired" ->          finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_tired))
            "Excited" ->        finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_excited))
            "Annoyed" ->        finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_annoyed))
            "Anxious" ->        finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_anxious))
            "Depressed" ->      finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_depressed))
            "Stressed" ->       finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_stressed))
        }
    }

    private fun updateCopingImages(finder: ViewFinder, imageName: String) {
        // Other reuses the ic_trigger_other drawable from the emotions table. Keys must equal the
        // coping item texts exactly, including the space in Video Games.
        when (imageName) {
            "Prayer" ->         finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_prayer))
            "Sweets" ->         finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_sweets))
            "Reading" ->        finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_reading))
            "Journaling" ->     finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_journaling))
            "Meditate" ->       finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_meditation))
            "TV" ->             finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_tv))
            "Food" ->           finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_food))
            "Porn" ->           finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_porn))
            "Drugs" ->          finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_drugs))
            "Music" ->          finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_music))
            "Other" ->          finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_trigger_other))
            "Nicotine" ->       finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_nicotine))
            "Alcohol" ->        finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_alcohol))
            "Video Games" ->    finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_vides_games))
            "Coffee" ->         finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_caffine))
            "Exercise" ->       finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_cope_exercise))
        }
    }

    private fun updateCompanyImages(finder: ViewFinder, imageName: String) {
        // Keys must match the provider's company item texts verbatim, spelling included, or the
        // card gets no icon.
        when (imageName) {
            "Collegues" ->      finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_people_collegues))
            "Alone" ->          finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_people_alone))
            "Partner" ->        finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_people_partner))
            "Friends" ->        finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_people_friends))
            "Strangers" ->      finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_people_stranger))
            "Family" ->         finder.setForeground(R.id.triggerCard, ContextCompat.getDrawable(applicationContext, R.drawable.ic_people_family))
        }
    }

    // Mark: - Encode / Decode
    private fun createDictionary(items: ArrayList<TriggerCollectionView>): MutableMap<String, Int?>? {

        // mutableMapOf keeps insertion order, so the JSON keys follow the order of the item list.
        val dictionary = mutableMapOf<String, Int?>()

        // Get selected items only and add to a dictionary
        for (index in 0..items.size - 1) {
            // Only selected items are added, each with the value 1; unselected items are left out
            // rather than written as 0. Two items with the same text collapse into one key.
            // Example: with Sad and then Calm selected, the map becomes {"Sad":1,"Calm":1}.
            if (items[index].selected) {
                dictionary[items[index].text.toString()] = 1
            }
        }

        return dictionary
    }

    private fun encodeJSON(dictionary: MutableMap<String, Int?>): String {

        // Gson writes the map as a JSON object with string keys and numeric values; toJson already
        // returns a String.
        val jsonObject: String = Gson().toJson(dictionary).toString()
        return jsonObject
    }

    /**
     * Reverses encodeJSON: a string such as {"Sad":1} becomes a map from item text to its stored
     * number, which onCreate passes to the provider's get…Items calls for preselection.
     */
    private fun decodeJSON(json: String): MutableMap<String, Int>? {
        val gson = Gson()
        val type = object : TypeToken<Map<String, Int>>() {}.type
        // The anonymous TypeToken subclass keeps the generic Map<String, Int> type, which erasure
        // would otherwise hide, so Gson reads the values as Int.
        val dictionary: MutableMap<String, Int> = gson.fromJson(json, object : TypeToken<Map<String, Int>>() {}.type)

        // Print all key-value pairs.
        for (entry in dictionary.entries) {
            // Each entry is printed to standard output, which on Android ends up in the system
            // log.
            println(entry)
        }
        return dictionary
    }

    private fun reloadItems(item: TriggerCollectionView) {
        // Replaces the emotions grid's whole item list with the provider's result; a null result
        // leaves the grid unchanged.
        val newItems = mYourDataProvider.getUpdatedDiffItems(item)
        newItems?.let { mAdapter.setItems(it) }
    }

    // Mark: - Navigation Functions

    fun goToSalesPage() {
        // finish only marks the activity to close, so the start below still runs. No result is
        // set, so the caller receives the default cancelled result.
        finish()
        val intent = Intent(this, SalesPageActivity::class.java)
        startActivity(intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves exactly like Back; returning true tells the support library the navigation
        // was handled.
        onBackPressed()
        return true
    }
}
