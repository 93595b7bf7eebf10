// Stand-in for the component library's content/state view: it shows the given content;
// onErrorRetry is the hook for retrying after an error.
package z.td.component.holder.base;

import android.content.Context;
import android.view.View;

public class ZShowView implements IZShowable {
	private final View contentView;

	public ZShowView(Context context, View contentView) {
		this.contentView = contentView;
	}

	@Override
	public View getView() {
		return contentView;
	}

	public void onErrorRetry() {
	}
}
