/*
 * Covers the category tab and the mine tab of the main screen. The category tests read root
 * classes in the left menu and child classes on the right, follow a child into its goods list and
 * a keyword search, and check that a menu row left before its children load cannot overwrite the
 * row now shown. The mine tests gate on login, retry after it, and check that each entry opens its
 * screen with the extras it needs.
 */
package com.melnevan.dialeiapp.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;
import com.melnevan.dialeiapp.team2.modules.feedback.FeedbackActivity;
import com.melnevan.dialeiapp.team2.modules.invite.InviteActivity;
import com.melnevan.dialeiapp.team2.modules.msg.MyMessageActivity;
import com.melnevan.dialeiapp.team2.modules.profile.ProfileActivity;
import com.melnevan.dialeiapp.team2.modules.score.ScoreActivity;
import com.melnevan.dialeiapp.team2.modules.settings.SettingsActivity;
import com.melnevan.dialeiapp.team2.modules.wallet.WalletActivity;
import com.melnevan.dialeiapp.view.login.LoginActivity;
import com.melnevan.dialeiapp.view.shop.AddressListActivity;
import com.melnevan.dialeiapp.view.shop.OrderListActivity;
import com.melnevan.dialeiapp.view.shop.OrderShListActivity;
import com.melnevan.dialeiapp.view.shop.ShopListActivity;
import com.melnevan.dialeiapp.view.shop.ShopSearchActivity;

import org.junit.Test;

import java.util.List;

import mallserver.MallServer;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CategoryMineTest extends ScreenTestBase {

    @Test
    public void categoryTabListsRootsChildrenAndTheirGoods() {
        MainActivity main = openMain();
        click(main, R.id.main_bottom_btn2);
        ListView menu = main.findViewById(R.id.fc_category_menu), detail = main.findViewById(R.id.fc_category_detail);
        // There are three roots, and the first root's children give one detail row.
        Backend.waitFor(() -> rows(menu).getCount() == 3 && rows(detail).getCount() == 1);
        // Row 1 is the second root; performItemClick takes the row view, the position and the id,
        // both 1 here.
        menu.performItemClick(row(menu, 1), 1, 1);
        // The first child row of the second root is named 茶叶.
        Backend.waitFor(() -> text(row(detail, 0), R.id.item_category_name).equals("茶叶"));
        // Child 1 of the row's line_root opens class 22, 酒类, passed as classId and key.
        click(((ViewGroup) row(detail, 0).findViewById(R.id.line_root)).getChildAt(1));
        Intent goods = started(ShopListActivity.class);
        assertEquals(22, goods.getIntExtra("classId", 0));
        assertEquals("酒类", goods.getStringExtra("key"));
        ShopListActivity wines = open(ShopListActivity.class, goods);
        Backend.waitFor(() -> rows(wines, R.id.normal_listview).getCount() == 2);
        click(wines, R.id.main1_search_btn);
        TextView key = follow(ShopSearchActivity.class).findViewById(R.id.shop_search_key);
        key.setText("红酒");
        // IME_ACTION_SEARCH on the key field starts the search without a button tap.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShopListActivity found = follow(ShopListActivity.class);
        Backend.waitFor(() -> rows(found, R.id.normal_listview).getCount() == 1);

        // Back on the main screen, the category tab's search box also opens the search screen.
        click(main, R.id.fc_search_box);
        started(ShopSearchActivity.class);
    }

    @Test
    public void aMenuLeftBeforeItsChildrenArriveKeepsThemToItself() {
        // Stripping childrenEntities makes each menu tap fetch its children separately, so answers
        // can arrive late.
        Backend.answering("/commodityClass/findByParentId", own -> r -> {
            List<?> classes = (List<?>) own.answer(r);
            classes.forEach(c -> ((JSONObject) c).remove("childrenEntities"));
            return classes;
        }, () -> {
            MainActivity main = openMain();
            click(main, R.id.main_bottom_btn2);
            ListView menu = main.findViewById(R.id.fc_category_menu), detail = main.findViewById(R.id.fc_category_detail);
            Backend.waitFor(() -> rows(detail).getCount() == 1);
            menu.performItemClick(row(menu, 1), 1, 1);
            // Tapping row 0 right after row 1 leaves row 1's request in flight.
            menu.performItemClick(row(menu, 0), 0, 0);
            CategoryEntity drinks = (CategoryEntity) rows(menu).getItem(1);
            // The wait ends once row 1's entity has its children, or when the detail shows 茶叶,
            // which would mean the late answer took over the shown list.
            Backend.waitFor(() -> drinks.childrenEntities != null || "茶叶".equals(text(row(detail, 0), R.id.item_category_name)));
            // Row 0's children must still be the ones shown.
            assertEquals("休闲零食", text(row(detail, 0), R.id.item_category_name));
        });
    }

    @Test
    public void mineTabGateLoginThenItsRetryShowsTheUser() {
        String phone = "13900001102";
        MainActivity main = openMain();
        // While logged out, the mine tab opens LoginActivity instead.
        click(main, R.id.main_bottom_btn4);
        started(LoginActivity.class);
        // The login happens outside the tab, so tapping it again shows the retry rather than the
        // user, and the retry then loads the user.
        login(phone);
        click(main, R.id.main_bottom_btn4);
        View screen = main.getWindow().getDecorView();
        Backend.waitFor(() -> shown(screen, "加载失败，点击重试") != null);
        click(shown(screen, "加载失败，点击重试"));
        Backend.waitFor(() -> phone.equals(text(main, R.id.fm_tv_name)));
        assertNull(shown(screen, "加载失败，点击重试"));
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachEntry() {
        String phone = "13900001101";
        login(phone);
        MainActivity main = openMain();
        click(main, R.id.main_bottom_btn4);
        Backend.waitFor(() -> phone.equals(text(main, R.id.fm_tv_name)));
        // A new user shows 普通用户 and a score of 100.00.
        assertEquals("普通用户", text(main, R.id.fm_tv_location));
        assertEquals("100.00", text(main, R.id.fm_tv_score_left));
        click(main, R.id.fm_item_service);
        // The service entry starts an intent whose data is the tel: URI of the service number.
        assertEquals("tel:400-800-8888", started().getDataString());

        // entries and screens pair up by index, 13 each, so a new entry needs its screen at the
        // same place.
        int[] entries = {R.id.fm_iv_setting, R.id.fm_iv_avator, R.id.fm_ll_total_money_left, R.id.fm_ll_score_left,
                R.id.fm_my_order, R.id.fm_goods_wait_pay, R.id.fm_goods_send_goods, R.id.fm_goods_finish_goods,
                R.id.fm_goods_after_service, R.id.fm_item_message, R.id.fm_item_address, R.id.fm_item_friends,
                R.id.fm_item_feedback};
        Class[] screens = {SettingsActivity.class, ProfileActivity.class, WalletActivity.class, ScoreActivity.class,
                OrderListActivity.class, OrderListActivity.class, OrderListActivity.class, OrderListActivity.class,
                OrderShListActivity.class, MyMessageActivity.class, AddressListActivity.class, InviteActivity.class,
                FeedbackActivity.class};
        Intent screen = null;
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            screen = started(screens[i]);
            // Indexes 4 to 7 are order-list entries, and each passes index i − 4, from 0 for all
            // orders up to 3 for finished goods.
            if (i >= 4 && i < 8) assertEquals(i - 4, screen.getIntExtra("index", -1));
        }
        // Only the last intent, for the feedback screen, is checked for p_uid, which must be the
        // user's server id.
        assertEquals(MallServer.get().userByPhone(phone).id(), screen.getStringExtra("p_uid"));
    }
}
