package catalog

import app.model.AppDetails2
import apps.lwnm.loveworld_appstore.db.AppStatus

/** Builds an updates row from the names the updates code passes (a Java constructor takes no named arguments). */
fun AppDetails(
    name: String,
    appId: String,
    userId: String,
    description: String,
    categoryName: String,
    categoryId: Int,
    packageName: String,
    versionName: String,
    url: String,
    logo: String?,
    rating: String,
    promoImages: String?,
    size: String?,
    versionCode: Int,
    status: AppStatus?,
    statusLabel: String?,
    dateUploaded: String?,
    reasonForUpdate: String?
): AppDetails2 = AppDetails2(
    name, appId, userId, description, categoryName, categoryId, packageName, versionName, url, logo,
    rating, promoImages, size, versionCode, status, statusLabel, dateUploaded, reasonForUpdate
)
