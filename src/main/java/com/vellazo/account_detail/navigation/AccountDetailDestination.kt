/*
 * Route and display name of the account detail screen, shown as a placeholder by MainActivity.
 */
package com.vellazo.account_detail.navigation

import com.vellazo.LucraNavigationDestination

object AccountDetailDestination : LucraNavigationDestination {
    override val route = "account_detail_route"
    override val destination = "account_detail_destination"
}
