// Stand-in for JieCaoVideoPlayer's JCVideoPlayerStandard: JCVideoPlayer with a thumbnail shown until the video
// plays and a loading spinner while it prepares or buffers.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public ImageView thumbImageView;
    public ProgressBar loadingProgressBar;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, 1, new LayoutParams(-1, -1));
        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(GONE);
        addView(loadingProgressBar, new LayoutParams(-2, -2, Gravity.CENTER));
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        thumbImageView.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE || state == CURRENT_STATE_PLAYING_BUFFERING_START ? GONE : VISIBLE);
        loadingProgressBar.setVisibility(state == CURRENT_STATE_PREPARING || state == CURRENT_STATE_PLAYING_BUFFERING_START ? VISIBLE : GONE);
    }
}
