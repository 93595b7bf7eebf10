// Stand-in for the component library's view holder base: builds its root view at construction
// and refreshes it whenever new data is set.
package z.td.component.holder.base;

import android.content.Context;
import android.view.View;

public abstract class BaseHolder<T> {
	protected Context mContext;
	private View rootView;
	private T data;

	public BaseHolder(Context context) {
		mContext = context;
		rootView = initView();
		initListener();
	}

	protected abstract View initView();

	protected abstract void refreshView();

	protected void initListener() {
	}

	public void setData(T data) {
		this.data = data;
		refreshView();
	}

	public T getData() {
		return data;
	}

	public View getRootView() {
		return rootView;
	}

	public View findViewById(int id) {
		return rootView.findViewById(id);
	}
}
