/*
 * Fixed lookup tables that map each answer option, keyed by index or by label, to an integer
 * weight from 0 to 3. A key not listed in a map gives null from it, so callers must pass exactly
 * these keys.
 */
package com.mimevan.grounded.Managers

object WithdrawalWeights {

    val age = mapOf(0 to 3, 1 to 2, 2 to 1)
    val gender = mapOf("Male" to 1, "Female" to 3, "Other" to 0)
    val durationOfUse = mapOf(0 to 1, 1 to 2, 2 to 3)
    val frequencyOfUse = mapOf(0 to 1, 1 to 2, 2 to 3)
    val amountUsed = mapOf(0 to 1, 1 to 2, 2 to 3)
    val modeOfUse = mapOf("Bowls" to 1, "Joints" to 1, "Bats" to 1, "Bongs" to 2, "Edibles" to 2, "Blunts" to 2, "Vapes" to 2, "Concentrates" to 3, "Dabs" to 3, "Geebs" to 3)
    val mentalHealthConditions = mapOf(0 to 0, 1 to 1, 2 to 2, 3 to 3)
    val medicalConditions = mapOf(0 to 0, 1 to 2)
    val substanceUsePatterns = mapOf(0 to 0, 1 to 2, 2 to 2, 3 to 3)

}
