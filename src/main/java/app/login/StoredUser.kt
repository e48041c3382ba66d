package app.login

import apps.lwnm.loveworld_appstore.db.entity.User

/**
 * Builds the stored [User] from the fields of a sign-in reply, under the names the sign-in code
 * uses for them (the store's unique id, full name and picture URL).
 */
fun User(
    websiteId: String,
    name: String,
    email: String,
    accessToken: String?,
    country: String?,
    profileUrl: String?,
): User = User(uid = websiteId, fullName = name, email = email, accessToken = accessToken, country = country, profile_picture = profileUrl)
