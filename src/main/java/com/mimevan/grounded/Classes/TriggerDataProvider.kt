/*
 * Turns three fixed label arrays into lists of TriggerCollectionView items. Each item carries its
 * array index, its label and whether the caller's map sets that label to 1. Each get...Items call
 * appends to its own field list and returns that list itself. The matching getUpdated... call
 * returns the same instance without rebuilding it, so both callers see later changes.
 * getUpdatedDiffItems reorders the emotion list in place, so getEmotionItems must have filled it
 * first.
 */
package com.mimevan.grounded.Classes

import com.github.vivchar.rendererrecyclerviewadapter.ViewModel
import com.mimevan.grounded.Collections.TriggerCollectionView
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Builds the selectable emotion, coping and company items for a trigger entry.
 */
class TriggerDataProvider {
    val cellEmotionLabels = arrayOf("Angry", "Annoyed", "Anxious", "Bored", "Calm", "Depressed", "Envious", "Excited", "Frustrated", "Happy", "Hungry", "Lonely", "Lost", "Pain", "Sad", "Scared", "Sleepy", "Stressed", "Tired", "Worried", "Worthless", "Other")
    private val cellCopeLabels = arrayOf("Alcohol", "Sweets", "Coffee", "Food", "Nicotine", "Drugs", "Porn", "Video Games", "Music", "Exercise", "Meditate", "Prayer", "Journaling", "Reading", "TV", "Other")
    val cellCompanyLabels = arrayOf("Alone", "Collegues", "Family", "Friends", "Partner", "Strangers")

    val mPayloadItems = ArrayList<TriggerCollectionView>()
    private val mExecutor = ThreadPoolExecutor(2, 2, 2, TimeUnit.SECONDS, LinkedBlockingQueue())
    private val mDiffItems = ArrayList<TriggerCollectionView>()
    private val copeItems = ArrayList<TriggerCollectionView>()
    private val comapnyItems = ArrayList<TriggerCollectionView>()

    interface Listener {
        fun onChanged(items: List<ViewModel>)
    }

    /**
     * Shuffles every emotion item except the first one and the given model, which go back to their
     * old indexes. For example, with 22 items and the model at index 3, removing the model leaves
     * 21 and removing index 0 leaves 20 to shuffle. Re-inserting at 0 and then at 3 restores 22
     * items. The model must be in the list by equals, or indexOf returns -1 and removeAt throws.
     */
    fun getUpdatedDiffItems(model: TriggerCollectionView): List<ViewModel> {
        val randomModelPosition = mDiffItems.indexOf(model)
        val randomModel = mDiffItems.removeAt(randomModelPosition)
        val firstModel = mDiffItems.removeAt(0)
        mDiffItems.shuffle()
        mDiffItems.add(0, firstModel)
        mDiffItems.add(randomModelPosition, randomModel)
        return mDiffItems
    }

    /**
     * A null map, or a label that is missing from it or mapped to anything but 1, gives an
     * unselected item. The item id is the label's position in cellEmotionLabels.
     */
    fun getEmotionItems(dictionary: MutableMap<String, Int>?): ArrayList<TriggerCollectionView> {
        for (i in cellEmotionLabels.indices) {
            if (dictionary?.get(cellEmotionLabels[i]) == 1) {
                mDiffItems.add(TriggerCollectionView(i, cellEmotionLabels[i], true))
            } else {
                mDiffItems.add(TriggerCollectionView(i, cellEmotionLabels[i], false))
            }
        }

        return mDiffItems
    }

    fun getUpdatedEmotionItems(): ArrayList<TriggerCollectionView> {
        return mDiffItems
    }

    fun getCopeItems(dictionary: MutableMap<String, Int>?): ArrayList<TriggerCollectionView> {
        for (i in cellCopeLabels.indices) {
            if (dictionary?.get(cellCopeLabels[i]) == 1) {
                copeItems.add(TriggerCollectionView(i, cellCopeLabels[i], true))
            } else {
                copeItems.add(TriggerCollectionView(i, cellCopeLabels[i], false))
            }
        }

        return copeItems
    }

    fun getUpdatedCopeItems(): ArrayList<TriggerCollectionView> {
        return copeItems
    }

    fun getCompanyItems(dictionary: MutableMap<String, Int>?): ArrayList<TriggerCollectionView> {
        for (i in cellCompanyLabels.indices) {
            if (dictionary?.get(cellCompanyLabels[i]) == 1) {
                comapnyItems.add(TriggerCollectionView(i, cellCompanyLabels[i], true))
            } else {
                comapnyItems.add(TriggerCollectionView(i, cellCompanyLabels[i], false))
            }
        }

        return comapnyItems
    }

    fun getUpdatedCompanyItems(): ArrayList<TriggerCollectionView> {
        return comapnyItems
    }
}
