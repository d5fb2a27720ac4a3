/*
 * List adapter for the in-shopping screen that reuses OutShopAdapter unchanged, adding only a
 * context-taking constructor.
 */
package com.melnevan.dialeiapp.team2.modules.inshopping.adapter;

import android.content.Context;

import com.melnevan.dialeiapp.team2.modules.outshopping.adapter.OutShopAdapter;

/**
 * @className：InShoppingAdapter
 */
public class InShoppingAdapter extends OutShopAdapter {

    public InShoppingAdapter(Context context) {
        super(context);
    }
}
