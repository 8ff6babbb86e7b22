/*
 * Bridges Android lifecycle events into Compose: while the caller stays composed, an observer is
 * registered on the current LifecycleOwner and removed when the caller leaves the composition.
 */
package com.vellazo.core.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Hands every event of the composition's lifecycle owner to [onEvent] while this is composed.
 */
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // rememberUpdatedState lets the registered observer always call the newest onEvent without
    // removing and re-adding itself each time the lambda changes.
    val currentOnEvent by rememberUpdatedState(onEvent)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if it changes, the old observer is removed in onDispose and a fresh one
    // is added to the new owner's lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { owner, event -> currentOnEvent(owner, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
