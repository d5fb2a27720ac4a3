/*
 * Checks with Robolectric that AdLoader.request reports a served ad's title through rendered, and
 * a missing slot or an HTTP error through failed, against the AdServer started for the test. All
 * three requests share one listener that appends to seen. Each step therefore waits for the list
 * to grow by one before checking the newest entry.
 */
package cn.veltelio.advertisement;

import cn.veltelio.advertisement.domain.AdRenderListener;
import cn.veltelio.advertisement.request.AdLoader;
import cn.veltelio.common.domain.response.MarketingThird;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mallserver.AdServer;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    @Test
    public void rendersTheAnswerAndReportsAFailedRequest() throws Exception {
        final List<String> seen = new ArrayList<>();
        AdRenderListener listener = new AdRenderListener() {
            @Override
            public void rendered(JSONObject ad) {
                seen.add(ad.optString("title"));
            }

            @Override
            public void failed(String message) {
                seen.add("failed: " + message);
            }
        };
        MarketingThird third = new MarketingThird();
        // Points the MarketingThird at the started server through its au field.
        third.au = AdServer.start();
        new AdLoader(third, "show").request("home_banner", listener);
        Backend.waitFor(() -> seen.size() == 1);
        assertEquals("新品上市", seen.get(0));

        new AdLoader(third, "show").request("nowhere", listener);
        Backend.waitFor(() -> seen.size() == 2);
        assertEquals("failed: no ad for nowhere", seen.get(1));

        // Rewriting the /ad path makes the same slot request hit a path the server answers with
        // 404, which the next assertion expects.
        third.au = third.au.replace("/ad", "/none");
        new AdLoader(third, "show").request("home_banner", listener);
        Backend.waitFor(() -> seen.size() == 3);
        assertEquals("failed: HTTP 404", seen.get(2));
    }
}
