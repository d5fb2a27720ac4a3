// Stand-in for JieCaoVideoPlayer's JCFullScreenActivity: plays one url full screen in a player of the given class.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

public class JCFullScreenActivity extends Activity {
    private static String url;
    private static Class<? extends JCVideoPlayerStandard> playerClass;
    private static Object[] objects;

    public static void startActivity(Context context, String url, Class<? extends JCVideoPlayerStandard> playerClass, Object... objects) {
        JCFullScreenActivity.url = url;
        JCFullScreenActivity.playerClass = playerClass;
        JCFullScreenActivity.objects = objects;
        context.startActivity(new Intent(context, JCFullScreenActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        JCVideoPlayerStandard player;
        try {
            player = playerClass.getConstructor(Context.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        setContentView(player);
        player.setUp(url, objects);
        player.startButton.performClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }
}
