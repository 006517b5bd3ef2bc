package app.music.items;

/**
 * Posted when the playing list grows while its songs are playing.
 */
public class QueueUpdateEvent {
    public final String category;
    public final String message;
    public final Song song;

    /**
     * Final references; the Song itself stays changeable through setPath.
     */
    public QueueUpdateEvent(String category, String message, Song song) {
        this.category = category;
        this.message = message;
        this.song = song;
    }
}
