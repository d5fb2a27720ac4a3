// Stand-in for JieCaoVideoPlayer's media listener: what JCMediaManager's MediaPlayer reports to the playing view.
package fm.jiecao.jcvideoplayer_lib;

public interface JCMediaPlayerListener {
    void onPrepared();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onInfo(int what, int extra);

    void onError(int what, int extra);
}
