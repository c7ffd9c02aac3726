package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer (not served by a registry here; video playback is not rebuilt): the
 * current player, paused and resumed with the screen.
 */
public class GSYVideoManager {
    private static final GSYVideoManager sInstance = new GSYVideoManager();
    private GSYVideoPlayer mPlayer;
    private boolean mPausedPlaying;

    public static GSYVideoManager instance() {
        return sInstance;
    }

    public void setPlayer(GSYVideoPlayer player) {
        if (mPlayer != null && mPlayer != player) {
            mPlayer.onVideoPause();
        }
        mPlayer = player;
        mPausedPlaying = false;
    }

    public static void onPause() {
        GSYVideoPlayer player = sInstance.mPlayer;
        if (player != null && player.isPlaying()) {
            player.onVideoPause();
            sInstance.mPausedPlaying = true;
        }
    }

    public static void onResume() {
        if (sInstance.mPlayer != null && sInstance.mPausedPlaying) {
            sInstance.mPausedPlaying = false;
            sInstance.mPlayer.startPlayLogic();
        }
    }
}
