/*
 * A radio-list dialog for choosing a UserStatTimePeriod. The caller holds the visibility in
 * showDialog, so onDismiss must set it false for the dialog to close. A pick reports the period
 * and then asks for dismissal, one after the other in the same click.
 */
package com.vellazo.core.designsystem.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.vellazo.core.designsystem.theme.Light_Blue
import com.vellazo.core.designsystem.theme.Medium_Gray
import com.vellazo.core.designsystem.theme.White
import com.vellazo.core.designsystem.theme.backgroundColor
import com.vellazo.core.designsystem.theme.h7Font
import com.vellazo.stats.UserStatTimePeriod

/**
 * Lists every period with [selectedPeriod] marked. Picking one hands it to [onPeriodSelected], then
 * dismisses.
 */
@Composable
fun SelectTimePeriodDialog(
    showDialog: Boolean,
    selectedPeriod: UserStatTimePeriod,
    onPeriodSelected: (UserStatTimePeriod) -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning early removes the Dialog from the composition altogether instead of hiding it.
    if (!showDialog) return
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(backgroundColor(), RoundedCornerShape(12.dp))
                .padding(24.dp)
        ) {
            // Rows follow the enum's declaration order. Every entry is listed, so a new period
            // shows up here with no change to this code.
            UserStatTimePeriod.entries.forEach { period ->
                Row(
                    modifier = Modifier
                        .selectable(selected = period == selectedPeriod) {
                            // The selection is reported before dismissal, so the caller already
                            // holds the new period when onDismiss runs.
                            onPeriodSelected(period)
                            onDismiss()
                        }
                        .padding(vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null onClick sends taps to the Row's selectable, which makes the whole row
                    // a single touch target.
                    RadioButton(
                        selected = period == selectedPeriod,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(selectedColor = Light_Blue, unselectedColor = Medium_Gray)
                    )
                    // Shows the period's value property, not its enum name.
                    Text(text = period.value, color = White, style = h7Font())
                }
            }
        }
    }
}
