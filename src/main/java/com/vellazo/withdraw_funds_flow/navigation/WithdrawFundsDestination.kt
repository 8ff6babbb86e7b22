/*
 * Gives the withdraw funds screen its fixed navigation route and destination names.
 */
package com.vellazo.withdraw_funds_flow.navigation

import com.vellazo.LucraNavigationDestination

object WithdrawFundsDestination : LucraNavigationDestination {
    override val route = "withdraw_funds_route"
    override val destination = "withdraw_funds_destination"
}
