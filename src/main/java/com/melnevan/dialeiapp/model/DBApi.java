/*
 * Stores app data locally as strings through Tools shared preferences, encoding lists and maps as
 * JSON with JsonTools. Cart, search history and invite code keys are prefixed with the saved
 * member id, or "-1" when none is stored, so a guest and each member keep separate data. The cart
 * is two lists, chosen by the isIntergral flag. Each getter returns a freshly parsed copy, so
 * changes must be written back with the matching save method.
 */
package com.melnevan.dialeiapp.model;

import android.os.Environment;

import com.melnevan.dialeiapp.bean.main.IndexVo;
import com.melnevan.dialeiapp.bean.shop.Commodity;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.Tools;
import com.lzy.okhttpserver.download.DownloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DBApi {

	static {
		// Runs once, on first use of DBApi, so ActivityUtil must already have a context at that
		// point; downloads go under core/music on external storage.
		DownloadManager manager = DownloadManager.getInstance(ActivityUtil
				.getActivityContext());
		manager.setTargetFolder(Environment.getExternalStorageDirectory()
				+ "/core/music/");
	}

	public static void saveMemberId(String memberId) {
		Tools.setSharedPreferencesData("member", memberId);
	}

	public static String getMember() {
		return Tools.getSharedPreferencesData("member");
	}

	/**
	 * Merges by commodityId: a match has its num raised by exactly 1, whatever num the passed
	 * commodity carries; otherwise the commodity is appended unchanged. A null commodity is
	 * ignored. For example, a stored id 5 with num 2 becomes num 3.
	 */
	public static void addCommodity(Commodity commodity, boolean isIntergral) {
		if (commodity != null) {
			List<Commodity> list = getCommodity(isIntergral);
			for (Commodity commodity2 : list) {
				if (commodity2.getCommodityId() == commodity.getCommodityId()) {
					commodity2.setNum(commodity2.getNum() + 1);
					saveCommodity(list, isIntergral);
					return;
				}
			}
			list.add(commodity);
			saveCommodity(list, isIntergral);
		}

	}

	public static void saveCommodity(List<Commodity> list, boolean isIntergral) {
		String id = getMember();
		if (id == null || id.equals("")) {
			id = "-1";
		}
		// A null or empty list stores null rather than an empty JSON array; getCommodity reads
		// either back as an empty list.
		if (list == null || list.size() == 0) {
			if (isIntergral) {
				Tools.setSharedPreferencesData(id + "commodityIntegral", null);
			} else {
				Tools.setSharedPreferencesData(id + "commodity", null);
			}
			return;
		}
		if (isIntergral) {
			Tools.setSharedPreferencesData(id + "commodityIntegral",
					JsonTools.toJson(list));
		} else {
			Tools.setSharedPreferencesData(id + "commodity",
					JsonTools.toJson(list));
		}
	}

	public static List<Commodity> getCommodity(boolean isIntergral) {

		String id = getMember();
		if (id == null || id.equals("")) {
			id = "-1";
		}
		String data = null;
		if (isIntergral) {
			data = Tools.getSharedPreferencesData(id + "commodityIntegral");
		} else {
			data = Tools.getSharedPreferencesData(id + "commodity");
		}
		List<Commodity> list = null;
		// An absent or blank value gives a new empty list, never null.
		if (data != null && !data.equals("")) {
			list = JsonTools.toListBean(data, Commodity.class);
		} else {
			list = new ArrayList<>();
		}
		return list;

	}

	/**
	 * Sums num across both carts; for example, entries of 2 and 1 in the normal cart and 3 in the
	 * other give 6.
	 */
	public static int getCommodityCount() {
		int num = 0;
		List<Commodity> list = getCommodity(false);
		List<Commodity> list2 = getCommodity(true);
		for (Commodity commodity : list) {
			num += commodity.getNum();
		}
		for (Commodity commodity : list2) {
			num += commodity.getNum();
		}
		return num;
	}

	// 历史搜索

	public static void saveHistoryKey(String value) {
		List<String> list;
		if (value == null || value.equals("")) {
			return;
		}
		String id = getMember();
		if (id == null || id.equals("")) {
			id = "-1";
		}
		list = getHistoryKeys();
		// Trims only when more than ten are stored, then prepends, so the list levels off at
		// eleven entries; repeated keys are not merged.
		if (list.size() > 10) {
			list.remove(list.size() - 1);
		}
		list.add(0, value);
		Tools.setSharedPreferencesData(id + "HistoryKey", JsonTools.toJson(list));
	}

	public static List<String> getHistoryKeys() {
		String id = getMember();
		if (id == null || id.equals("")) {
			id = "-1";
		}
		String data = Tools.getSharedPreferencesData(id + "HistoryKey");
		List<String> list;
		if (data != null && !data.equals("")) {
			list = JsonTools.toListBean(data, String.class);
		} else {
			list = new ArrayList<>();
		}
		return list;
	}

	public static void setConfig(Map<String, Object> config) {
		Tools.setSharedPreferencesData("config", JsonTools.toJson(config));
	}

	/**
	 * Returns an empty map when nothing is cached.
	 */
	public static Map<String, Object> getConfig() {
		String data = Tools.getSharedPreferencesData("config");
		if (data != null && !data.equals(""))
			return JsonTools.toMap(data);
		else
			return new HashMap<>();
	}
	
	//***************************indexVO****************************************
	
	public static void setIndex(String index) {
		// Stores the raw response string unparsed; parsing happens in getIndex.
		Tools.setSharedPreferencesData("index", index);
	}

	public static IndexVo getIndex() {
		String data = Tools.getSharedPreferencesData("index");
		// Null when nothing is cached, so callers must check before use.
		if (data != null && !data.equals(""))
			return JsonTools.toBean(data, IndexVo.class);
		else
			return null;
	}

	//************************邀请码********************************************
	
	public static void saveInviteCode(String inviteCode) {
		// Blank codes are skipped so they cannot overwrite a stored code.
		if (inviteCode == null || inviteCode.equals("")) {
			return;
		}
		String id = getMember();
		if (id == null || id.equals("")) {
			id = "-1";
		}
		Tools.setSharedPreferencesData(id + "InviteCode", inviteCode);
	}

	public static String getInviteCode() {
		String id = getMember();
		if (id == null || id.equals("")) {
			id = "-1";
		}
		String data = Tools.getSharedPreferencesData(id + "InviteCode");
		// Maps a missing value to an empty string, so callers never get null.
		if (data == null || data.equals("")) {
			data = "";
		}
		return data;
	}
}
