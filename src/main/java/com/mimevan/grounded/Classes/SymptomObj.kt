/*
 * Holds one symptom text linked to an entry id, with its own id.
 */
package com.mimevan.grounded.Classes

class SymptomObj {

    var id: Int
    var entryId: Int
    var symptom: String?

    constructor(entryId: Int, symptom: String?) {
        // The constructor without an id always sets id to 1.
        id = 1
        this.entryId = entryId
        this.symptom = symptom
    }

    constructor(id: Int, entryId: Int, symptom: String?) {
        this.id = id
        this.entryId = entryId
        this.symptom = symptom
    }

}
