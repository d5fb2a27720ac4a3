package com.melnevan.dialeiapp.team2.modules;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.view.MainActivity;
import com.melnevan.dialeiapp.view.StartActivity;
import com.raltenia.core.http.HttpBaseService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import mallserver.MallServer;
import mallserver.User;
import testsupport.Backend;

import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: logging in, the mine tab, the shown NormalDialog's message, the next screen. */
public class Screens {

    /** Logs in at the stand-in and keeps what LoginActivity keeps. */
    public static User login(String phone) throws Exception {
        HttpBaseService.setToken(Backend.login(phone));
        User user = MallServer.get().userByPhone(phone);
        DBApi.saveMemberId(user.id());
        DBApi.saveInviteCode(user.info.getString("inviteCode"));
        return user;
    }

    /** Starts the app from its launcher and opens the mine tab of the main screen. */
    public static MainActivity openMine() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(StartActivity.class, launch).setup();
        Intent[] main = {null};
        Backend.waitFor(() -> (main[0] = shadowOf(app).getNextStartedActivity()) != null);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
        a.findViewById(R.id.main_bottom_btn4).performClick();
        return a;
    }

    public static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.isShowing() ? ((TextView) d.findViewById(R.id.dlg_tv_msg)).getText().toString() : null;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }
}
