package com.vellazo

/**
 * A screen the app can navigate to. [requiredParentRoute] names the route that must already be on
 * the back stack below it, if any.
 */
interface LucraNavigationDestination {
    val route: String
    val destination: String
    val requiredParentRoute: String?
        get() = null
}
