package com.telvoria.utils;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;

public class DeviceInfo {
    /* song-type codes by audio format: w (WAV) needs no decoder, the others need one on the device */
    private static final String CODES = "mafov";
    /**
     * Same order as CODES: MIMES index i maps to character i, e.g. audio/flac gives f.
     */
    private static final List<String> MIMES = Arrays.asList("audio/mpeg", "audio/mp4a-latm", "audio/flac",
            "audio/opus", "audio/vorbis");
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Empty string when the platform gives no id.
        return id == null ? "" : id;
    }

    /* the codes of the song types this device can play, one character each */
    public String getTypes() {
        StringBuilder types = new StringBuilder("w");
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            // Encoders are skipped; only decoders decide what can be played.
            for (String mime : info.isEncoder() ? new String[0] : info.getSupportedTypes()) {
                int i = MIMES.indexOf(mime);
                // Each code is added at most once, in the order decoders are found after w, e.g.
                // "wmaf".
                if (i >= 0 && types.indexOf(CODES.substring(i, i + 1)) < 0) {
                    types.append(CODES.charAt(i));
                }
            }
        }
        return types.toString();
    }
}
