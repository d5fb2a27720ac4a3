/*
 * Drives FeedbackActivity through its send button. With empty text it shows a prompt dialog. With
 * text it posts the proposal to MallServer, clears the field and shows the success dialog. The
 * user id comes from the p_uid intent extra, and an activity started without that extra still
 * sends its text.
 */
package com.melnevan.dialeiapp.team2.modules.feedback;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.view.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import mallserver.MallServer;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;

public class FeedbackActivityTest extends ScreenTestBase {

    @Test
    public void sendsTheTextWithTheUserIdOrWithout() {
        String uid = login("13900000607").id();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("p_uid", uid);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class, i).setup().get();
        EditText text = a.findViewById(R.id.editText);

        a.findViewById(R.id.af_text).performClick();
        // Sending with nothing typed must stop at the dialog, before any request.
        assertEquals("请输入反馈内容", dialogMessage());

        text.setText("希望增加夜间配送");
        // The counter shows the typed length: the text has 8 characters.
        assertEquals("8", ((TextView) a.findViewById(R.id.text_number)).getText().toString());
        a.findViewById(R.id.af_text).performClick();
        Backend.waitFor(() -> "反馈成功，感谢您的意见".equals(dialogMessage()));
        assertEquals("", text.getText().toString());
        // The newest feedback is the last entry in MallServer's feedbacks list.
        JSONObject sent = MallServer.get().feedbacks.get(MallServer.get().feedbacks.size() - 1);
        assertEquals("希望增加夜间配送", sent.getString("proposal"));
        assertEquals(uid, sent.getString("userId"));

        FeedbackActivity noUid = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) noUid.findViewById(R.id.editText)).setText("包装可以再简单些");
        noUid.findViewById(R.id.af_text).performClick();
        // Only the proposal is checked for this send, since no p_uid was passed.
        Backend.waitFor(() -> "包装可以再简单些".equals(MallServer.get().feedbacks
                .get(MallServer.get().feedbacks.size() - 1).getString("proposal")));
    }
}
