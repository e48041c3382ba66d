/*
 * Applies a suspending transform to a preferences state, then sets the returned state's frozen
 * flag to true.
 */
package app.datastore.preferences

class PreferencesEditor(
    private val transform: suspend (PreferencesState) -> PreferencesState
) {
    suspend fun edit(state: PreferencesState): PreferencesState =
        transform(state).also { it.frozen.set(true) }
}
