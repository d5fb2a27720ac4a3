package com.melnevan.dialeiapp.team2.modules;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.melnevan.dialeiapp.R;
import com.raltenia.core.http.HttpBaseService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import mallserver.MallServer;
import mallserver.User;
import testsupport.Backend;

import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: logging in, the shown NormalDialog's message, opening the screen an activity started. */
public class Screens {

    public static User login(String phone) {
        HttpBaseService.setToken(Backend.login(phone));
        return MallServer.get().userByPhone(phone);
    }

    public static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.isShowing() ? ((TextView) d.findViewById(R.id.dlg_tv_msg)).getText().toString() : null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }
}
