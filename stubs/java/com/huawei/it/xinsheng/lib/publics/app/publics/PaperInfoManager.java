// Stand-in for the public library's cache of the host's paper home data: the paper sections, read
// at each call from the data file of the replacement search server (setting xinsheng.serverData,
// default stubs/server/data.json), so they match the sections the server searches.
package com.huawei.it.xinsheng.lib.publics.app.publics;

import com.huawei.it.xinsheng.lib.publics.widget.popupwindow.BaseThemeResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class PaperInfoManager {
	private static final PaperInfoManager INSTANCE = new PaperInfoManager();

	public static PaperInfoManager get() {
		return INSTANCE;
	}

	/** The sections {sortId, name} of "paperSections"; empty when the file cannot be read. */
	public List<BaseThemeResult> getPaperHomeDate() {
		List<BaseThemeResult> sections = new ArrayList<BaseThemeResult>();
		try {
			String path = System.getProperty("xinsheng.serverData", "stubs/server/data.json");
			JSONArray list = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
					.getJSONArray("paperSections");
			for (int i = 0; i < list.length(); i++) {
				BaseThemeResult section = new BaseThemeResult();
				section.setThemeId(list.getJSONObject(i).getString("sortId"));
				section.setThemeName(list.getJSONObject(i).getString("name"));
				sections.add(section);
			}
		} catch (IOException | JSONException e) {
			sections.clear();
		}
		return sections;
	}
}
