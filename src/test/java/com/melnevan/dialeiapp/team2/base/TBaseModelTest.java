/*
 * Checks TBaseModel.getEntity against the Backend. With a valid token, the unwrapped answer is the
 * user's invite code. Without a token, for an unknown path, and for an unreachable address, the
 * failure callback gets the matching message. get blocks until either callback has stored a value
 * and returns whichever arrived.
 */
package com.melnevan.dialeiapp.team2.base;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.team2.config.ApiPath;
import com.raltenia.core.http.HttpBaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mallserver.MallServer;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TBaseModelTest {
    /**
     * Slot 0 holds the success data and slot 1 the failure. An array lets the anonymous callback
     * write into it.
     */
    private final Object[] answer = new Object[2];

    private Object get(String url) {
        // Both slots are cleared first, so the wait cannot end on the previous request's value.
        answer[0] = answer[1] = null;
        new TBaseModel().getEntity(url, String.class, new EntityCallback<String>() {
            @Override
            public void onSuccess(String data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(Object error) {
                answer[1] = error;
            }
        });
        Backend.waitFor(() -> answer[0] != null || answer[1] != null);
        return answer[0] != null ? answer[0] : answer[1];
    }

    @Test
    public void envelopeTokenAndFailures() {
        String url = Backend.start();
        HttpBaseService.setToken(Backend.login("13900139005"));
        assertEquals(MallServer.get().userByPhone("13900139005").info.getString("inviteCode"), get(ApiPath.INVITE_CODE));

        // Clearing the token makes the same request come back with the not-logged-in message.
        HttpBaseService.setToken(null);
        assertEquals("请先登录", get(ApiPath.INVITE_CODE));
        assertEquals("接口不存在", get(url + "/no/such/path"));
        // Nothing is expected to listen on port 1 of the loopback address, so the connection fails
        // and the network-failure message is returned.
        assertEquals("网络连接失败，请稍后重试", get("http://127.0.0.1:1/mallapp"));
    }
}
