/*
 * Sends the search screens' network requests. Each static method marks the callback to receive a
 * JSONObject, builds the request URL through SearchUrlSet or UrlSet, and starts loading with
 * ProtocolEngine, which reports back through the same callback. The response type is set before
 * loadData, so the listener is configured before the request starts. No method returns a value or
 * keeps state; results arrive only through the IBaseCall.
 */
package com.huawei.it.xinsheng.app.search2.request;

import android.content.Context;

import com.huawei.it.xinsheng.app.search2.bean.CircleSearchType;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchType;
import com.huawei.it.xinsheng.app.search2.bean.param.ForumSearchListParam;
import com.huawei.it.xinsheng.app.search2.bean.param.VideoSearchListParam;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlSet;

import org.json.JSONObject;

import z.td.component.protocol.ProtocolEngine;
import z.td.component.protocol.publics.callback.IBaseCall;

public class SearchRequest {
	 /**
	  * Circle search for a given circle type and page; the search type object supplies the
	  * keyword, mode, order, time filter and optional gid.
	  */
	 public static void reqCircleSearchList(Context context,String type, CircleSearchType searchType,int page, IBaseCall<JSONObject> call){ 
		 call.setResponseClazz(JSONObject.class);
		 ProtocolEngine.get().getNetProtocol(context).setReqUrl(SearchUrlSet.getCircleSearchListUrl(context,type, searchType, page)).setListener(call).loadData();
	 }
	 
	 public static void reqForumSearchList(Context context,ForumSearchListParam forumSearchListParam, IBaseCall<JSONObject> call){ 
		 call.setResponseClazz(JSONObject.class);
		 // Unpacks every field of the forum parameter object into the URL builder, in the
		 // builder's own argument order.
		 ProtocolEngine.get().getNetProtocol(context).setReqUrl(SearchUrlSet.getForumSearchListUrl(context, forumSearchListParam.getsSearchType(),forumSearchListParam.getsSearchContent(),forumSearchListParam.getPage(),forumSearchListParam.getForumId(),forumSearchListParam.getIstopic(),forumSearchListParam.getOrder(),forumSearchListParam.getcTime())).setListener(call).loadData();
	 }
	 
	 //请求视频标签
	 public static void reqVideoLable(Context context,IBaseCall<JSONObject> call) {
		 call.setResponseClazz(JSONObject.class);
		 // The label list needs no search parameters; its URL comes from the shared UrlSet.
		 ProtocolEngine.get().getNetProtocol(context).setReqUrl(UrlSet.getVideoLabelListUrl()).setListener(call).loadData();
	 }
	 
	 //请求视频Tag
	public static void reqVideoTagList(Context context,IBaseCall<JSONObject> call) {
		call.setResponseClazz(JSONObject.class);
		 // Like the label list, the tag list takes no parameters beyond the context and callback.
		 ProtocolEngine.get().getNetProtocol(context).setReqUrl(UrlSet.getTagListUrl()).setListener(call).loadData();
	}
	
	//请求视频列表
	public static void reqVideoSearchList(Context context,VideoSearchListParam videoSearchListParam, IBaseCall<JSONObject> call) {
		call.setResponseClazz(JSONObject.class);
		// Video search passes category, label, page size, page number, keyword, time slot and sort
		// type straight from the parameter object.
		ProtocolEngine.get().getNetProtocol(context).setReqUrl(SearchUrlSet.getVideoListUrl(videoSearchListParam
				.getVideoCateId(), videoSearchListParam.getLabelId(), videoSearchListParam.getSize(), videoSearchListParam.getCurrentPage(), videoSearchListParam.getSearch(), videoSearchListParam.getTimeslot(),videoSearchListParam.getSortType())).setListener(call).loadData();
	}
	
	public static void reqPaperSearchList(Context context, PaperSearchType paperSearchType, int page, int rowCount,IBaseCall<JSONObject> call){ 
		 call.setResponseClazz(JSONObject.class);
		 // Paper search takes paging separately from the search type: page becomes showPage and
		 // rowCount becomes size in the URL.
		 ProtocolEngine.get().getNetProtocol(context).setReqUrl(SearchUrlSet.getPaperSearchListUrl(paperSearchType, page, rowCount)).setListener(call).loadData();
	 }
	 

}
