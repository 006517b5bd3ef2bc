/*
 * Song record that Gson fills from server JSON through the annotated names and that StorageHelper
 * saves as JSON. The unannotated path field is still written and read by Gson under the key
 * "path", so a downloaded song's local file location survives storage.
 */
package app.music.items;

import com.google.gson.annotations.SerializedName;

public class Song {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("artist")
    private String artist;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    @SerializedName("image")
    private String image;

    private String path;

    public Song() {
    }

    /**
     * Builds a local entry; type, url and image stay null.
     */
    public Song(String id, String title, String artist, String path) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
