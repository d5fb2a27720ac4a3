/*
 * Tests DBTools against a KJDB store on a Robolectric application, covering saving, finding,
 * updating and deleting rows, and the @JoinTable joins that fill a list, a set and a
 * back-reference from related tables. It also checks that a given DaoConfig selects the KJDB
 * instance DBTools and BaseDB use, and that JdbcUtil commits and closes the connection its
 * DataSource hands out. The entity classes are plain beans whose fields become columns; the tests
 * read generated ids back from saved objects, so save must run before those ids are used.
 */
package com.raltenia.core.database;

import com.raltenia.core.database.utils.JdbcUtil;
import com.raltenia.core.database.utils.JoinTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.kjframe.KJDB;
import org.kymjs.kjframe.database.DaoConfig;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DBToolsTest {

    /**
     * Order is the one side of a one-to-many join: findOne2More fills items with the Item rows
     * whose orderId equals this order's id.
     */
    public static class Order {
        private long id;
        private String code;
        /**
         * value names this class's column and field the joined class's column, so A1 with id N
         * receives every Item saved with orderId N.
         */
        @JoinTable(value = "id", field = "orderId")
        private List<Item> items;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public List<Item> getItems() { return items; }
        public void setItems(List<Item> items) { this.items = items; }
    }

    public static class Item {
        private long id;
        private long orderId;
        private String name;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public long getOrderId() { return orderId; }
        public void setOrderId(long orderId) { this.orderId = orderId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    /**
     * Shop and Clerk join both ways, so loading a shop loads its clerks and each clerk loads its
     * shop again; the join must stop that cycle somehow, since the second test only returns if it
     * does.
     */
    public static class Shop {
        private long id;
        @JoinTable(value = "id", field = "shopId")
        private Set<Clerk> clerks;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public Set<Clerk> getClerks() { return clerks; }
        public void setClerks(Set<Clerk> clerks) { this.clerks = clerks; }
    }

    public static class Clerk {
        private long id;
        private long shopId;
        /**
         * The reverse direction: Clerk.shopId is matched against Shop.id, giving each clerk its
         * single Shop.
         */
        @JoinTable(value = "shopId", field = "id")
        private Shop shop;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public long getShopId() { return shopId; }
        public void setShopId(long shopId) { this.shopId = shopId; }
        public Shop getShop() { return shop; }
        public void setShop(Shop shop) { this.shop = shop; }
    }

    private static Order order(String code) {
        Order order = new Order();
        order.setCode(code);
        return order;
    }

    private static Item item(long orderId, String name) {
        Item item = new Item();
        item.setOrderId(orderId);
        item.setName(name);
        return item;
    }

    @Test
    public void savesFindsUpdatesDeletesAndJoins() {
        Order a = order("A1");
        // save writes the generated id back into a, which the item rows below depend on.
        DBTools.save(a);
        DBTools.save(Arrays.asList(order("B2"), order("C3")));
        // The third item gets a's id plus one, the id the next saved order B2 receives under
        // ascending ids, so it belongs to B2 rather than A1.
        DBTools.save(Arrays.asList(item(a.getId(), "苹果"), item(a.getId(), "香蕉"), item(a.getId() + 1, "橙子")));

        // A null condition finds every row: A1, B2 and C3.
        assertEquals(3, DBTools.find(Order.class, null).size());
        Order b = DBTools.find(Order.class, "code='B2'").get(0);
        b.setCode("B9");
        // The second argument is a where clause, so only the row with b's id is changed.
        DBTools.update(b, "id=" + b.getId());
        assertEquals(b.getId(), DBTools.find(Order.class, "code='B9'").get(0).getId());
        DBTools.delete(Order.class, "code='C3'");
        assertEquals(0, DBTools.find(Order.class, "code='C3'").size());

        // With only A1 selected, its two items (苹果, 香蕉) are joined in and 橙子 is not.
        List<Order> orders = DBTools.findOne2More(Order.class, "code='A1'");
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).getItems().size());
        // The third argument filters the joined rows; A1 then has no match and its items stay null
        // rather than empty, while the order after it gets the single 橙子 row.
        List<Order> joined = DBTools.findOne2More(Order.class, null, "name='橙子'");
        assertNull(joined.get(0).getItems());
        assertEquals("橙子", joined.get(1).getItems().get(0).getName());

        // The table name is the class's full binary name with dots replaced by underscores,
        // keeping the $ of the nested class; the rows come back mapped onto Item by JdbcUtil.read.
        List<Item> items = new JdbcUtil().read("select * from " + "com_raltenia_core_database_DBToolsTest$Item"
                + " where orderId=" + a.getId() + " order by name", Item.class);
        assertEquals("苹果", items.get(0).getName());
        assertEquals(a.getId(), items.get(1).getOrderId());
    }

    @Test
    public void joinsFillSetsAndEntitiesThatReferToEachOther() {
        Shop shop = new Shop();
        // The id is set by hand here so the clerk can refer to it before any find runs.
        shop.setId(7);
        DBTools.save(shop);
        Clerk clerk = new Clerk();
        clerk.setShopId(shop.getId());
        DBTools.save(clerk);
        List<Shop> shops = DBTools.findOne2More(Shop.class);
        // Walks shop to clerk and back to shop; the id must survive the round trip through both
        // joins.
        assertEquals(shop.getId(), shops.get(0).getClerks().iterator().next().getShop().getId());
    }

    @Test
    public void givenConfigOpensItsDatabase() {
        DaoConfig config = new DaoConfig();
        config.setContext(RuntimeEnvironment.getApplication());
        config.setDbName("own.db");
        try {
            DBTools.setKJDB(config);
            // KJDB.create returns the same instance for the same config, so assertSame proves
            // DBTools now uses the configured database.
            assertSame(KJDB.create(config), DBTools.getKjdb());
        } finally {
            // Resetting to null keeps the custom database from leaking into the other tests, which
            // expect the default one.
            DBTools.setKJDB(null);
        }
        assertSame(KJDB.create(config), new BaseDB(RuntimeEnvironment.getApplication(), config).getKjdb());
    }

    @Test
    public void transactionOpensOnItsDataSource() {
        final List<String> calls = new ArrayList<>();
        // The Connection proxy records each method name; boolean methods answer false so unboxing
        // the result does not fail, and the rest answer null.
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Connection.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == boolean.class ? false : null;
                });
        JdbcUtil jdbc = new JdbcUtil();
        // Every DataSource method, getConnection included, returns the recorded connection.
        jdbc.setDataSource((DataSource) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{DataSource.class},
                (proxy, method, args) -> conn));
        jdbc.open();
        jdbc.close();
        // open then close must have both committed and closed the connection.
        assertTrue(calls.containsAll(Arrays.asList("commit", "close")));
    }
}
