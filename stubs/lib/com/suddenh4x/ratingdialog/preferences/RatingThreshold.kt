// Stand-in for awesome-app-rating (not served here): the least number of stars that counts as a
// good rating and leads to the store; a lower one leads to the feedback mail.
package com.suddenh4x.ratingdialog.preferences

enum class RatingThreshold(val stars: Float) { FOUR(4f) }
