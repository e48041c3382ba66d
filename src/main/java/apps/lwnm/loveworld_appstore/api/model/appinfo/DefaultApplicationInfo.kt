/*
 * Pairs an app's display name and package name with its link.
 */
package apps.lwnm.loveworld_appstore.api.model.appinfo

data class DefaultApplicationInfo(val apkName: String, val apkPkgName: String, val apkDropBoxLink: String)
