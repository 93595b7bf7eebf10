/*
 * Converts search responses, already parsed into org.json objects, into the app's result beans for
 * circles, forum cards, videos and newspaper papers. Each static method creates its result object
 * first and copies the top-level counters. It then walks the "result" array, maps each element's
 * keys onto a fresh item bean, and sets the collected list on the result at the end. Every method
 * catches any exception, logs it and still returns the result object, so a caller gets whatever
 * was filled before the failure rather than null. The methods share no state, and only the circle,
 * card and video parsers require a "code" of 1.
 */
package com.huawei.it.xinsheng.app.search2.parsers;

import com.huawei.it.xinsheng.app.search2.bean.CircleCenterSearchResult;
import com.huawei.it.xinsheng.app.search2.bean.CircleSearchResultObject;
import com.huawei.it.xinsheng.app.search2.bean.PaperSeachListBean;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchResultBean;
import com.huawei.it.xinsheng.app.search2.bean.SearchResult;
import com.huawei.it.xinsheng.app.search2.bean.SearchResultObject;
import com.huawei.it.xinsheng.app.search2.bean.VideoListResultObject;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoItemObj;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import z.td.component.utils.LogUtil;

public class Parsers {

	/**
	 * Log tag for the circle and video parsers; the card and paper parsers log through
	 * LogUtil.$_sys instead.
	 */
	public final static String TAG = Parsers.class.getName();
	
	/**
	 * 圈子详细搜索结果
	 * */
	public static CircleSearchResultObject getCircleDetailResultObj(JSONObject jo) {
		// Returned even on failure or on a code other than 1, in which case its count and list
		// stay unset.
		CircleSearchResultObject serObj = new CircleSearchResultObject();
		ArrayList<CircleCenterSearchResult> listSearchResult = new ArrayList<CircleCenterSearchResult>();
		try {
			// Only a code of 1 counts as success; optInt yields 0 for a missing or non-numeric
			// code, which skips all parsing.
			if (jo.optInt("code") == 1) {
				// The count is kept as a string, so a numeric count such as 12 is stored as "12".
				serObj.setCount(jo.optString("count"));
				JSONArray jsnArr = jo.optJSONArray("result");
				if (jsnArr != null) {
					int length = jsnArr.length();
					JSONObject obj = null;
					for (int i = 0; i < length; i++) {
						CircleCenterSearchResult oSResult = new CircleCenterSearchResult();
						// optJSONObject returns null for an element that is not an object; the
						// optString call on it then throws, and the catch ends parsing.
						obj = jsnArr.optJSONObject(i);
						oSResult.setTitle(obj.optString("title"));
						oSResult.setCommentNum(obj.optString("commentNum"));
						// The creation time comes from the key create_time here, not from cTime.
						oSResult.setcTime(obj.optString("create_time"));
						oSResult.setGroup_name(obj.optString("group_name"));
						oSResult.logo = obj.optString("logo");
						oSResult.setTopic_maskName(obj.optString("topic_maskName"));
						oSResult.setTid(obj.optString("tid"));
						oSResult.setTypeId(obj.optString("type"));
						oSResult.setContent(obj.optString("content"));
						oSResult.setViewNum(obj.optString("viewNum"));
						oSResult.setAlbum_id(obj.optString("album_id"));
						oSResult.setAlbum_maskName(obj.optString("album_maskName"));
						oSResult.setAlbum_name(obj.optString("album_name"));
						oSResult.setGid(obj.optString("gid"));
						oSResult.setGroup_maskName(obj.optString("group_maskName"));
						oSResult.setPhoto_maskName(obj.optString("photo_maskName"));
						// The image of a photo result is read from the key img_url.
						oSResult.setPhoto_img(obj.optString("img_url"));
						oSResult.setGroup_members(obj.optString("group_members"));
						oSResult.setGroup_topic(obj.optString("group_topic"));
						oSResult.setGroup_img(obj.optString("group_img"));
						oSResult.setDist(obj.optString("dist"));
						oSResult.setCommend(obj.optString("commend"));
						//是否隐藏和是否同步字段
						oSResult.hide=obj.optString("hide","-1");
						// Both flags default to "-1" when the key is absent, so a missing flag
						// reads as "-1" rather than as an empty string.
						oSResult.sync_forum=obj.optString("sync_forum","-1");
						listSearchResult.add(oSResult);
					}
					// The list is attached only after the whole loop finishes, so an exception
					// part-way through leaves the result without any list.
					serObj.setListSearchResult(listSearchResult);
				}
			}
		} catch(Exception e) {
			LogUtil.e(TAG, e.toString());
		}
		return serObj;
	}
	
	/**
	 * 卡片详细搜索结果
	 * */
	public static SearchResultObject getCardDetailResultObj(JSONObject jo) {
		SearchResultObject serObj = new SearchResultObject();
		try {
			// Same success rule as the circle parser: only a code of 1 fills the object.
			if (jo.optInt("code") == 1) {
				serObj.setCount(jo.optString("count"));
				JSONArray jsnArr = jo.optJSONArray("result");
				if (jsnArr != null) {
				// The list is created inside the null check, so a response without a "result"
				// array leaves the list unset while the count is still filled.
				ArrayList<SearchResult> listSearchResult = new ArrayList<SearchResult>();
				int length = jsnArr.length();
				JSONObject obj = null;
				for (int i = 0; i < length; i++) {
					SearchResult oSResult = new SearchResult();
					obj = jsnArr.optJSONObject(i);
					oSResult.setTitle(obj.optString("title"));
					// Here the creation time comes from the key cTime, unlike the circle parser's
					// create_time.
					oSResult.setcTime(obj.optString("cTime"));
					oSResult.setFid(obj.optString("fid"));
					oSResult.setMaskId(obj.optString("maskId"));
					oSResult.setMaskName(obj.optString("maskName"));
					oSResult.setReplyCount(obj.optString("replyCount"));
					oSResult.setSign(obj.optString("sign"));
					oSResult.setSummary(obj.optString("summary"));
					oSResult.setTclassId(obj.optString("tclassId"));
					oSResult.setTclassName(obj.optString("tclassName"));
					oSResult.setBoardName(obj.optString("boardName"));
					oSResult.setTid(obj.optString("tid"));
					oSResult.setUid(obj.optString("uid"));
					oSResult.setViewCount(obj.optString("viewCount"));
					oSResult.setHide(obj.optString("hide", "-1"));
					// The sync_forum key is stored as the sync type; it and hide default to "-1"
					// when absent.
					oSResult.setSync_type(obj.optString("sync_forum", "-1"));
					listSearchResult.add(oSResult);
				}
				serObj.setListSearchResult(listSearchResult);
			}
			}
		} catch(Exception e) {
			// Logs only the exception message, which can be null, and no tag.
			LogUtil.$_sys("---Exception---"+e.getMessage());
		}
		return serObj;
	}
	
	/**
	 * 视频列表数据
	 * */
	public static VideoListResultObject getVideoListObj(JSONObject jo) {
		VideoListResultObject vObj = new VideoListResultObject();
		try {
			if (jo.optInt("code") == 1) {
		 		// A missing totalCount becomes 0, and it is set before the list is built, so it is
		 		// kept if the loop fails.
		 		int totalCount = jo.optInt("totalCount", 0);
		 		vObj.setTotalCount(totalCount);
		 		// When "result" is absent, obj is null, so obj.length() throws and the catch
		 		// returns the object holding only totalCount.
		 		JSONArray obj = jo.optJSONArray("result");
		 		ArrayList<VideoItemObj> listObj = new ArrayList<VideoItemObj>();
		 		for(int i = 0; i < obj.length(); i ++){
		 			JSONObject attObj = obj.optJSONObject(i);
		 			VideoItemObj vio = new VideoItemObj();
		 			// Most fields default to an empty string; isOpen defaults to "-1".
		 			vio.setInfoId(attObj.optString("infoId", ""));
		 			vio.setPreImg(attObj.optString("preImg", ""));
		 			vio.setSmallImgId(attObj.optString("smallImgId", ""));
		 			vio.setTitle(attObj.optString("title", ""));
		 			vio.setWatchNum(attObj.optString("watchNum", ""));
		 			vio.setLongTime(attObj.optString("longTime", ""));
		 			vio.setCmtNum(attObj.optString("cmtNum", ""));
		 			// The gradeNum key feeds the grade-count setter.
		 			vio.setGradePnumber(attObj.optString("gradeNum", ""));
		 			
		 			vio.setIssueDate(attObj.optString("issueDate", ""));
		 			vio.setGrade(attObj.optString("grade", ""));
		 			vio.setIsOpen(attObj.optString("isOpen", "-1"));
		 			// optString without a default still yields an empty string for a missing key.
		 			vio.setCategoryName(attObj.optString("categoryName"));
		 			vio.setNickName(attObj.optString("nickName"));
		 			listObj.add(vio);
		 		}
		 		vObj.setResultList(listObj);
			}
		} catch (Exception e) {
			LogUtil.e(TAG, e.toString());
		}
		return vObj;
	}
	
	
	/**
	 * Parses a newspaper search page without any code check. The paging fields current, pageSize
	 * and total are read as strings that default to empty.
	 */
	public static PaperSeachListBean getPaperDetailResultObj(JSONObject oResult){
		PaperSeachListBean result=new PaperSeachListBean();
		
		
		try {
			result.setCurrent(oResult.optString("current", ""));
			result.setPageSize(oResult.optString("pageSize", ""));
			result.setTotal(oResult.optString("total", ""));
			
			JSONArray searchArray=oResult.optJSONArray("result");
			// With no "result" array, the bean keeps only the paging strings.
			if(searchArray!=null){
				
				ArrayList<PaperSearchResultBean> listPaperSearchResultBean=new ArrayList<PaperSearchResultBean>();
				PaperSearchResultBean searchResult=null;
				JSONObject jo=null;
				
				for(int i=0;i<searchArray.length();i++){
					
				   searchResult=new PaperSearchResultBean();
					jo=searchArray.optJSONObject(i);
					
					// The upper-case and autn_ fields are copied as strings, each defaulting to
					// empty.
					searchResult.setAPP_ID(jo.optString("APP_ID", ""));
					searchResult.setAutn_database(jo.optString("autn_database", ""));
					searchResult.setAutn_id(jo.optString("autn_id", ""));
					searchResult.setAutn_links(jo.optString("autn_links", ""));
					searchResult.setAutn_reference(jo.optString("autn_reference", ""));
					searchResult.setAutn_section(jo.optString("autn_section", ""));
					
					searchResult.setAutn_summary(jo.optString("autn_summary", ""));
					searchResult.setAutn_title(jo.optString("autn_title", ""));
					searchResult.setAutn_weight(jo.optString("autn_weight", ""));
					searchResult.setCreateDate(jo.optString("createDate", ""));
					searchResult.setDOC_AUTHOR_IDS(jo.optString("DOC_AUTHOR_IDS", ""));
					searchResult.setDOC_CNODE_ID(jo.optString("DOC_CNODE_ID", ""));
					searchResult.setDOC_CNODE_NAME(jo.optString("DOC_CNODE_NAME", ""));
					searchResult.setDOC_DESCRIPTION(jo.optString("DOC_DESCRIPTION", ""));
					searchResult.setDOC_DIR_IDS(jo.optString("DOC_DIR_IDS", ""));
					searchResult.setDOC_ID(jo.optString("DOC_ID", ""));
					searchResult.setDOC_KEYWORDS(jo.optString("DOC_KEYWORDS", ""));
					searchResult.setDOC_MODIFY_DATE(jo.optString("DOC_MODIFY_DATE", ""));
					searchResult.setDOC_MODIFY_USER_IDS(jo.optString("DOC_MODIFY_USER_IDS", ""));
					searchResult.setDOC_URL(jo.optString("DOC_URL", ""));
					searchResult.setDRECONTENT(jo.optString("DRECONTENT", ""));
					searchResult.setDREDATE(jo.optString("DREDATE", ""));
					searchResult.setDREDATE_YEAR_MONTH(jo.optString("DREDATE_YEAR_MONTH", ""));
					searchResult.setDRETITLE(jo.optString("DRETITLE", ""));
					searchResult.setRESERVE_FIELD1(jo.optString("RESERVE_FIELD1", ""));
					searchResult.setRESERVE_FIELD2(jo.optString("RESERVE_FIELD2", ""));
					searchResult.setRESERVE_FIELD3(jo.optString("RESERVE_FIELD3", ""));
					searchResult.setRESERVE_INDEX_FIELD1(jo.optString("RESERVE_INDEX_FIELD1", ""));
					searchResult.setRESERVE_INDEX_FIELD2(jo.optString("RESERVE_INDEX_FIELD2", ""));
					searchResult.setRESERVE_NUM_FIELD1(jo.optString("RESERVE_NUM_FIELD1", ""));
					searchResult.setRESERVE_NUM_FIELD2(jo.optString("RESERVE_NUM_FIELD2", ""));
					
					searchResult.setTitle(jo.optString("title"));
					searchResult.setContent(jo.optString("content"));
					// Numeric ids use optInt, so a missing or non-numeric cateId, pageId, infoId
					// or sortId becomes 0.
					searchResult.setCateId(jo.optInt("cateId"));
					searchResult.setCateName(jo.optString("cateName"));
					searchResult.setPublishDate(jo.optString("publishDate"));
					searchResult.setUserName(jo.optString("userName"));
					searchResult.setPageId(jo.optInt("pageId"));
					searchResult.setInfoId(jo.optInt("infoId"));
					searchResult.setSortId(jo.optInt("sortId"));
					searchResult.setSortName(jo.optString("sortName"));
					// isOpen is written straight to the field and defaults to "-1" when absent.
					searchResult.isOpen=jo.optString("isOpen", "-1");
					listPaperSearchResultBean.add(searchResult);
				}
				// As in the other parsers, the list is attached only when every element parsed
				// without an exception.
				result.setResult(listPaperSearchResultBean);
			}
			
		} catch (Exception e) {
			
			LogUtil.$_sys("---Exception---"+e.getMessage());
		}
		
		return result;
	}
	
	
}
