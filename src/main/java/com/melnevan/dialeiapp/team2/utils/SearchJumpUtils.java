/*
 * Opens the shop search screen from any Context by starting ShopSearchActivity with an explicit
 * intent; the class has no instances.
 */
package com.melnevan.dialeiapp.team2.utils;

import android.content.Context;
import android.content.Intent;

import com.melnevan.dialeiapp.view.shop.ShopSearchActivity;

public final class SearchJumpUtils {
    private SearchJumpUtils() {
    }

    public static void jumpToSearch(Context context) {
        context.startActivity(new Intent(context, ShopSearchActivity.class));
    }
}
