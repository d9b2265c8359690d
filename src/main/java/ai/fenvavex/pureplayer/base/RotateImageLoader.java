/*
 * Shows an ImageView and replays an animation on it every 3 seconds while the player is playing.
 * update() schedules the first run after 100 ms, but only during playback. Each run stops
 * rescheduling once it finds playback paused, so update() is needed again after a resume.
 */
package ai.fenvavex.pureplayer.base;

import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.service.MusicPlayerRemote;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class RotateImageLoader {

    private final ImageView mPlayingNoLyric;
    private boolean isStarted = false;

    public RotateImageLoader(ImageView mPlayingNoLyric) {
        this.mPlayingNoLyric = mPlayingNoLyric;
    }

    public void load(){
        mPlayingNoLyric.setVisibility(View.VISIBLE);
    }

    public void update(){
        if (MusicPlayerRemote.isPlaying()) mPlayingNoLyric.postDelayed(noLyricAnimation, 100);
    }

    public void hide(){
        if (mPlayingNoLyric.getVisibility() == View.VISIBLE) {
            mPlayingNoLyric.setVisibility(View.INVISIBLE);
        }
    }

    public void stop(){
        mPlayingNoLyric.removeCallbacks(noLyricAnimation);
        // Cleared here and set again by the next animated run.
        isStarted = false;
    }

    public Runnable noLyricAnimation = new Runnable() {
        @Override
        public void run() {
            if (MusicPlayerRemote.isPlaying()) {
                // The animation is reloaded from the resource on each run and given a linear
                // interpolator.
                Animation operatingAnim
                        = AnimationUtils.loadAnimation(mPlayingNoLyric.getContext(), R.anim.playing_no_lyric_anim);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                mPlayingNoLyric.startAnimation(operatingAnim);
                // Reschedules only inside the playing branch, so a paused check ends the chain.
                mPlayingNoLyric.postDelayed(noLyricAnimation, 3000);
                isStarted = true;
            }
        }
    };

    public boolean isStarted() {
        return isStarted;
    }
}
