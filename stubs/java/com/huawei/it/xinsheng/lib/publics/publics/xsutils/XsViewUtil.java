// Stand-in for the maker's public library view helper: flag icons after a title, and the icon of
// the board an item comes from.
package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

public class XsViewUtil {
	/**
	 * The title followed by one image per non-zero drawable id, each as high as the text of the
	 * TextView.
	 */
	public static CharSequence appenXsTitleFlagIcon(Context context, String title, TextView textView, int[] icons) {
		SpannableStringBuilder builder = new SpannableStringBuilder(title == null ? "" : title);
		int size = (int) textView.getTextSize();
		for (int icon : icons) {
			if (icon == 0) {
				continue;
			}
			Drawable drawable = context.getDrawable(icon);
			int width = drawable.getIntrinsicHeight() > 0
					? size * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : size;
			drawable.setBounds(0, 0, width, size);
			builder.append(" ");
			int start = builder.length();
			builder.append("\uFFFC");
			builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, builder.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	/**
	 * The drawable id of the icon for a board of the given kind, 0 when there is none. The
	 * stand-in knows no board icons, so every board has none.
	 */
	public static int getBoardFromIconRes(String type, String boardId) {
		return 0;
	}
}
