// Stand-in for the maker's public-library tab strip for a ViewPager: child 0 is a LinearLayout with
// one TextView per page title; a tap selects that page; page events go on to the listener set with
// setOnPageChangeListener; an indicator under the current tab, an underline and dividers are drawn.
package com.huawei.it.xinsheng.lib.publics.widget.viewpagerindecator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomPagerSlidingTabScrip extends HorizontalScrollView {
	private final LinearLayout tabsContainer;
	private final Paint paint = new Paint();
	private ViewPager pager;
	private ViewPager.OnPageChangeListener delegatePageListener;
	private int currentPosition;
	private float currentPositionOffset;

	private boolean shouldExpand;
	private int expandMode;
	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private int textColor = 0xFF666666;
	private int indicatorHeight;
	private int underlineHeight;
	private int dividerPadding;
	private int dividerWidth;
	private int tabPadding;
	private int textSize;
	private Typeface typeface;
	private int typefaceStyle = Typeface.NORMAL;

	public CustomPagerSlidingTabScrip(Context context) {
		this(context, null);
	}

	public CustomPagerSlidingTabScrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorHeight = dp(3);
		underlineHeight = dp(1);
		dividerPadding = dp(12);
		dividerWidth = dp(1);
		tabPadding = dp(24);
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
				getResources().getDisplayMetrics());
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(new PageListener());
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	/** Rebuilds one tab per page of the pager's adapter. */
	private void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			addTab(i, pager.getAdapter().getPageTitle(i));
		}
		updateTabStyles();
		currentPosition = pager.getCurrentItem();
		currentPositionOffset = 0;
		invalidate();
	}

	private void addTab(final int position, CharSequence title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(position);
			}
		});
		tabsContainer.addView(tab);
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			View child = tabsContainer.getChildAt(i);
			LinearLayout.LayoutParams lp;
			if (!shouldExpand) {
				lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			} else if (expandMode == 0) {
				lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
			} else {
				lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1.0f);
			}
			child.setLayoutParams(lp);
			child.setPadding(tabPadding, 0, tabPadding, 0);
			if (child instanceof TextView) {
				TextView tab = (TextView) child;
				tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				tab.setTypeface(typeface, typefaceStyle);
				tab.setTextColor(textColor);
			}
		}
	}

	private void scrollToChild(int position, int offset) {
		View tab = tabsContainer.getChildAt(position);
		if (tab != null) {
			int x = tab.getLeft() + offset;
			if (position > 0 || offset > 0) {
				x -= dp(52);
			}
			scrollTo(x, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = tabsContainer.getChildCount();
		if (count == 0) {
			return;
		}
		int height = getHeight();
		paint.setColor(underlineColor);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);

		View current = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
		float left = current.getLeft();
		float right = current.getRight();
		if (currentPositionOffset > 0f && currentPosition < count - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
			right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
		}
		paint.setColor(indicatorColor);
		canvas.drawRect(left, height - indicatorHeight, right, height, paint);

		paint.setColor(dividerColor);
		for (int i = 0; i < count - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + dividerWidth, height - dividerPadding, paint);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			View tab = tabsContainer.getChildAt(position);
			scrollToChild(position, tab == null ? 0 : (int) (positionOffset * tab.getWidth()));
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				scrollToChild(pager.getCurrentItem(), 0);
			}
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			currentPosition = position;
			currentPositionOffset = 0;
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
		}
	}

	public void setShouldExpand(boolean shouldExpand) {
		setShouldExpand(shouldExpand, 0);
	}

	/** mode 0: equal tab widths; mode 1: each tab keeps its text width and shares the spare room. */
	public void setShouldExpand(boolean shouldExpand, int mode) {
		this.shouldExpand = shouldExpand;
		this.expandMode = mode;
		updateTabStyles();
	}

	public void setTextColorResource(int resId) {
		textColor = getResources().getColor(resId);
		updateTabStyles();
	}

	public void setTextSize(int textSizePx) {
		textSize = textSizePx;
		updateTabStyles();
	}

	public void setTypeface(Typeface typeface, int style) {
		this.typeface = typeface;
		this.typefaceStyle = style;
		updateTabStyles();
	}

	public void setTabPaddingLeftRight(int paddingPx) {
		tabPadding = paddingPx;
		updateTabStyles();
	}

	public void setIndicatorColorResource(int resId) {
		indicatorColor = getResources().getColor(resId);
		invalidate();
	}

	public void setUnderlineColorResource(int resId) {
		underlineColor = getResources().getColor(resId);
		invalidate();
	}

	public void setDividerColorResource(int resId) {
		dividerColor = getResources().getColor(resId);
		invalidate();
	}

	public void setIndicatorHeight(int heightPx) {
		indicatorHeight = heightPx;
		invalidate();
	}

	public void setUnderlineHeight(int heightPx) {
		underlineHeight = heightPx;
		invalidate();
	}
}
