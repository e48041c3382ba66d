package apps.lwnm.loveworld_appstore.dashboard.ui.updates

import apps.lwnm.loveworld_appstore.api.model.appupdate.Data

// The update check reads the server's update records through Java-style getters.
internal fun Data.getName() = name
/**
 * Internal, so these getters are visible only inside this module.
 */
internal fun Data.getAppId() = appId
internal fun Data.getUserId() = userId
internal fun Data.getDescription() = description
/**
 * Underscored names keep their underscores after the get prefix, as in getCategory_name.
 */
internal fun Data.getCategory_name() = category_name
internal fun Data.getCategory_id() = category_id
internal fun Data.getPackage_name() = package_name
internal fun Data.getApp_version() = app_version
internal fun Data.getApp() = app
internal fun Data.getLogo() = logo
internal fun Data.getRating() = rating
internal fun Data.getPromo_images() = promo_images
internal fun Data.getSize() = size
internal fun Data.getVersionCode() = versionCode
internal fun Data.getDate_updated() = date_updated
internal fun Data.getReason_for_update() = reason_for_update

/** An app row of the updates list (built by catalog.AppDetails): the same record the other lists show. */
typealias AppDetails = app.model.AppDetails2
