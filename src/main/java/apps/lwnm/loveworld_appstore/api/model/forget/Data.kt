/*
 * Holds a token paired with an email address, both required.
 */
package apps.lwnm.loveworld_appstore.api.model.forget

data class Data(
    val token: String,
    val email: String
)
