/*
 * Mutable static fields shared by every caller with no synchronization; each field holds the
 * default shown here until some code assigns it.
 */
package com.telvoria.utils;

import java.util.ArrayList;

import app.music.items.Song;

/**
 * App-wide state shared by the screens, the ad manager and the player.
 */
public class AdConfig {
    public static boolean isAppOpen = false;
    public static String deviceId = "";

    public static boolean isVersionCheck = false;
    public static String latestVersionCode = "";
    public static String versionUpdateInfo = "";

    public static int clickCounter = 0;
    public static int interstitialInterval = 3;
    public static String publisherId = "";

    public static boolean isTimerEnabled = true;

    public static boolean isOnline = true;
    public static String playlistCategory = "none";
    /**
     * playPosition indexes this list; BaseActivity reads an entry only when the position is below
     * the list's size.
     */
    public static ArrayList<Song> playlist = new ArrayList<>();
    public static boolean isNewPlaylist = false;
    public static int playPosition = 0;

    public static User user = new User();

    public static class User {
        /**
         * Starts as an empty string rather than null.
         */
        private String id = "";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
