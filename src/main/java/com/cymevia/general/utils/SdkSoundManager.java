/*
 * Plays short sounds through one lazily built, process-wide SoundPool of up to three streams.
 * Sounds are keyed by raw resource id, as a string, or by file path, and each key maps to a
 * SoundPool sample id. Loading is asynchronous, so a play request for an unloaded sound loads it
 * and parks the Context in sPendingPlays. The load-complete callback removes that entry and plays
 * the sound only if loading succeeded. releaseManager frees the pool and both maps, and the next
 * call builds a fresh pool.
 */
package com.cymevia.general.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SdkSoundManager {
    private static String TAG = "SdkSoundManager";
    /**
     * Raw resource ids are stored as their decimal string, so 2131 becomes "2131". They share this
     * map with file paths.
     */
    private static HashMap<String, Integer> sLoadedSounds = new HashMap();
    /**
     * Maps a sample id to the Context that asked to hear it once loading finishes. Preloads never
     * add entries here, so they load silently.
     */
    private static HashMap<Integer, Context> sPendingPlays = new HashMap();
    private static SoundPool sSoundPool;

    private static void initSoundPool() {
        SoundPool.Builder builder;
        if (sSoundPool == null) {
            builder = new SoundPool.Builder();
            builder.setMaxStreams(3);
            AudioAttributes.Builder attr = new AudioAttributes.Builder();
            attr.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
            attr.setLegacyStreamType(AudioManager.STREAM_ALARM);
            attr.setUsage(AudioAttributes.USAGE_MEDIA);
            builder.setAudioAttributes(attr.build());
            sSoundPool = builder.build();
            sSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Removing the entry means a later load-complete for the same sample does not
                    // replay it.
                    Context pendingContext = sPendingPlays.remove(Integer.valueOf(sampleId));
                    if (pendingContext != null && status == 0) {
                        playLoadedSound(pendingContext, sampleId);
                    }
                }
            });
        }
    }

    private static void playLoadedSound(Context context, int soundId) {
        initSoundPool();
        if (context != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService("audio");
            // Volume follows the music stream's level; for example, level 6 of a maximum 15 plays
            // at 0.4 on both channels. Priority is 1, with no loop and normal rate.
            float streamVolume = ((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / ((float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            sSoundPool.play(soundId, streamVolume, streamVolume, 1, 0, 1.0f);
        }
    }

    public static void preloadSound(Context context, int rawSoundResourceId) {
        initSoundPool();
        // Each sound is loaded once. Later calls for an id already in the map do nothing, even
        // while that load is still in progress.
        if (context != null && sLoadedSounds != null && sLoadedSounds.get("" + rawSoundResourceId) == null) {
            sLoadedSounds.put("" + rawSoundResourceId, Integer.valueOf(sSoundPool.load(context, rawSoundResourceId, 1)));
        }
    }

    public static void preloadSound(String path) {
        KPLogger.d(TAG, "*** preloadSound");
        initSoundPool();
        if (path != null && sLoadedSounds != null) {
            if (sLoadedSounds.get(path) == null) {
                int soundID = sSoundPool.load(path, 1);
                sLoadedSounds.put(path, Integer.valueOf(soundID));
                KPLogger.d(TAG, "preloadSound: path = " + path + ", soundID = " + String.valueOf(soundID));
            }
        }
    }

    public static void playSound(Context context, int rawSoundResourceId) {
        initSoundPool();
        if (context != null && sLoadedSounds != null) {
            // The first request only queues playback for when the load completes; later requests
            // play the cached sample at once.
            if (sLoadedSounds.get("" + rawSoundResourceId) == null) {
                int soundId = sSoundPool.load(context, rawSoundResourceId, 1);
                sLoadedSounds.put("" + rawSoundResourceId, Integer.valueOf(soundId));
                sPendingPlays.put(Integer.valueOf(soundId), context);
                return;
            }
        }
        // Reached when the sound is already cached or the context is null; with a null context,
        // playLoadedSound does nothing.
        if (sLoadedSounds != null && sLoadedSounds.get("" + rawSoundResourceId) != null) {
            playLoadedSound(context, sLoadedSounds.get("" + rawSoundResourceId).intValue());
        }
    }

    public static void playSound(Context context, String path) {
        KPLogger.d(TAG, "*** playSound");
        initSoundPool();
        // The path form needs a non-null context and path; otherwise it does nothing at all.
        if (!(context == null || path == null || sSoundPool == null || sLoadedSounds == null)) {
            if (sLoadedSounds.get(path) == null) {
                int soundID = sSoundPool.load(path, 1);
                sLoadedSounds.put(path, Integer.valueOf(soundID));
                sPendingPlays.put(Integer.valueOf(soundID), context);
                KPLogger.d(TAG, "playSound: path = " + path + ", soundID = " + String.valueOf(soundID));
                return;
            } else if (sLoadedSounds != null) {
                playLoadedSound(context, sLoadedSounds.get(path).intValue());
                KPLogger.d(TAG, "playSound: path = " + path + ", soundID = " + String.valueOf(sLoadedSounds.get(path)));
            }
        }
    }

    public static void releaseManager() {
        if (sSoundPool != null) {
            sSoundPool.release();
        }
        // Cleared so that initSoundPool builds a new pool. The cached sample ids belonged to the
        // released pool, so that map is cleared too.
        sSoundPool = null;
        sPendingPlays.clear();
        if (sLoadedSounds != null) {
            sLoadedSounds.clear();
        }
    }
}
