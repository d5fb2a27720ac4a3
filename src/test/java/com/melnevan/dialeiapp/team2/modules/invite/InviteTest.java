/*
 * Drives inviting friends from InviteActivity. An empty phone field gives an error dialog. A typed
 * number is sent and recorded in the user's invited list. The more button opens
 * InviteBatchActivity, which lists contacts from the Contacts provider registered for the contacts
 * authority. Selecting both rows and confirming sends both numbers, finishes the batch screen and
 * shows a success toast. The asserted entries show the numbers reach the server as plain digits,
 * without the country code and spaces the provider returns.
 */
package com.melnevan.dialeiapp.team2.modules.invite;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.invitebatch.InviteBatchActivity;
import com.melnevan.dialeiapp.view.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import mallserver.User;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteTest extends ScreenTestBase {

    /** The phone book: two contacts, each with one phone number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Requests for raw_contacts get the two contacts' ids and names; every other URI is
            // answered as that contact's phone data.
            if (uri.getPath().equals("/raw_contacts")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name"});
                c.addRow(new Object[]{1, "王五"});
                c.addRow(new Object[]{2, "赵六"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"data1", "mimetype"});
            // The second path segment is the contact id. Contact 1 gets a number with a country
            // code and spaces, and any other id gets a spaced number without one, so number
            // cleanup is exercised both ways.
            c.addRow(new Object[]{uri.getPathSegments().get(1).equals("1") ? "+86 139 0000 0611" : "139 0000 0612",
                    "vnd.android.cursor.item/phone_v2"});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as loaded. The write methods below do nothing, since the
            // screens only query.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void invitesByPhoneAndFromContacts() {
        User user = login("13900000605");
        InviteActivity a = Robolectric.buildActivity(InviteActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.editText);
        a.findViewById(R.id.ai_text).performClick();
        // Sending before any number is typed must show the invalid-number dialog.
        assertEquals("请输入正确的手机号", dialogMessage());

        phone.setText("13900000610");
        a.findViewById(R.id.ai_text).performClick();
        Backend.waitFor(() -> "邀请成功".equals(dialogMessage()));
        assertEquals("", phone.getText().toString());
        // The Backend's User record keeps every number the user invited.
        assertTrue(user.invited.contains("13900000610"));

        // Registered before the batch screen opens, so its contact queries reach this provider.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        a.findViewById(R.id.view_txt_more).performClick();
        InviteBatchActivity batch = follow(InviteBatchActivity.class);
        ListView list = batch.findViewById(R.id.aib_list);
        // The contacts load asynchronously, so the test waits for both rows.
        Backend.waitFor(() -> list.getCount() == 2);
        // Clicking rows 0 and 1 selects both contacts before confirming.
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(1);
        batch.findViewById(R.id.view_txt_more).performClick();
        // The screen finishes only after the send succeeds, so waiting for that ends after the
        // answer.
        Backend.waitFor(batch::isFinishing);
        assertEquals("推荐成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(user.invited.contains("13900000611") && user.invited.contains("13900000612"));
    }
}
