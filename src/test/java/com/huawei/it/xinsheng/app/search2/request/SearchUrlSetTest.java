/*
 * Checks the exact request URLs that SearchUrlSet builds from the base address in
 * xinsheng.baseUrl. Query text is form-encoded, with a space as "+" and reserved characters
 * escaped, and optional parameters appear only when given. The base is set before each test and
 * the earlier value restored afterwards, so other test classes keep their server address.
 */
package com.huawei.it.xinsheng.app.search2.request;

import static org.junit.Assert.assertEquals;

import com.huawei.it.xinsheng.app.search2.bean.CircleSearchType;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The search URLs SearchUrlSet builds on the base address of the setting xinsheng.baseUrl. */
public class SearchUrlSetTest {

	/**
	 * The host is never contacted; only the built strings are compared.
	 */
	private static final String BASE = "http://search.test:81";
	/**
	 * Null when the property was unset, so the reset clears it instead of setting it.
	 */
	private String saved;

	@Before
	public void setBase() {
		saved = System.getProperty("xinsheng.baseUrl");
		System.setProperty("xinsheng.baseUrl", BASE);
	}

	@After
	public void resetBase() {
		if (saved == null) {
			System.clearProperty("xinsheng.baseUrl");
		} else {
			System.setProperty("xinsheng.baseUrl", saved);
		}
	}

	@Test
	public void paperUrlEncodesTextAndSendsAuthorOnlyForAdvancedSearch() {
		PaperSearchType type = new PaperSearchType();
		type.setSearchContent("a b&c");
		type.setAuthor("Frank Li");
		type.setSortId("1,4");
		// "a b&c" encodes to a+b%26c; the sort list is passed through unencoded.
		String url = BASE + "/paper/searchNewspaper?searchType=1&searchScale=0&searchContent=a+b%26c&sortId=1,4&showPage=2&size=10";
		assertEquals(url, SearchUrlSet.getPaperSearchListUrl(type, 2, 10));
		type.setSearchType("2");
		// Only search type 2 adds the author parameter, encoded as Frank+Li.
		assertEquals(url.replace("searchType=1", "searchType=2") + "&author=Frank+Li", SearchUrlSet.getPaperSearchListUrl(type, 2, 10));
	}

	@Test
	public void circleUrlSendsTextByTypeAndGidOnlyWhenGiven() {
		CircleSearchType type = new CircleSearchType();
		type.setSearchContent("云 x");
		type.setSearchType("0");
		type.setOrder(" weight ");
		type.setcTime("7");
		type.setGid("");
		// The order value loses its surrounding spaces, and an empty gid adds no gid parameter.
		String url = BASE + "/mobile/search/group?p=3&type=topic&order=weight&cTime=7";
		// Search type 0 sends the text as key, with the Chinese character as UTF-8 percent
		// escapes.
		assertEquals(url + "&key=%E4%BA%91+x", SearchUrlSet.getCircleSearchListUrl(null, "topic", type, 3));
		type.setSearchType("1");
		type.setGid("201");
		// Type 1 sends the text as maskName and adds the gid; type 2 sends no text at all, only
		// the gid.
		assertEquals(url + "&maskName=%E4%BA%91+x&gid=201", SearchUrlSet.getCircleSearchListUrl(null, "topic", type, 3));
		type.setSearchType("2");
		assertEquals(url + "&gid=201", SearchUrlSet.getCircleSearchListUrl(null, "topic", type, 3));
	}

	@Test
	public void forumUrlAppendsOnlyTheFiltersGiven() {
		String url = BASE + "/mobile/search/index?p=2";
		// The caller passes the parameter prefix; "+" in the text becomes %2B so it is not read as
		// a space.
		assertEquals(url + "&key=a+b%2B", SearchUrlSet.getForumSearchListUrl(null, "&key=", "a b+", 2, "", "", "", ""));
		// Given filters follow a fixed order (istopic, forum, order, cTime), whatever the argument
		// order.
		assertEquals(url + "&maskName=Alice&istopic=0&forum=101&order=cTime&cTime=30",
				SearchUrlSet.getForumSearchListUrl(null, "&maskName=", "Alice", 2, "101", "0", "cTime", "30"));
		// Null or empty filters and a null text leave only the page parameter.
		assertEquals(url, SearchUrlSet.getForumSearchListUrl(null, "", null, 2, null, null, null, null));
	}

	@Test
	public void videoUrlAppendsClassLabelAndEncodedSearchWhenGiven() {
		String url = BASE + "/video/IntegrationVideoServlet/doQueryBaseInfoListInterface?size=10&currentPage=2&timeslot=week&sortType=1";
		// Class and label follow the fixed parameters, and the search text comes last, encoded.
		assertEquals(url + "&videoCateId=11&labelId=41-52&search=cloud+%26+sky",
				SearchUrlSet.getVideoListUrl("11", "41-52", 10, 2, "cloud & sky", "week", "1"));
		// An empty class, a null label and an empty search text add nothing.
		assertEquals(url, SearchUrlSet.getVideoListUrl("", null, 10, 2, "", "week", "1"));
	}
}
