package com.vellazo.common.style_guide

import androidx.compose.ui.graphics.Color
import com.vellazo.core.designsystem.theme.ColorType

/**
 * The host app's colours by role. A role it leaves out is drawn in the colour the caller asks for.
 */
data class LucraStyleGuide(val colors: Map<ColorType, Color>)
