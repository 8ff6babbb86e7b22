/*
 * Maps the app's heading names to a font size and weight; the helper functions at the end return
 * those styles with no colour.
 */
package com.vellazo.core.designsystem.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.vellazo.common.style_guide.LucraStyleGuide

/**
 * Sizes are in sp: h3 is 22sp bold and h7 is 14sp semibold. No helper below covers h11, so it is
 * reached through LucraFont.h11.textStyle().
 */
@Suppress("EnumEntryName")
enum class LucraFont(private val size: Int, private val weight: FontWeight) {
    h3(22, FontWeight.Bold),
    h6(18, FontWeight.Bold),
    h7(14, FontWeight.SemiBold),
    h8(12, FontWeight.Bold),
    h11(40, FontWeight.Bold);

    /** The style guide brings colours only, so every guide gets the same type. */
    fun textStyle(@Suppress("UNUSED_PARAMETER") styleGuide: LucraStyleGuide? = provideStyleGuide()) =
        TextStyle(fontSize = size.sp, fontWeight = weight)
}

fun h3Font() = LucraFont.h3.textStyle()
fun h6Font() = LucraFont.h6.textStyle()
fun h7Font() = LucraFont.h7.textStyle()
fun h8Font() = LucraFont.h8.textStyle()
