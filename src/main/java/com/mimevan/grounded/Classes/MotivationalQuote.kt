/*
 * Holds a single motivational quote as a mutable string.
 */
package com.mimevan.grounded.Classes

class MotivationalQuote {

    var quote: String

    constructor(quote: String) {
        this.quote = quote
    }

}
