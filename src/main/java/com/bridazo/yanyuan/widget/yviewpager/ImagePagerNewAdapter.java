/*
 * Pages over a caller-supplied list of ready-made fragments instead of creating one per position.
 * Each time a page is instantiated, it first removes every fragment the manager holds under the
 * tags built by makeFragmentName for this container, then adds the requested fragment.
 * setFragments replaces the whole list: it removes the old fragments and runs that removal before
 * telling the pager to refresh.
 */
package com.bridazo.yanyuan.widget.yviewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.bridazo.yanyuan.mvp.entity.NewsDetailEntity;

import java.util.List;

public class ImagePagerNewAdapter extends YFragmentPagerAdapter {
    private List<NewsDetailEntity> newsList;
    private List<Fragment> fragments;
    private FragmentManager fm;
    public ImagePagerNewAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        fm = fragmentManager;
        this.fragments = fragments;
    }
    public ImagePagerNewAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fm = fragmentManager;
    }

    public void setDataList(List<NewsDetailEntity> newsList) {
        this.newsList = newsList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A single transaction clears every tagged fragment for positions 0 to getCount()-1 in
        // this container and adds the requested one, so the pager only ever receives the fragment
        // added in this call; the add itself carries no tag.
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < getCount(); i++) {
            long itemId = getItemId(i);
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = fm.findFragmentByTag(name);
            if (fragment != null) {
                ft.remove(fragment);
            }
        }
        // The same fragment instance from the list is added, attached and returned, so getItem
        // must return a stable object per position.
        ft.add(container.getId(), getItem(position)).attach(getItem(position)).commit();
        return getItem(position);
    }

    private String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void setFragments(List<Fragment> fragments){
        if(this.fragments != null){
            FragmentTransaction ft = fm.beginTransaction();
            for(Fragment f:this.fragments){
                ft.remove(f);
            }
            ft.commit();
            // Runs the removals right away, so the old fragments are gone before
            // notifyDataSetChanged makes the pager instantiate pages from the new list.
            fm.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
