// Stand-in for JieCaoVideoPlayer's JCVideoPlayer view (the API the project calls): a surface, a title, a progress
// bar and a start button over JCMediaManager's android.media.MediaPlayer. Views are built in code.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class JCVideoPlayer extends FrameLayout implements JCMediaPlayerListener, View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public static boolean IF_RELEASE_WHEN_ON_PAUSE;

    public ImageView startButton;
    public TextView titleTextView;
    public ProgressBar progressBar;
    protected FrameLayout surfaceContainer;
    public int currentState = CURRENT_STATE_NORMAL;
    public String url;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (JCMediaManager.instance().listener == JCVideoPlayer.this && currentState == CURRENT_STATE_PLAYING) {
                int duration = getDuration();
                if (duration > 0) {
                    progressBar.setProgress(JCMediaManager.instance().mediaPlayer.getCurrentPosition() * 100 / duration);
                }
                postDelayed(this, 300);
            }
        }
    };

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceContainer = new FrameLayout(context);
        addView(surfaceContainer, new LayoutParams(-1, -1));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(-1, -2, Gravity.TOP));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar, new LayoutParams(-1, -2, Gravity.BOTTOM));
        startButton = new ImageView(context);
        startButton.setOnClickListener(this);
        addView(startButton, new LayoutParams(-2, -2, Gravity.CENTER));
    }

    public boolean setUp(String url, Object... objects) {
        this.url = url;
        if (objects.length > 0) {
            titleTextView.setText(objects[0].toString());
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setStateAndUi(int state) {
        currentState = state;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        startButton.setVisibility(state == CURRENT_STATE_PREPARING || state == CURRENT_STATE_PLAYING_BUFFERING_START ? INVISIBLE : VISIBLE);
        if (state == CURRENT_STATE_PLAYING) {
            post(progressTask);
        }
    }

    public void addSurfaceView() {
        surfaceContainer.removeAllViews();
        SurfaceView surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                JCMediaManager.instance().holder = holder;
                if (JCMediaManager.instance().mediaPlayer != null) {
                    JCMediaManager.instance().mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                JCMediaManager.instance().holder = null;
            }
        });
        surfaceContainer.addView(surfaceView, new LayoutParams(-1, -1, Gravity.CENTER));
    }

    @Override
    public void onClick(View v) {
        MediaPlayer mediaPlayer = JCMediaManager.instance().mediaPlayer;
        if (currentState == CURRENT_STATE_PLAYING) {
            mediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else if (currentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            addSurfaceView();
            JCMediaManager.instance().listener = this;
            JCMediaManager.instance().prepare(url);
            setStateAndUi(CURRENT_STATE_PREPARING);
        }
    }

    protected int getDuration() {
        return JCMediaManager.instance().mediaPlayer.getDuration();
    }

    @Override
    public void onPrepared() {
        JCMediaManager.instance().mediaPlayer.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        progressBar.setSecondaryProgress(percent);
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != VISIBLE && IF_RELEASE_WHEN_ON_PAUSE && JCMediaManager.instance().listener == this) {
            releaseAllVideos();
        }
    }

    public static void releaseAllVideos() {
        JCMediaManager.instance().releaseMediaPlayer();
        JCMediaManager.instance().listener = null;
    }
}
