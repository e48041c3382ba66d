/*
 * Pairs a nullable list of keyword entries with a status flag, so callers must handle a null list
 * as well as an empty one.
 */
package apps.lwnm.loveworld_appstore.api.model.popularsearch

data class PopularSearchResponse(
    val data: List<Data>?,
    val status: Boolean
)
