package com.bridazo.yanyuan.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bridazo.yanyuan.mvp.entity.NewsDetailEntity;
import com.bridazo.yanyuan.mvp.fragment.PhotoFragment;

import java.util.ArrayList;

/**
 * @Title: PhotoPagerAdapter
 * @Package com.bridazo.yanyuan.mvp.adapter
 */

public class PhotoPagerAdapter extends FragmentPagerAdapter {
    /**
     * This list is replaced as a whole by setDataList and is never copied here.
     */
    private ArrayList<NewsDetailEntity> newsList;

    public PhotoPagerAdapter(FragmentManager fm, ArrayList<NewsDetailEntity> data) {
        super(fm);
        this.newsList = data;
    }


    /**
     * Swaps the list and asks the pager to refresh; each page then shows the new list's entry at
     * its place.
     */
    public void setDataList(ArrayList<NewsDetailEntity> data) {
        this.newsList = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment for the entry at this position; the position must be below
        // getCount.
        return PhotoFragment.newInstance(newsList.get(position));
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    /**
     * Every page is taken down on a refresh and put back through getItemId, so that a page shows
     * the entry now at its place.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * A page's fragment is kept for its entry, not for its place: a new entry gets a new fragment.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(newsList.get(position));
    }

}
