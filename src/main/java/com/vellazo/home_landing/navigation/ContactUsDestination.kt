/*
 * Gives the contact-us screen its fixed navigation route and destination names.
 */
package com.vellazo.home_landing.navigation

import com.vellazo.LucraNavigationDestination

object ContactUsDestination : LucraNavigationDestination {
    override val route = "contact_us_route"
    override val destination = "contact_us_destination"
}
