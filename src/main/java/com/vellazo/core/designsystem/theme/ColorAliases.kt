package com.vellazo.core.designsystem.theme

// Lower-case names the feature also uses for the same colours; a file of their own keeps their
// JVM getters apart from Color.kt's.

val white = White
val light_Blue = Light_Blue
val medium_Purple = Medium_Purple
val nemesis_Red = Nemesis_Red
