/*
 * Holds a trigger's label and a selection flag as a list row model for the renderer adapter;
 * setSelected flips the flag on every call.
 */
package com.mimevan.grounded.Collections

import com.github.vivchar.rendererrecyclerviewadapter.ViewModel

class TriggerCollectionView(triggerId:Int, text: String, selected: Boolean) : ViewModel{
    private var mText: String
    private var isSelected: Boolean

    init {
        this.mText = text
        this.isSelected = selected
    }

    val text: String get() {
        return mText
    }

    fun setSelected(){
        isSelected = !isSelected
    }

    val selected: Boolean get() {
        return isSelected
    }
}
