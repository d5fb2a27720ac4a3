package com.melnevan.dialeiapp.team2.utils;

import android.content.Context;
import android.content.Intent;

public final class SearchJumpUtils {
    private static final String SEARCH = "com.melnevan.dialeiapp.view.shop.ShopSearchActivity";

    private SearchJumpUtils() {
    }

    public static void jumpToSearch(Context context) {
        context.startActivity(new Intent().setClassName(context, SEARCH));
    }
}
