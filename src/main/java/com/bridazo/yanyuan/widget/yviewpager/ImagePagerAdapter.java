/*
 * Builds one PhotoFragment per NewsDetailEntity when the pager asks for a page, using the list
 * from the constructor or setDataList, and uses that list's size as the page count.
 */
package com.bridazo.yanyuan.widget.yviewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.bridazo.yanyuan.mvp.entity.NewsDetailEntity;
import com.bridazo.yanyuan.mvp.fragment.PhotoFragment;

import java.util.List;

public class ImagePagerAdapter extends YFragmentPagerAdapter {
    private List<NewsDetailEntity> newsList;
    public ImagePagerAdapter(FragmentManager fragmentManager, List<NewsDetailEntity> newsList) {
        super(fragmentManager);
        this.newsList = newsList;
    }
    public ImagePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setDataList(List<NewsDetailEntity> newsList) {
        this.newsList = newsList;
    }

    @Override
    public Fragment getItem(int position) {
        // Position indexes straight into newsList, so a list must be set before the pager asks for
        // pages; with the one-argument constructor that means calling setDataList first.
        NewsDetailEntity entity = newsList.get(position);
        Log.i("===image",entity.isAbleLook()+"");
        return PhotoFragment.newInstance(entity);
    }

    @Override
    public int getCount() {
        return newsList.size();
    }
}
