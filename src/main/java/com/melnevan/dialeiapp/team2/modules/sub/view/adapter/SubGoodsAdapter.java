/*
 * Pager adapter that builds one SubGoodsContentFragment per category and hands each fragment its
 * SubCategoryEntity; setData replaces the list and refreshes the pager.
 */
package com.melnevan.dialeiapp.team2.modules.sub.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melnevan.dialeiapp.team2.modules.sub.model.SubCategoryEntity;
import com.melnevan.dialeiapp.team2.modules.sub.view.fragment.SubGoodsContentFragment;

import java.util.List;

public class SubGoodsAdapter extends FragmentPagerAdapter {

    private List<SubCategoryEntity> mData;

    public SubGoodsAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<SubCategoryEntity> data) {
        this.mData = data;
        // Makes the pager read getCount again after the list is replaced.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        SubGoodsContentFragment fragment = new SubGoodsContentFragment();
        // Relies on setData having run first; getCount returns 0 while mData is null, so the pager
        // requests no items until then.
        fragment.setData(mData.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
}
