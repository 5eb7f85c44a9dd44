/*
 * Gives a pager its fragments: position 0 is a new Morning, position 1 is a new Evening, and any
 * other position gives null. The page count is the totalTabs the caller passes in, so pages past
 * the second have no fragment.
 */
package com.brararo.customer.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brararo.customer.TabActivity.Evening;
import com.brararo.customer.TabActivity.Morning;

public class TabAdapter extends FragmentPagerAdapter {

    private Context myContext;
    int totalTabs;

    public TabAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Morning();

            case 1:
                return new Evening();

            default:
                // Only positions 0 and 1 are handled.
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

}
