package com.android.wm.shell.miuifreeform;

import android.content.Context;
import android.media.AudioManager;

/** The click played when a window snaps into place. */
public class MiuiFreeformSoundPool {
    private static MiuiFreeformSoundPool sInstance;
    private final AudioManager mAudioManager;

    private MiuiFreeformSoundPool(Context context) {
        mAudioManager = context.getSystemService(AudioManager.class);
    }

    public static synchronized MiuiFreeformSoundPool getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MiuiFreeformSoundPool(context.getApplicationContext());
        }
        return sInstance;
    }

    /** Plays the snap; a silent snap, or a muted device, plays nothing. */
    public void playSnap(boolean silent, boolean loud) {
        if (silent || mAudioManager == null || mAudioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        mAudioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, loud ? 1.0f : 0.5f);
    }
}
