/*
 * Fixed palette colours and colour lookups by role. Each role function asks provideStyleGuide for
 * its ColorType and uses the caller's fallback when the guide leaves that role out.
 */
package com.vellazo.core.designsystem.theme

import androidx.compose.ui.graphics.Color
import com.vellazo.common.style_guide.LucraStyleGuide

val White = Color(0xFFFFFFFF)
val Medium_Gray = Color(0xFF9E9EAE)
val Light_Blue = Color(0xFF8FD3FF)
val light_Purple = Color(0xFFC5B8FF)
val Medium_Purple = Color(0xFF5B4BB7)
val Live_Game_Green = Color(0xFF33CC66)
val winning = Color(0xFF4BE08A)
val Error_Light = Color(0xFFFF6B6B)
val Nemesis_Red = Color(0xFFFF4D64)
val GOAT_Orange = Color(0xFFFF8A1F)

enum class ColorType { PRIMARY, SECONDARY, BACKGROUND, ON_BACKGROUND, ON_SURFACE }

private val defaultStyleGuide = LucraStyleGuide(
    mapOf(
        ColorType.PRIMARY to Color(0xFFB9ABFF),
        ColorType.SECONDARY to Color(0xFF2E2670),
        ColorType.BACKGROUND to Color(0xFF1A1538),
    )
)

fun provideStyleGuide(): LucraStyleGuide = defaultStyleGuide

/**
 * Unlike the role functions, a missing role here gives Transparent; with the default guide,
 * ON_SURFACE is one example.
 */
fun LucraStyleGuide.getColor(type: ColorType): Color = colors[type] ?: Color.Transparent

/**
 * The default guide sets only PRIMARY, SECONDARY and BACKGROUND, so ON_SURFACE and ON_BACKGROUND
 * always get their fallback.
 */
private fun styleGuideColor(type: ColorType, fallback: Color) = provideStyleGuide().colors[type] ?: fallback

fun onSurfaceColor(colorIfLight: Color = White): Color = styleGuideColor(ColorType.ON_SURFACE, colorIfLight)

fun onBackgroundColor(colorIfLight: Color = White): Color = styleGuideColor(ColorType.ON_BACKGROUND, colorIfLight)

@JvmName("onBackgroundColorOrThis")
fun Color.onBackgroundColor(): Color = onBackgroundColor(this)

fun primaryColor(colorIfLight: Color): Color = styleGuideColor(ColorType.PRIMARY, colorIfLight)

/**
 * The default guide has a BACKGROUND entry, so Black is used only if that entry is removed.
 */
fun backgroundColor(): Color = styleGuideColor(ColorType.BACKGROUND, Color.Black)
