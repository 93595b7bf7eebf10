// Stand-in for the maker's public library navigation helper. It stands in for the host's paper
// detail screen: it starts an Intent with action ACTION_PAPER_DETAIL carrying the ids, and records
// the paper as opened (type 3, the type the paper lists ask SetTitleGrayUtils about).
package com.huawei.it.xinsheng.lib.publics.publics.xsutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.it.xinsheng.lib.publics.publics.viewedGrayscale.SetTitleGrayUtils;

public class ActivitySkipUtils {
	public static final String ACTION_PAPER_DETAIL = "com.huawei.it.xinsheng.action.PAPER_DETAIL";
	public static final int BROWSE_TYPE_PAPER = 3;

	public static void paperCardDetailSkip(Context context, String sortId, int infoId, int cateId, boolean flag) {
		Intent intent = new Intent(ACTION_PAPER_DETAIL);
		intent.putExtra("sortId", sortId);
		intent.putExtra("infoId", infoId);
		intent.putExtra("cateId", cateId);
		intent.putExtra("flag", flag);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		SetTitleGrayUtils.getSetTitleGrayUtils().addBrowser(String.valueOf(infoId), BROWSE_TYPE_PAPER);
	}
}
