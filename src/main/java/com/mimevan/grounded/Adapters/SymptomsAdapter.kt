/*
 * Displays a fixed list of Symptom items, each row showing a name, an image and a 0–100 SeekBar
 * for the symptom's intensity stored as a fraction. onBindViewHolder fills the row from the
 * Symptom, then attaches a fresh listener. That listener acts only on user drags: it writes
 * progress/100 back into that same Symptom and passes its id and new value to
 * onSliderValueChanged.
 */
package com.mimevan.grounded.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimevan.grounded.Activities.Symptom
import com.mimevan.grounded.R

class SymptomsAdapter(private val symptoms: List<Symptom>) :
    RecyclerView.Adapter<SymptomsAdapter.SymptomViewHolder>() {

    /**
     * Optional; while null, slider moves still update the Symptom object but no one else is
     * notified.
     */
    var onSliderValueChanged: ((symptomId: String, newIntensity: Float) -> Unit)? = null // Callback to notify changes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymptomViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.symptom_item, parent, false)
        return SymptomViewHolder(view)
    }

    override fun onBindViewHolder(holder: SymptomViewHolder, position: Int) {
        val symptom = symptoms[position]
        // bind sets progress while the previous row's listener may still be attached, but a
        // programmatic change arrives with fromUser false, so that listener writes nothing.
        holder.bind(symptom)

        // Remove previous listener to prevent recycling issues
        holder.seekBar.setOnSeekBarChangeListener(null)

        // Add listener to SeekBar
        holder.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Example: progress 45 gives 0.45; bind reverses this by truncation, so an
                    // intensity of 0.456 shows as 45.
                    val newIntensity = progress / 100f
                    symptom.intensity = newIntensity // Update the object
                    onSliderValueChanged?.invoke(symptom.id, newIntensity) // Notify the listener

                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun getItemCount(): Int = symptoms.size

    class SymptomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val symptomName: TextView = itemView.findViewById(R.id.symptomName)
        val seekBar: SeekBar = itemView.findViewById(R.id.seekBar) // Mark public for external access
        val symptomImage: ImageView = itemView.findViewById(R.id.symptomImage)

        fun bind(symptom: Symptom) {
            symptomName.text = symptom.name
            seekBar.progress = (symptom.intensity * 100).toInt()
            symptomImage.setImageResource(symptom.imageName)
        }
    }
}
