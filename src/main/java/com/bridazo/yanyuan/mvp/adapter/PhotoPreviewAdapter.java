/*
 * Pages through a list of image URL strings, giving each ViewPager page a PhotoPreviewFragment
 * built from the URL at its position. The list is held by reference, so the page count follows the
 * list's current size.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bridazo.yanyuan.mvp.fragment.PhotoPreviewFragment;

import java.util.ArrayList;

/**
 * @Title: PhotoPreviewAdapter
 * @Package com.bridazo.yanyuan.mvp.adapter
 * @Description: 用于图片预览的ViewPager的适配器类
 */

public class PhotoPreviewAdapter extends FragmentPagerAdapter {
    private final ArrayList<String> urlList;

    public PhotoPreviewAdapter(FragmentManager fm, ArrayList<String> data) {
        super(fm);
        this.urlList = data;
    }

    /**
     * 请求对应位置的Fragment对象
     */
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment stored for the position, so
        // later changes to the list do not reach pages that were already created.
        return PhotoPreviewFragment.newInstance(urlList.get(position));
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

}
