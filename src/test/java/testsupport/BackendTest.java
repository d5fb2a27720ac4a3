package testsupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The stand-in's account rules: register, then log in again; who is not logged in gets code 401. */
public class BackendTest {

    @Test
    public void loginAndNotLoggedIn() {
        String url = Backend.start(), token = Backend.login("13911112222");
        assertNotEquals(token, Backend.login("13911112222"));
        assertEquals("401", Backend.call(url + "/appUser/getInviteUrl?melnevan_token=null", null).getString("code"));
        assertEquals("DL" + mallserver.MallServer.get().userByPhone("13911112222").id(),
                Backend.call(url + "/appUser/getInviteUrl?melnevan_token=" + token, null).getString("content"));
    }
}
