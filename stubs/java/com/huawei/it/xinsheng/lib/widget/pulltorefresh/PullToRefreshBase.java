// Stand-in for the maker's pull-to-refresh widget base: a vertical LinearLayout with a header line
// (the last-updated label, shown while a pull-down refresh runs) above the refreshable view.
// setRefreshing starts a pull-down refresh; reaching the end of the content starts a pull-up
// refresh when the mode allows it. Each refresh calls the OnRefreshListener2.
package com.huawei.it.xinsheng.lib.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** The object getLoadingLayoutProxy returns. */
	public class LoadingLayoutProxy {
		public void setLastUpdatedLabel(CharSequence label) {
			headerView.setText(label);
		}
	}

	private final TextView headerView;
	private final T refreshableView;
	private Mode mode = Mode.PULL_FROM_START;
	private Mode currentMode = Mode.PULL_FROM_START;
	private boolean refreshing;
	private OnRefreshListener2<T> listener;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setVisibility(GONE);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	/** PULL_FROM_START while a pull-down refresh is (or was last) running, PULL_FROM_END for pull-up. */
	public Mode getCurrentMode() {
		return currentMode;
	}

	public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return new LoadingLayoutProxy();
	}

	/** Starts a pull-down refresh at once and calls onPullDownToRefresh, unless a refresh is running. */
	public void setRefreshing(boolean doScroll) {
		if (refreshing) {
			return;
		}
		currentMode = Mode.PULL_FROM_START;
		refreshing = true;
		headerView.setVisibility(VISIBLE);
		if (listener != null) {
			listener.onPullDownToRefresh(this);
		}
	}

	public void onRefreshComplete() {
		refreshing = false;
		headerView.setVisibility(GONE);
	}

	/** Called by subclasses when the last item of the content is shown. */
	protected void onReachEnd() {
		if (!refreshing && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH)) {
			currentMode = Mode.PULL_FROM_END;
			refreshing = true;
			if (listener != null) {
				listener.onPullUpToRefresh(this);
			}
		}
	}
}
