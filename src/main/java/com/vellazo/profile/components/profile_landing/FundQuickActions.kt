/*
 * Shows a centered column with two buttons, one to add funds and one to withdraw them. Both
 * buttons share one gate: while verificationRequired is true, either tap calls
 * onLaunchVerification instead of its own navigation callback. The caller holds all state and
 * supplies every action, so this composable only routes clicks.
 */
package com.vellazo.profile.components.profile_landing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.vellazo.core.designsystem.component.button.LucraFlatButton
import com.vellazo.core.designsystem.component.button.LucraTextButton
import com.vellazo.core.designsystem.theme.onSurfaceColor

@Composable
fun FundQuickActions(
    verificationRequired: Boolean,
    onLaunchVerification: () -> Unit,
    navigateToDeposit: () -> Unit,
    navigateToWithdraw: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With verificationRequired true, navigateToDeposit is never reached from this button.
        LucraTextButton(
            text = ADD_FUNDS,
            onClick = {
                if (verificationRequired) onLaunchVerification()
                else navigateToDeposit()
            }
        )
        // The 15.dp top padding separates this button from the add button above it.
        LucraFlatButton(
            modifier = Modifier.padding(top = 15.dp),
            text = WITHDRAW_FUNDS,
            color = onSurfaceColor(),
            onClick = {
                if (verificationRequired) onLaunchVerification()
                else navigateToWithdraw()
            }
        )
    }
}

/**
 * Verification is off here and every callback is a no-op.
 */
@Preview(showBackground = true, backgroundColor = 0xFF2C28AA)
@Composable
private fun FundQuickActionsPreview() {
    FundQuickActions(
        verificationRequired = false,
        navigateToDeposit = {},
        navigateToWithdraw = {},
        onLaunchVerification = {}
    )
}

/**
 * The button labels are fixed string constants.
 */
private const val ADD_FUNDS = "Add Funds"
private const val WITHDRAW_FUNDS = "Withdraw funds"
