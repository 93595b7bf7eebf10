// Stand-in for the component library's holder of a fragment ViewPager: the root view is the
// ViewPager, whose pages come from a FragmentStatePagerAdapter built on an IAdapter.
package z.td.component.holder;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import z.td.component.holder.adapter.interfaces.IAdapter;

public class FragmentViewPagerHolder {
	private final ViewPager viewPager;
	private PagerAdapter viewAdapter;

	public FragmentViewPagerHolder(Context context) {
		viewPager = new ViewPager(context);
		viewPager.setId(View.generateViewId());
	}

	public View getRootView() {
		return viewPager;
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	public PagerAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setFragmentAdapter(FragmentManager fm, final IAdapter<Fragment> adapter) {
		viewAdapter = new FragmentStatePagerAdapter(fm) {
			@Override
			public Fragment getItem(int position) {
				return adapter.getItem(position);
			}

			@Override
			public int getCount() {
				return adapter.getSize();
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return adapter.getPageTitle(position);
			}
		};
		viewPager.setAdapter(viewAdapter);
	}
}
