/*
 * Reads the stored user in the view model's scope, splits the trimmed full name on single spaces
 * and posts the name parts, email, country and picture as a UserInfo to aboutData.
 */
package app.account

import app.model.UserInfo
import apps.lwnm.loveworld_appstore.dashboard.ui.account.AboutViewModel
import kotlinx.coroutines.launch

fun loadAboutProfile(viewModel: AboutViewModel) {
    viewModel.run {
        scope.launch {
            val userDb = components.databaseHolder.getUser()
            val names = userDb.fullName.trim().split(' ')
            val firstName = names[0]
            // Example: "Ann Mary Lee" gives first name Ann and last name Mary Lee, while a single
            // word leaves the last name empty.
            var lastName = if (names.count() > 1) names[1] else ""
            // every part after the second one is appended to the last name
            if (names.count() > 2) for (i in 2 until names.count()) lastName += " ${names[i]}"
            aboutData.postValue(
                UserInfo(firstName, lastName,
                    userDb.email, userDb.country.toString(), userDb.profile_picture.toString()
                )
            )
        }
    }
}
