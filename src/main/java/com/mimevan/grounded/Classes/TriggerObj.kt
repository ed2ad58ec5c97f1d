/*
 * Holds one trigger record tied to an entry by entryId, with emotion, coping and people text. The
 * four-argument constructor leaves id at 1, and the five-argument one sets id after delegating to
 * it.
 */
package com.mimevan.grounded.Classes

class TriggerObj {
    var id: Int = 1

    var entryId: Long = 0

    var emotion: String? = null

    var copingMechanism: String? = null

    var people: String? = null

    constructor(entryId: Long, emotion: String?, copingMechanism: String?, people: String?) {
        this.entryId = entryId
        this.emotion = emotion
        this.copingMechanism = copingMechanism
        this.people = people
    }

    constructor(id: Int, entryId: Long, emotion: String?, copingMechanism: String?, people: String?) : this(entryId, emotion, copingMechanism, people) {
        this.id = id
    }
}
