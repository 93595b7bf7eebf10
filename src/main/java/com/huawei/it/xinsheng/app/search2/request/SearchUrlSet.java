/*
 * Builds the query URLs for circle, forum, video and newspaper searches. Each method asks
 * UrlController for a base URL with its fixed parameters, then appends optional parameters as
 * "&name=value" pairs and URL-encodes free-text values as UTF-8. If encoding throws, the exception
 * is logged and the raw text is used instead. Each optional parameter is added only when its
 * condition holds, mostly a non-empty value, so when none applies the base URL is returned alone.
 */
package com.huawei.it.xinsheng.app.search2.request;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.it.xinsheng.app.search2.bean.CircleSearchType;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchType;
import com.huawei.it.xinsheng.lib.publics.publics.config.UrlController;

import java.net.URLEncoder;

import z.td.component.utils.LogUtil;

public class SearchUrlSet {
	 public static String getPaperSearchListUrl(PaperSearchType paperSearchType, int pageNum, int size){
		 String encodedContent = paperSearchType.getSearchContent();
		 String encodedAuthor = paperSearchType.getAuthor();
		 // Both values share one try, so if encoding the content throws, the author also stays
		 // unencoded.
		 try {
			encodedContent = URLEncoder.encode(encodedContent,"UTF-8");
			encodedAuthor = URLEncoder.encode(encodedAuthor,"UTF-8");
		} catch (Exception e) {
			LogUtil.$_sys("---Exception---"+e.getMessage());
		}
		StringBuffer param = new StringBuffer();
		// The author is appended only for search type "2"; for example, author "a b" adds
		// "&author=a+b".
		if("2".equals(paperSearchType.getSearchType())){
			param.append("&author=" + encodedAuthor);
		}
		String url = UrlController.getPaperUrlByFormat("searchNewspaper", new String[] { 
				"searchType", paperSearchType.getSearchType(), 
				"searchScale", paperSearchType.getSearchScale(), 
				"searchContent",encodedContent,
				"sortId", paperSearchType.getSortId(),
				"showPage", pageNum+"",
				"size",  size +""});
		// Optional parameters follow the formatted URL, so they come after all the fixed
		// parameters.
		return url+param.toString();
	 }
	 
	 /**
	  * Fixes the first two format arguments to mobile and search, and passes the action and extra
	  * parameters through.
	  */
	 public static String getSearchPHPUrlByFormat(String act, String... extendParame) {
			return UrlController.getPHPUrlByFormat("mobile", "search", act, extendParame);
	 }  
	 
	/**
	 * 圈子搜索
	 * 
	 * @param content
	 * @param type
	 *            圈子类型
	 * @param searchType
	 *            搜索请求参数
	 * @return     
	 */
	 public static String getCircleSearchListUrl(Context content,String type,CircleSearchType searchType,int pageNum){
		String encodedContent = searchType.getSearchContent();
		try {
			encodedContent = URLEncoder.encode(encodedContent,"UTF-8");
		}catch (Exception e){
			LogUtil.$_sys("---Exception---"+e.getMessage());
		}
		StringBuffer param = new StringBuffer();
		// Mode "0" sends the keyword as key and mode "1" as maskName; any other mode sends no
		// keyword.
		if(searchType.getSearchType().equals("0")){
			param.append("&key=" + encodedContent);
		}else if(searchType.getSearchType().equals("1")){
			param.append("&maskName=" + encodedContent);
		}
		// gid is added only when it differs from the empty string.
		if(!"".equals(searchType.getGid())){
			param.append("&gid=" + searchType.getGid());
		}
		// order and cTime are trimmed, so " 0 " is sent as "0".
		String url = UrlController.getPHPUrlByFormat("mobile", "search", "group",new String[]{
				"p",pageNum+"",
				"type",type,
				"order",searchType.getOrder().trim(),
				"cTime",searchType.getcTime().trim()
		});
		if (!TextUtils.isEmpty(param.toString()))
			url+=param.toString();
		return url;
	 }
	 
	 /**
	 * 论坛搜索
	 * */
	 public static String getForumSearchListUrl(Context content,String sSearchType, String sSearchContent, int pageNum, String forumId, String istopic, String order, String cTime){
		// A null or empty keyword becomes "" before encoding, so encoding is never given null
		// here.
		String encodedContent = TextUtils.isEmpty(sSearchContent)?"":sSearchContent;
		try {
			encodedContent=URLEncoder.encode(encodedContent,"UTF-8");
		}catch (Exception e){
			LogUtil.$_sys("---Exception---"+e.getMessage());
		}
		StringBuffer param=new StringBuffer();
		// sSearchType is written directly before the encoded keyword, with no separator or key
		// added, so the caller's value supplies whatever precedes the keyword.
		param.append(sSearchType).append(encodedContent);
		// These filters are appended unencoded and only when non-empty.
		if (!TextUtils.isEmpty(istopic)) {
			param.append("&istopic=" + istopic);
		}
		if (!TextUtils.isEmpty(forumId)) {
			param.append("&forum=" + forumId);
		}
		if (!TextUtils.isEmpty(order)) {
			param.append("&order=" + order);
		}
		if (!TextUtils.isEmpty(cTime)) {
			param.append("&cTime=" + cTime);
		}
		String url = UrlController.getPHPUrlByFormat("mobile", "search", "index", new String[]{"p",pageNum+""});
		if (!param.toString().isEmpty()) {
			url +=param.toString();
		}
		return url;
		
	 }
	 
	 /**
	  * 查询视频手机端接口
	  * 
	  * @param videoCateId
	  *                    视频分类Id
	  * @param labelId
	  *                    视频标签ID
	  * @param size
	  *                    每页视频数目
	  * @param currentPage
	  *                    当前页号
	  * @param search
	  *                    搜索关键字
	  * @param timeslot
	  *                    时间段
	  * @param sortType
	  *                    排序类型
	  * @return
	  */
	 public static String getVideoListUrl(String videoCateId,String labelId,int size,int currentPage,String search,String timeslot,String sortType) {
		 // size, currentPage, timeslot and sortType always go into the base URL; the remaining
		 // parameters are optional.
		 String url = UrlController.getVideoUrlByFormat("IntegrationVideoServlet", "doQueryBaseInfoListInterface", new String[]{"size",size+"","currentPage",currentPage+"","timeslot",timeslot,"sortType",sortType});
		 StringBuffer params= new StringBuffer();
		 if (!TextUtils.isEmpty(videoCateId)) {
			 // Category and label ids are appended without encoding.
			 params.append("&videoCateId="+videoCateId);
		 }
		 if (!TextUtils.isEmpty(labelId)) {
			 params.append("&labelId="+labelId);
		 }
		 if (!TextUtils.isEmpty(search)) {
			 try {
				// Only the keyword is encoded; for example, "a b" is sent as "&search=a+b".
				search=URLEncoder.encode(search,"UTF-8");
			} catch (Exception e) {
				LogUtil.$_sys("---Exception---"+e.getMessage());
			} 
			 params.append("&search="+search);
		 }
		 return url+params.toString();
	 }
}
