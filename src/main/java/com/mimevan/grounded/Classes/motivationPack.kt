/*
 * Holds a pack title, background and premium flag, with title and background kept as nullable
 * vars.
 */
package com.mimevan.grounded.Classes

class motivationPack(
    packTitle: String,
    background: Int,
    var premiumFeature: Boolean
) {
    var packTitle: String? = packTitle
    var background: Int? = background
}
