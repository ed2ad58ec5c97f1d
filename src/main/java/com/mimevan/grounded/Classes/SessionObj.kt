/*
 * Holds one session record: the entry id it belongs to, an optional equipment name and a session
 * frequency.
 */
package com.mimevan.grounded.Classes

class SessionObj {

    var id: Int
    var entryId: Long
    var equipment: String?
    var sessionFrequency: Int

    constructor(entryId: Long, equipment: String?, sessionFrequency: Int) {
        // The constructor without an id always sets id to 1.
        id = 1
        this.entryId = entryId
        this.equipment = equipment
        this.sessionFrequency = sessionFrequency
    }

    constructor(id: Int, entryId: Long, equipment: String?, sessionFrequency: Int) {
        this.id = id
        this.entryId = entryId
        this.equipment = equipment
        this.sessionFrequency = sessionFrequency
    }

}
