/*
 * Wraps a non-null list of review entries, each a DataX.
 */
package apps.lwnm.loveworld_appstore.appdetail.model

data class Reviews(
    val data: List<DataX>
)
