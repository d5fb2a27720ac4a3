/*
 * Drives ProfileActivity for a logged-in user. It waits for the user's data to show. Then, for
 * each text field, it opens the editor screen, types a value, confirms, and checks both the
 * server's user info and the row after a pause and resume. It also checks the empty-input dialog,
 * the sex and birthday pickers, and an avatar upload whose bytes must arrive unchanged in
 * MallServer's files. setUp points QiNiuHelper's upload URL at the Backend before logging in, and
 * one test repoints it at a path that answers with an error page.
 */
package com.melnevan.dialeiapp.team2.modules.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.config.QiNiuHelper;
import com.melnevan.dialeiapp.team2.modules.profile.sub.email.EmailActivity;
import com.melnevan.dialeiapp.team2.modules.profile.sub.idcard.IdcardActivity;
import com.melnevan.dialeiapp.team2.modules.profile.sub.nickname.NicknameActivity;
import com.melnevan.dialeiapp.team2.modules.profile.sub.truename.TruenameActivity;
import com.melnevan.dialeiapp.view.ScreenTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import mallserver.MallServer;
import mallserver.User;
import testsupport.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProfileActivityTest extends ScreenTestBase {

    /**
     * Its last four digits appear in the default nickname the first test waits for.
     */
    private static final String PHONE = "13900000609";
    /**
     * The Backend's record of the logged-in user; saves are checked against its info map.
     */
    private User user;

    @Before
    public void setUp() {
        // The static URL is set before any upload, so avatar bytes go to the Backend's upload
        // endpoint.
        QiNiuHelper.upUrl = Backend.start() + "/qiniu/upload";
        user = login(PHONE);
    }

    @Test
    public void showsTheUserAndSavesEachField() throws Exception {
        ActivityController<ProfileActivity> c = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity a = c.get();
        // The rows fill after the profile answer, so the first check waits for the nickname.
        Backend.waitFor(() -> "用户0609".equals(content(a, R.id.ap_nickname)));
        assertEquals(PHONE, content(a, R.id.ap_phone));
        assertEquals("普通用户", content(a, R.id.ap_level));

        edit(c, R.id.ap_nickname, NicknameActivity.class, R.id.an_edittext, R.id.an_confirm, "小明", "nickName");
        edit(c, R.id.ap_truename, TruenameActivity.class, R.id.at_edittext, R.id.at_confirm, "张小明", "name");
        edit(c, R.id.ap_idcard, IdcardActivity.class, R.id.ai_edittext, R.id.ai_confirm, "33010619900101123X", "idCard");
        edit(c, R.id.ap_mail, EmailActivity.class, R.id.ae_edittext, R.id.ae_confirm, "xm@example.com", "email");

        a.findViewById(R.id.ap_mail).performClick();
        Activity editor = follow(EmailActivity.class);
        ((EditText) editor.findViewById(R.id.ae_edittext)).setText("");
        editor.findViewById(R.id.ae_confirm).performClick();
        // Confirming an empty value must stop at the dialog without saving.
        assertEquals("内容不能为空", dialogMessage());

        a.findViewById(R.id.ap_sex).performClick();
        // Item index 1 in the sex list must save sex 2 and show its label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        a.findViewById(R.id.ap_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is saved as 05 in 1995-05-20.
        date.updateDate(1995, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both sex and birthday to reach the server before reading the rows.
        Backend.waitFor(() -> user.info.getIntValue("sex") == 2 && "1995-05-20".equals(user.info.getString("birthday")));
        assertEquals("女", content(a, R.id.ap_sex));
        assertEquals("1995-05-20", content(a, R.id.ap_birthday));

        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        pickAvator(a, bytes);
        Backend.waitFor(() -> user.info.getString("photo").contains("/files/"));
        String photo = user.info.getString("photo");
        // The stored file's key is the part of the photo URL after /files/, which is seven
        // characters long.
        assertArrayEquals(bytes, MallServer.get().files.get(photo.substring(photo.indexOf("/files/") + 7)));
    }

    @Test
    public void anUploadAnsweredWithAnErrorPageSaysItFailed() throws Exception {
        // Replacing /mallapp with /upload sends the upload to a path whose answer is not an upload
        // result, so the app must show the failure toast.
        QiNiuHelper.upUrl = Backend.start().replace("/mallapp", "/upload");
        pickAvator(Robolectric.buildActivity(ProfileActivity.class).setup().get(), new byte[]{1, 2});
        Backend.waitFor(() -> "头像上传失败!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks a file of these bytes as the new avatar. */
    private static void pickAvator(Activity a, byte[] bytes) throws Exception {
        a.findViewById(R.id.ap_avator_row).performClick();
        // The avatar row starts a GET_CONTENT picker for a result; the test answers it with a
        // temporary file's URI.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = File.createTempFile("avator", ".png");
        Files.write(image.toPath(), bytes);
        // Delivering RESULT_OK with the file URI starts the upload of those bytes.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void infoDialogWithoutAMessageShowsNoText() {
        TruenameActivity a = open(TruenameActivity.class);
        // Passing a null message must give an info dialog with empty text, not a failure.
        a.setResult(1, (String) null);
        assertEquals("", dialogMessage());
    }

    private void edit(ActivityController<ProfileActivity> c, int row, Class<? extends Activity> screen, int edit, int confirm,
            String value, String key) {
        c.get().findViewById(row).performClick();
        Activity editor = follow(screen);
        ((EditText) editor.findViewById(edit)).setText(value);
        editor.findViewById(confirm).performClick();
        // Waits for both the server value and the success dialog, since either can come first.
        Backend.waitFor(() -> value.equals(user.info.getString(key)) && "修改成功".equals(dialogMessage()));
        // The row is read after a pause and resume, so it must still show the saved value once the
        // screen comes back.
        c.pause().resume();
        Backend.waitFor(() -> value.equals(content(c.get(), row)));
    }

    private static String content(Activity a, int row) {
        // Each profile row holds its value in a vbtwa_tv_content child view.
        return ((TextView) a.findViewById(row).findViewById(R.id.vbtwa_tv_content)).getText().toString();
    }
}
