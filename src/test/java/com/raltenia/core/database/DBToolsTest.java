package com.raltenia.core.database;

import com.raltenia.core.database.utils.JdbcUtil;
import com.raltenia.core.database.utils.JoinTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DBToolsTest {

    public static class Order {
        private long id;
        private String code;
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
        DBTools.save(a);
        DBTools.save(Arrays.asList(order("B2"), order("C3")));
        DBTools.save(Arrays.asList(item(a.getId(), "苹果"), item(a.getId(), "香蕉"), item(a.getId() + 1, "橙子")));

        assertEquals(3, DBTools.find(Order.class, null).size());
        Order b = DBTools.find(Order.class, "code='B2'").get(0);
        b.setCode("B9");
        DBTools.update(b, "id=" + b.getId());
        assertEquals(b.getId(), DBTools.find(Order.class, "code='B9'").get(0).getId());
        DBTools.delete(Order.class, "code='C3'");
        assertEquals(0, DBTools.find(Order.class, "code='C3'").size());

        List<Order> orders = DBTools.findOne2More(Order.class, "code='A1'");
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).getItems().size());
        List<Order> joined = DBTools.findOne2More(Order.class, null, "name='橙子'");
        assertNull(joined.get(0).getItems());
        assertEquals("橙子", joined.get(1).getItems().get(0).getName());

        List<Item> items = new JdbcUtil().read("select * from " + "com_raltenia_core_database_DBToolsTest$Item"
                + " where orderId=" + a.getId() + " order by name", Item.class);
        assertEquals("苹果", items.get(0).getName());
        assertEquals(a.getId(), items.get(1).getOrderId());
    }
}
