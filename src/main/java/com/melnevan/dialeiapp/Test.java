/*
 * Builds fixed in-memory data for the main screen and shop list, with no network access.
 * getIndexVo returns an IndexVo holding two banners, both with the same image address.
 * getCommoditys returns two commodities, both named "abc". Each call creates new objects, so
 * callers may change the results without affecting later calls.
 */
package com.melnevan.dialeiapp;

import com.melnevan.dialeiapp.bean.Banner;
import com.melnevan.dialeiapp.bean.main.IndexVo;
import com.melnevan.dialeiapp.bean.shop.Commodity;

import java.util.ArrayList;
import java.util.List;

public class Test {

    public static IndexVo getIndexVo() {
        IndexVo indexVo = new IndexVo();
        indexVo.setBanners(getBanners());
        return indexVo;
    }

    private static List<Banner> getBanners() {
        List<Banner> banners = new ArrayList<>();
        Banner banner = new Banner();
        banner.setImage("http://cdn.example/banner.png");
        banners.add(banner);
        // The variable is reassigned to a new Banner, so the list holds two separate objects and
        // not one object added twice.
        banner = new Banner();
        banner.setImage("http://cdn.example/banner.png");
        banners.add(banner);
        return banners;
    }

    public static List<Commodity> getCommoditys() {
        List<Commodity> commoditys = new ArrayList<>();
        Commodity commodity = new Commodity();
        commodity.setCommodityName("abc");
        commoditys.add(commodity);
        commodity = new Commodity();
        commodity.setCommodityName("abc");
        commoditys.add(commodity);
        return commoditys;
    }
}
