// Stand-in for JieCaoVideoPlayer's JCMediaManager: the one android.media.MediaPlayer, reporting to its listener.
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

public class JCMediaManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener {
    private static JCMediaManager instance;
    public MediaPlayer mediaPlayer;
    public JCMediaPlayerListener listener;
    SurfaceHolder holder;

    public static JCMediaManager instance() {
        if (instance == null) {
            instance = new JCMediaManager();
        }
        return instance;
    }

    void prepare(String url) {
        releaseMediaPlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setDisplay(holder);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_IO, 0);
        }
    }

    void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        listener.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        listener.onCompletion();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        listener.onBufferingUpdate(percent);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        listener.onInfo(what, extra);
        return true;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        listener.onError(what, extra);
        return true;
    }
}
