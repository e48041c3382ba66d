package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the app's one notification channel, "LoveWorldAppStore" (API 26 and later only).
 */
public final class ChannelFactory {
    /**
     * The one string serves as the channel's id, its visible name and its description.
     */
    public static final String CHANNEL_ID = "LoveWorldAppStore";

    private ChannelFactory() {
    }

    public static void prepare() {
    }

    public static NotificationChannel defaultChannel() {
        // Importance only takes effect when a channel with this id is first created. After that
        // the user's setting for the id is kept.
        return new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** The root installer's own low-importance channel, "auto_install_channel". */
    public static NotificationChannel autoInstallChannel() {
        return new NotificationChannel("auto_install_channel", "Auto install", NotificationManager.IMPORTANCE_LOW);
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription(CHANNEL_ID);
    }
}
