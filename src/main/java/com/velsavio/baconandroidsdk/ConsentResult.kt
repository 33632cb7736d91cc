/*
 * Sealed, so a when over ConsentResult is exhaustive with Success and Failure, and Success is one
 * shared instance.
 */
package com.velsavio.baconandroidsdk

/**
 * The outcome a public consent call hands back: success, or a failure with a code (1: the consent
 * information could not be updated, 2: the activity is finishing or destroyed, 3: the consent form
 * failed) and a message.
 */
sealed class ConsentResult {
    data object Success : ConsentResult()

    data class Failure(val code: Int, val message: String) : ConsentResult()
}
