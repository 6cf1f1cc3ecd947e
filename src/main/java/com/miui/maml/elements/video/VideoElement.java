package com.miui.maml.elements.video;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.miui.maml.ScreenElementRoot;
import com.miui.maml.elements.ScreenElement;

import org.w3c.dom.Element;

import java.io.IOException;

/**
 * A video of a markup root, {@code <Video name="v" src="path" loop="true"/>}, played by a
 * MediaPlayer that is prepared when a path is first set.
 */
public class VideoElement extends ScreenElement {
    public static final String TAG_NAME = "Video";
    private boolean mLooping;
    private String mPath;
    private MediaPlayer mPlayer;

    public VideoElement(Element node, ScreenElementRoot root) {
        super(node, root);
        mLooping = "true".equalsIgnoreCase(node.getAttribute("loop"));
        mPath = node.getAttribute("src");
    }

    /** The player for the current path, created and prepared on first need; null without a path. */
    public MediaPlayer getMediaPlayer() {
        if (mPlayer == null && !TextUtils.isEmpty(mPath)) {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(mPath);
                player.setLooping(mLooping);
                player.prepare();
                mPlayer = player;
            } catch (IOException | RuntimeException e) {
                Log.e("VideoElement", "cannot play " + mPath + ": " + e);
                player.release();
            }
        }
        return mPlayer;
    }

    public void play() {
        MediaPlayer player = getMediaPlayer();
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void seekTo(int msec) {
        MediaPlayer player = getMediaPlayer();
        if (player != null) {
            player.seekTo(msec);
        }
    }

    public void setVolume(float volume) {
        MediaPlayer player = getMediaPlayer();
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    /**
     * Sets looping and the path; a new non-empty path drops the current player so that the next
     * use opens the new one. The scale mode (how the frame fits the element) is for the video's
     * surface, which this element does not draw.
     */
    public void config(boolean looping, int scaleMode, String path) {
        mLooping = looping;
        if (!TextUtils.isEmpty(path) && !path.equals(mPath)) {
            releasePlayer();
            mPath = path;
        }
        if (mPlayer != null) {
            mPlayer.setLooping(looping);
        }
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        releasePlayer();
    }
}
