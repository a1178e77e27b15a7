/*
 * Switches between a fixed list of fragments in one container: the constructor adds all of them in
 * one transaction and then shows the first. Each showFragment call commits a hide-all transaction
 * followed by one that shows the chosen index, so one fragment is visible at a time.
 */
package com.ellanix.happypay.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentController {
    private List<Fragment> mFragmentList;
    private FragmentManager fm;
    private int containerId;

    public FragmentController(FragmentActivity activity, int containerId, List<Fragment> fragmentList) {
        this.containerId = containerId;
        fm = activity.getSupportFragmentManager();
        mFragmentList = fragmentList;
        initFragment();
        // The list must not be empty, because index 0 is shown right away.
        showFragment(0);
    }

    public void initFragment() {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : mFragmentList) {
            ft.add(containerId, fragment);
        }
        ft.commit();
    }

    public void showFragment(int position) {
        hideFragments();
        FragmentTransaction ft = fm.beginTransaction();
        // position must lie within the list, or get throws IndexOutOfBoundsException.
        ft.show(mFragmentList.get(position));
        ft.commit();
    }

    public void hideFragments() {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : mFragmentList) {
            if (null != fragment) {
                ft.hide(fragment);
            }
        }
        ft.commit();
    }


    public Fragment getFragment(int position) {
        return mFragmentList.get(position);
    }
}
