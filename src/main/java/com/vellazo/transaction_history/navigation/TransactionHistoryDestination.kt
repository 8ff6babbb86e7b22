/*
 * Gives the transaction history screen its fixed navigation route and destination names as
 * strings.
 */
package com.vellazo.transaction_history.navigation

import com.vellazo.LucraNavigationDestination

object TransactionHistoryDestination : LucraNavigationDestination {
    override val route = "transaction_history_route"
    override val destination = "transaction_history_destination"
}
