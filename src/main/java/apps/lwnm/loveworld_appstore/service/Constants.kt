package apps.lwnm.loveworld_appstore.service

/** Keys shared by the services and their starters. */
object Constants {
    /**
     * The starter and the service must use this exact key string. A mismatch leaves the service
     * without a URL.
     */
    object Extras {
        /** The store's own update APK URL, put by the dashboard's update dialog. */
        const val EXTRA_APK_DOWNLOAD_URL = "Url"
    }
}
