/*
 * Plays the audio file or URL passed in the path extra, with one button that toggles between pause
 * and play. Preparation runs asynchronously, playback starts when it ends, and the player is
 * released when the activity is destroyed.
 */
package com.raltenia.core.demo;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

/**
 * 音乐播放, extra "path": 文件路径或网址
 */
public class MusicPlayActivity extends Activity {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * prepared is set once preparation finishes, so the button never calls start on a player that
     * is not ready.
     */
    private boolean prepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Button button = new Button(this);
        button.setText("暂停");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    button.setText("播放");
                } else if (prepared) {
                    mediaPlayer.start();
                    button.setText("暂停");
                }
            }
        });
        setContentView(button);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
            }
        });
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra("path"));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // If the source cannot be set, the button shows this failure text, and later taps do
            // nothing because prepared stays false.
            button.setText("无法播放");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
