// Stand-in for the public library's cache of the host's video home data: the video sort entries,
// read at each call from the data file of the replacement search server (setting
// xinsheng.serverData, default stubs/server/data.json), so they match the sorts the server knows.
package com.huawei.it.xinsheng.lib.publics.app.publics;

import com.huawei.it.xinsheng.lib.publics.video.bean.VideoSortBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class VideoInfoManager {
	private static final VideoInfoManager INSTANCE = new VideoInfoManager();

	public static VideoInfoManager get() {
		return INSTANCE;
	}

	/** The entries {sortTyp, cateName} of "videoSorts"; empty when the file cannot be read. */
	public List<VideoSortBean> getVideoSortData() {
		List<VideoSortBean> sorts = new ArrayList<VideoSortBean>();
		try {
			String path = System.getProperty("xinsheng.serverData", "stubs/server/data.json");
			JSONArray list = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
					.getJSONArray("videoSorts");
			for (int i = 0; i < list.length(); i++) {
				sorts.add(new VideoSortBean(list.getJSONObject(i).getString("sortTyp"),
						list.getJSONObject(i).getString("cateName")));
			}
		} catch (IOException | JSONException e) {
			sorts.clear();
		}
		return sorts;
	}
}
