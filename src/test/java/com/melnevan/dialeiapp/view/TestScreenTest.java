/*
 * Opens TestActivity through a subclass that keeps the text it is given, taps each entry button
 * and checks which screen each one starts. It then starts the search and waits for the kept text.
 */
package com.melnevan.dialeiapp.view;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.category.CategoryActivity;
import com.melnevan.dialeiapp.team2.modules.feedback.FeedbackActivity;
import com.melnevan.dialeiapp.team2.modules.invite.InviteActivity;
import com.melnevan.dialeiapp.team2.modules.mine.MineActivity;
import com.melnevan.dialeiapp.team2.modules.msg.MyMessageActivity;
import com.melnevan.dialeiapp.team2.modules.outshopping.OutShoppingMallActivity;
import com.melnevan.dialeiapp.team2.modules.test.TestActivity;

import org.junit.Test;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;

public class TestScreenTest extends ScreenTestBase {

    @Test
    public void opensEachListedScreenAndItsBaikeSearchFailsHere() {
        // Probe overrides setSearchContent, so the test reads what the screen receives instead of
        // looking for a view.
        Probe test = open(Probe.class);
        int[] buttons = {R.id.at_bt_entrance_outshop, R.id.at_bt_entrance_category, R.id.at_bt_entrance_mine,
                R.id.at_bt_entrance_msg, R.id.at_ia_entrance_invite, R.id.at_ia_entrance_feedback};
        Class[] screens = {OutShoppingMallActivity.class, CategoryActivity.class, MineActivity.class,
                MyMessageActivity.class, InviteActivity.class, FeedbackActivity.class};
        // Buttons and screens pair by index, and started(Class) checks the last intent after each
        // tap.
        for (int i = 0; i < buttons.length; i++) {
            click(test, buttons[i]);
            started(screens[i]);
        }
        // The search is answered asynchronously, so the test waits until content is set, which
        // here is "empty!".
        click(test, R.id.at_bt_entrace_mine);
        Backend.waitFor(() -> test.content != null);
        assertEquals("empty!", test.content);
    }

    /** The screen, keeping what it is given to show. */
    public static class Probe extends TestActivity {
        /**
         * Null until setSearchContent runs; the wait relies on this.
         */
        String content;

        @Override
        public void setSearchContent(String content) {
            this.content = content;
        }
    }
}
