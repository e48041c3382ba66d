/*
 * Wraps a single keyword string, and PopularSearchResponse holds a list of these entries.
 */
package apps.lwnm.loveworld_appstore.api.model.popularsearch

data class Data(
    val keyword: String
)
