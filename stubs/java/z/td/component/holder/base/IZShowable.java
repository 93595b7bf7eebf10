// Stand-in for the component library's interface of a view that shows content or a state.
package z.td.component.holder.base;

import android.view.View;

public interface IZShowable {
	View getView();
}
