// Stand-in for the component library's adapter interface: items, their count and page titles.
package z.td.component.holder.adapter.interfaces;

public interface IAdapter<T> {
	T getItem(int position);

	int getSize();

	CharSequence getPageTitle(int position);
}
