/*
 * Route and display name of the add funds screen, with no required parent.
 */
package com.vellazo.add_funds_flow.navigation

import com.vellazo.LucraNavigationDestination

object AddFundsDestination : LucraNavigationDestination {
    override val route = "add_funds_route"
    override val destination = "add_funds_destination"
}
