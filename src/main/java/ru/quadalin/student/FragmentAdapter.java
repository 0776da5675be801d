/*
 * Gives a ViewPager one page, a fresh ActActivity fragment titled "Действия".
 */
package ru.quadalin.student;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The pager's one page: the game actions fragment.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

	public FragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Right only while getCount returns 1, since position is ignored.
		return new ActActivity();
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "Действия";
	}
}
