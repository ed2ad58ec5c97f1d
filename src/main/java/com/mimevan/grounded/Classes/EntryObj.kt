/*
 * Mutable record of one logged entry: date, money spent, grams, counts of uses and cravings,
 * intensity, notes, a quit-entry marker and an optional display date. Four constructors fill
 * different subsets of these fields, and any field a constructor skips keeps its default.
 */
package com.mimevan.grounded.Classes

class EntryObj {
    /**
     * Constructors that take no id leave this at 1, so every such entry shares id 1 until it is
     * reassigned.
     */
    var id: Int = 1
    var date: String? = null
    var spent: Double = 0.0
    var grams: Double = 0.0
    var used: Int = 0
    var cravings: Int = 0
    var intensity: Double = 0.0
    var notes: String? = null
    /**
     * A nullable Int rather than a Boolean; only the two-value constructor sets it, to 1.
     */
    var isQuitEntry: Int? = null
    var tableFormattedDate: String? =  null

    constructor(
        id: Int,
        date: String?,
        spent: Double,
        grams: Double,
        used: Int,
        cravings: Int,
        intensity: Double,
        notes: String?,
        is_quit_entry: Int?
    ) {
        this.id = id
        this.date = date
        this.spent = spent
        this.grams = grams
        this.used = used
        this.cravings = cravings
        this.intensity = intensity
        this.notes = notes
        this.isQuitEntry = is_quit_entry
    }

    /**
     * For entries that have no id yet; id stays 1 and tableFormattedDate stays null.
     */
    constructor(
        date: String?,
        spent: Double,
        grams: Double,
        used: Int,
        cravings: Int,
        intensity: Double,
        notes: String?,
        is_quit_entry: Int?
    ) {
        this.date = date
        this.spent = spent
        this.grams = grams
        this.used = used
        this.cravings = cravings
        this.intensity = intensity
        this.notes = notes
        this.isQuitEntry = is_quit_entry

    }

    /**
     * Builds a quit entry that holds only spent and grams; date and notes stay null and the counts
     * stay zero.
     */
    constructor(
        spent: Double,
        grams: Double
    ) {
        this.isQuitEntry = 1
        this.spent = spent
        this.grams = grams

    }

    /**
     * Same as the first constructor, but also sets tableFormattedDate.
     */
    constructor(
        id: Int,
        date: String?,
        spent: Double,
        grams: Double,
        used: Int,
        cravings: Int,
        intensity: Double,
        notes: String?,
        is_quit_entry: Int?,
        tableFormattedDate: String?
    ) {
        this.id = id
        this.date = date
        this.spent = spent
        this.grams = grams
        this.used = used
        this.cravings = cravings
        this.intensity = intensity
        this.notes = notes
        this.isQuitEntry = is_quit_entry
        this.tableFormattedDate = tableFormattedDate
    }
}
