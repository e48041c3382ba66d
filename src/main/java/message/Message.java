package message;

/**
 * One row of the notifications list. The server sends is_read; the row shows unread ones
 * highlighted.
 */
public final class Message {
    public final String title;
    public final String body;
    public final String timestamp;
    public final String id;
    public final boolean unread;

    /**
     * read is the server's is_read. The row stores its negation, so is_read true gives unread
     * false.
     */
    public Message(String title, String body, String timestamp, String id, boolean read) {
        this.title = title;
        this.body = body;
        this.timestamp = timestamp;
        this.id = id;
        this.unread = !read;
    }
}
