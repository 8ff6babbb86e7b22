/*
 * Identifies the SSN form screen; no parent route is required below it.
 */
package com.vellazo.ssn_form.navigation

import com.vellazo.LucraNavigationDestination

object SSNFormDestination : LucraNavigationDestination {
    override val route = "ssn_form_route"
    override val destination = "ssn_form_destination"
}
