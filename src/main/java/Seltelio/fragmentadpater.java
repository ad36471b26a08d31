package Seltelio;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments: page n shows the list's fragment n.
 */
public class fragmentadpater extends FragmentPagerAdapter {
	List<Fragment> fs;

	public fragmentadpater(FragmentManager fm, List<Fragment> fs) {
		super(fm);
		this.fs = fs;
	}

	@Override
	public Fragment getItem(int position) {
		return fs.get(position);
	}

	@Override
	public int getCount() {
		return fs.size();
	}

}
