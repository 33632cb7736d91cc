/*
 * A thin adapter over UMP consent forms. showForm presents a form that is already loaded, while
 * loadAndShowForm leaves both loading and showing to UMP. Both only forward UMP's dismissal
 * callback.
 */
package com.velsavio.baconandroidsdk

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Shows consent forms through the consent platform; each call ends with the form error, null when
 * the form was shown and dismissed.
 */
internal class ConsentManager {

    fun showForm(form: ConsentForm, activity: Activity, onDismissed: (FormError?) -> Unit) {
        form.show(activity) { formError -> onDismissed(formError) }
    }

    /**
     * Needs no cached form, unlike showForm.
     */
    fun loadAndShowForm(activity: Activity, onDismissed: (FormError?) -> Unit) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError -> onDismissed(formError) }
    }
}
