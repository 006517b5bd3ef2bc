package app.music.items;

/**
 * Posted sticky by the player whenever playback starts, pauses or stops.
 */
public class EqualizerEvent {
}
