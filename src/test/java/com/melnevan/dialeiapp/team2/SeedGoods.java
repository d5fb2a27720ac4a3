/*
 * A JUnit rule that appends goods to the goods array of MallServer's seed data. After each test it
 * removes the goods this rule added, so they do not carry into other tests. Each item gets the
 * same price of 9.90. add returns the JSON object that sits in the seed array, so fields a caller
 * puts on it are seen by the server.
 */
package com.melnevan.dialeiapp.team2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.rules.ExternalResource;

import mallserver.MallServer;

/** Goods put into the stand-in's data for one test and taken out after it. */
public class SeedGoods extends ExternalResource {
    private final JSONArray added = new JSONArray();

    public JSONObject add(int id, String name) {
        JSONObject g = new JSONObject().fluentPut("commodityId", id).fluentPut("commodityName", name).fluentPut("price", "9.90");
        added.add(g);
        MallServer.get().seed.getJSONArray("goods").add(g);
        return g;
    }

    @Override
    protected void after() {
        // Runs after every test using the rule, even a failing one.
        MallServer.get().seed.getJSONArray("goods").removeAll(added);
    }
}
