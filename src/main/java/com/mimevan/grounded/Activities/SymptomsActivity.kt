/*
 * Lets the user rate how intense each symptom feels and returns those ratings to the caller as
 * JSON. onCreate decodes any earlier ratings from the "symptomDictJson" extra into
 * editSymptomsDataList, and createSymptomsList turns them into Symptom rows. When no rows come
 * out, it builds one zero-intensity row for every health stat instead. The adapter gets that same
 * list, and its slider callback changes the Symptom objects in place, so the save button reads the
 * edited values straight from the list. Saving maps each id to its intensity, encodes the map as
 * JSON and returns it under "symptomsDictJson" with RESULT_OK.
 */
package com.mimevan.grounded.Activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.mimevan.grounded.Adapters.SymptomsAdapter
import com.mimevan.grounded.Managers.HealthStatsManager
import com.mimevan.grounded.databinding.ActivitySymptomsBinding

import org.json.JSONObject

class SymptomsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySymptomsBinding
    private lateinit var healthStatsManager: HealthStatsManager
    /**
     * Shared by createSymptomsList, the adapter's slider callback and createSymptomDictionary; the
     * adapter receives this exact list instance.
     */
    private var symptoms = mutableListOf<Symptom>()
    /**
     * Earlier ratings keyed by health stat id; stays empty when the intent carries no JSON extra.
     */
    private var editSymptomsDataList = mutableMapOf<String, Double>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySymptomsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setTitle("Symptoms")
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        healthStatsManager = HealthStatsManager(this)
        // Retrieve symptomDict from the intent extras
        intent.getStringExtra("symptomDictJson")?.let { jsonString ->
            val decodedDict = decodeJSON(jsonString)
            // decodeJSON yields Floats, which are widened to Double here; createSymptomsList
            // narrows them back to Float.
            editSymptomsDataList = decodedDict?.mapValues { it.value.toDouble() }?.toMutableMap() ?: mutableMapOf()
        }
        // Must run before the adapter is built, because it can replace the symptoms list with a
        // new object and the adapter keeps whichever instance it is given.
        createSymptomsList()
        setupSaveSymptomsBtn()

        // Set up the RecyclerView
        binding.symptomsRecyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = SymptomsAdapter(symptoms)
        binding.symptomsRecyclerView.adapter = adapter

        // Handle slider value changes
        adapter.onSliderValueChanged = { id, intensity ->
            // Update the symptom's intensity in the symptoms list
            symptoms.find { it.id == id }?.intensity = intensity
        }

        binding.infoExplanationBtn.setOnClickListener {
            explain()
        }
    }

    /**
     * Sends two parallel arrays: header i goes with text i. The empty first text leaves the title
     * header with no body.
     */
    private fun explain() {
        val explanations = arrayOf(
            "Understanding Your Withdrawal Severity Ratings\n\n",
            "What is Withdrawal Severity?",
            "How to Rate Your Symptoms",
            "Tips for Accurate Rating",
            "Why Your Ratings Matter",
            "How We Use Your Data",
            "Need Help?"
        )

        val explanation2 = arrayOf(
            "",
            "\n    The withdrawal severity rating allows you to record how intense each of your withdrawal symptoms feels each day. This helps us tailor your withdrawal timeline to reflect your personal experience accurately.\n\n\n    ",
            "\n    Each day, you’ll rate the severity of your symptoms on a scale from None to Severe. None would mean you're not experiencing a symptom at all. Severe would mean a symptom is intense, making it difficult to go about your daily activities. Put your rating between these 2 extremes \n\n\n    ",
            "\n    1. Be Consistent: Try to check in each day to maintain consistency in your ratings.\n    2. Be Honest: Rate your symptoms based on how you genuinely feel, not on how you think you should feel.\n    3. Use the Whole Scale: Don’t hesitate to use any part of the scale, from None to Severe, based on your experience.\n    4. Consider Context: Think about how the symptom affects your daily life. For example, does it prevent you from sleeping, working, or interacting with others?\n\n\n    ",
            "\n    Your ratings help us adjust your withdrawal timeline and provide more accurate predictions for your journey to recovery. If you miss a check-in, our system will compensate for this to estimate your symptom severity, ensuring that occasional gaps don’t skew your overall progress.\n\n\n    ",
            "\n    1. Initial Estimation: When you first start, we use your detailed data in the withdrawal calculator page (such as age, gender, duration of use, and more) to provide a baseline estimate for your withdrawal timeline.\n    2. Daily Adjustments: As you log your symptoms daily, our algorithm adjusts your timeline to better match your actual experience.\n\n    By consistently logging your symptoms, you help us provide a more personalized and effective withdrawal support system. Your honesty and diligence in recording your daily experiences are crucial for your journey to a healthier life.\n\n\n    ",
            "\n    If you have any questions or need further assistance, don’t hesitate to reach out through the app’s support feature. We’re here to support you every step of the way!\n\n\n    "
        )

        val intent = Intent(this, InfoExplanationActivity::class.java)
        intent.putExtra("headers", explanations)
        intent.putExtra("texts", explanation2)
        startActivity(intent)
    }

    /**
     * Saved ratings whose id getUserHealthStatById cannot resolve are dropped, as is
     * "reset_tolerance". For example, {"reset_tolerance":1.0,"a":0.5} gives one row, "a", at 0.5.
     * If no rows survive, from empty input or only unknown ids, every stat except
     * "reset_tolerance" gets a row at 0.
     */
    private fun createSymptomsList() {
        if (editSymptomsDataList.isNotEmpty()) {
            for ((key, value) in editSymptomsDataList) {
                if (key == "reset_tolerance") {
                    continue
                }
                val symptomObj = healthStatsManager.getUserHealthStatById(key)
                symptomObj?.let {
                    val symptom = Symptom(
                        id = it.id,
                        imageName = it.iconResource,
                        name = it.name,
                        intensity = value.toFloat()
                    )
                    symptoms.add(symptom)
                }
            }
        }
        if (symptoms.isEmpty()) {
            // Assigns a fresh list rather than filling the existing one.
            symptoms = healthStatsManager.getAllHealthStats().filter {
                it.id != "reset_tolerance"
            }.map {
                Symptom(
                    id = it.id,
                    imageName = it.iconResource,
                    name = it.name,
                    intensity = 0.0f
                )
            }.toMutableList()
        }
        if (symptoms.size > 1) {
            // Sorting by name makes the row order independent of map iteration and stat order.
            symptoms.sortBy { it.name }
        }
    }


    // Convert the symptoms list to the format expected by the return intent
    private fun createSymptomDictionary(): Map<String, Float> {
        // Ids come from the rows, so "reset_tolerance" is never in the result and a duplicate id
        // would keep its last intensity.
        return symptoms.associate { it.id to it.intensity }
    }




    /**
     * Returns null for an empty map, so the result extra is then a null string. Widening Float to
     * Double can expose binary digits; 0.3f becomes 0.30000001192092896.
     */
    private fun encodeJSON(dictionary: Map<String, Float>): String? {
        if (dictionary.isEmpty()) return null
        val jsonObject = JSONObject(dictionary.mapValues { it.value.toDouble() })
        return jsonObject.toString()
    }

    /**
     * getDouble throws JSONException for a value that is not numeric. The map returned is never
     * null, despite the nullable type.
     */
    private fun decodeJSON(jsonData: String): Map<String, Float>? {
        val jsonObject = JSONObject(jsonData)
        val dictionary = mutableMapOf<String, Float>()
        jsonObject.keys().forEach { key ->
            dictionary[key] = jsonObject.getDouble(key).toFloat()
        }
        return dictionary
    }

    private fun setupSaveSymptomsBtn() {
        binding.toolbarbtn.setOnClickListener {
            // An exception while building or encoding skips setResult and finish, so nothing is
            // returned and the screen remains.
            try {
                val symptomDict = createSymptomDictionary()
                val symptomsJson = encodeJSON(symptomDict)
                val intent = Intent()
                intent.putExtra("symptomsDictJson", symptomsJson)
                setResult(RESULT_OK, intent)
                finish()
            } catch (e: Exception) {
                // Ignored; the activity stays open
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Leaving through the up arrow never calls setResult, so the caller gets the default
        // RESULT_CANCELED and no JSON.
        onBackPressed()
        return true
    }
}
