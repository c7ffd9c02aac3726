package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Stand-in for GSYVideoPlayer (not served by a registry here; video playback is not rebuilt): a
 * black frame with a play button that keeps the player state (playing or paused) the app's
 * lifecycle calls drive; no video is decoded.
 */
public class GSYVideoPlayer extends FrameLayout {
    private final TextView mStateTv;
    private boolean mPlaying;

    public GSYVideoPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mStateTv = new TextView(context);
        mStateTv.setTextColor(Color.WHITE);
        mStateTv.setGravity(Gravity.CENTER);
        addView(mStateTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlaying) {
                    onVideoPause();
                } else {
                    startPlayLogic();
                }
            }
        });
        show();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        show();
        return true;
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setPlayer(this);
        mPlaying = true;
        show();
    }

    public void onVideoPause() {
        mPlaying = false;
        show();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    private void show() {
        mStateTv.setText(mPlaying ? "❚❚ 播放中" : "▶ 播放视频");
    }

    public static void releaseAllVideos() {
        GSYVideoManager.instance().setPlayer(null);
    }
}
