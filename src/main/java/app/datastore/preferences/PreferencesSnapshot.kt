/*
 * Gives a suspending transform its own copy of a state's preference map to work on and returns
 * that copy, discarding whatever the transform returns.
 */
package app.datastore.preferences

import java.util.Collections

class PreferencesSnapshot(
    private val transform: suspend (PreferencesState) -> Any?
) {
    suspend fun snapshot(state: PreferencesState): PreferencesState {
        val copy = PreferencesState(
            LinkedHashMap(Collections.unmodifiableMap(state.preferencesMap)),
            false
        )
        transform(copy)
        return copy
    }
}
