// Stand-in for the public library's video parsers: the class list and the tag list in the JSON
// the search server sends ({"code":1,"result":[...]}).
package com.huawei.it.xinsheng.lib.publics.video.utils;

import com.huawei.it.xinsheng.lib.publics.video.bean.TagListLabelObj;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoLabel;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoTagList;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class VideoPublicParsers {

	/** Classes {id, name, children[{id, name}]}; an empty list when the reply has none. */
	public static ArrayList<VideoLabel> getSearchUploadVideoLabel(JSONObject response) {
		ArrayList<VideoLabel> labels = new ArrayList<VideoLabel>();
		JSONArray result = response.optJSONArray("result");
		for (int i = 0; result != null && i < result.length(); i++) {
			JSONObject item = result.optJSONObject(i);
			VideoLabel label = new VideoLabel(item.optString("id"), item.optString("name"));
			JSONArray children = item.optJSONArray("children");
			for (int j = 0; children != null && j < children.length(); j++) {
				JSONObject child = children.optJSONObject(j);
				label.getResultList().add(new VideoLabel(child.optString("id"), child.optString("name")));
			}
			labels.add(label);
		}
		return labels;
	}

	/** Tag groups {lableId, name, tags[{lableId, name}]}; an empty list when the reply has none. */
	public static ArrayList<VideoTagList> getTagListResult(JSONObject response) {
		ArrayList<VideoTagList> groups = new ArrayList<VideoTagList>();
		JSONArray result = response.optJSONArray("result");
		for (int i = 0; result != null && i < result.length(); i++) {
			JSONObject item = result.optJSONObject(i);
			VideoTagList group = new VideoTagList(item.optString("lableId"), item.optString("name"));
			JSONArray tags = item.optJSONArray("tags");
			for (int j = 0; tags != null && j < tags.length(); j++) {
				JSONObject tag = tags.optJSONObject(j);
				group.getTags().add(new TagListLabelObj(tag.optString("lableId"), tag.optString("name")));
			}
			groups.add(group);
		}
		return groups;
	}
}
