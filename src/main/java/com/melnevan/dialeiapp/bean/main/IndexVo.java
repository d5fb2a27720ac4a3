/*
 * Holds the home screen's content as one object: lists of banners, commodities, image items and
 * videos, plus a map of navs. DBApi.getIndex rebuilds it from a cached JSON string with
 * JsonTools.toBean, so its field names act as the JSON keys. Any list left unset stays null, so
 * callers should check before iterating.
 */
package com.melnevan.dialeiapp.bean.main;

import com.melnevan.dialeiapp.bean.Banner;

import java.util.List;
import java.util.Map;

public class IndexVo {

	private List<Banner> banners;

	private List<IndexCommodityVo> commoditys;

	private List<ImgVo> recommends;

	private List<ImgVo> merchants;

	private List<VideoVo> videos;

	private List<ImgVo> lifes;

	private List<ImgVo> newCommoditys;

	/**
	 * Values are untyped Objects, so readers must cast each entry to the type the response
	 * actually holds.
	 */
	private Map<String, Object> navs;

	public List<Banner> getBanners() {
		return banners;
	}

	public void setBanners(List<Banner> banners) {
		this.banners = banners;
	}

	public List<IndexCommodityVo> getCommoditys() {
		return commoditys;
	}

	public void setCommoditys(List<IndexCommodityVo> commoditys) {
		this.commoditys = commoditys;
	}

	public List<ImgVo> getRecommends() {
		return recommends;
	}

	public void setRecommends(List<ImgVo> recommends) {
		this.recommends = recommends;
	}

	public List<ImgVo> getMerchants() {
		return merchants;
	}

	public void setMerchants(List<ImgVo> merchants) {
		this.merchants = merchants;
	}

	public List<VideoVo> getVideos() {
		return videos;
	}

	public void setVideos(List<VideoVo> videos) {
		this.videos = videos;
	}

	public List<ImgVo> getLifes() {
		return lifes;
	}

	public void setLifes(List<ImgVo> lifes) {
		this.lifes = lifes;
	}

	public List<ImgVo> getNewCommoditys() {
		return newCommoditys;
	}

	public void setNewCommoditys(List<ImgVo> newCommoditys) {
		this.newCommoditys = newCommoditys;
	}

	public Map<String, Object> getNavs() {
		return navs;
	}

	public void setNavs(Map<String, Object> navs) {
		this.navs = navs;
	}

}
