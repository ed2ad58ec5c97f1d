/*
 * Holds a motivational text with its type and date as nullable strings, all set together by the
 * single constructor and mutable afterwards.
 */
package com.mimevan.grounded.Classes

class DailyMotivationObj {
    var motivationalText: String? = null
    var motivationalType: String? = null
    var motivationDate: String? = null


    constructor(motivationalText: String?, motivationalType: String?, motivationDate: String?) {
        this.motivationalText = motivationalText
        this.motivationalType = motivationalType
        this.motivationDate = motivationDate
    }
}
