/*
 * Feeds malformed and partial replies to the reply parsers and checks that each result object
 * still holds a usable list. Circle, card and video replies need a numeric code of 1 and an array
 * of objects; paper replies carry no code. Missing fields take the defaults asserted here, and
 * values that are present come through as given.
 */
package com.huawei.it.xinsheng.app.search2.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.it.xinsheng.app.search2.bean.CircleCenterSearchResult;
import com.huawei.it.xinsheng.app.search2.bean.PaperSearchResultBean;
import com.huawei.it.xinsheng.app.search2.bean.SearchResult;
import com.huawei.it.xinsheng.lib.publics.video.bean.VideoItemObj;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Malformed search replies: the parsers always return an object whose list the screens can use.
 */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

	@Test
	public void repliesWithoutCodeOneOrResultArrayGiveEmptyLists() throws Exception {
		String row = "{\"title\":\"cloud\"}";
		// Rejected replies: no code, code 0, a non-numeric code, a result object instead of an
		// array, and an array holding a non-object element.
		for (String reply : new String[] { "{\"result\":[" + row + "]}", "{\"code\":0,\"result\":[" + row + "]}",
				"{\"code\":\"x\",\"result\":[" + row + "]}", "{\"code\":1,\"result\":" + row + "}",
				"{\"code\":1,\"result\":[" + row + ",7]}" }) {
			JSONObject jo = new JSONObject(reply);
			assertTrue(reply, Parsers.getCircleDetailResultObj(jo).getListSearchResult().isEmpty());
			assertTrue(reply, Parsers.getCardDetailResultObj(jo).getListSearchResult().isEmpty());
			assertTrue(reply, Parsers.getVideoListObj(jo).getResultList().isEmpty());
		}
		// A video reply with code 1 but no result array keeps the empty list.
		assertTrue(Parsers.getVideoListObj(new JSONObject("{\"code\":1,\"totalCount\":3}")).getResultList().isEmpty());
		// A paper reply with no result array gives an empty result.
		assertTrue(Parsers.getPaperDetailResultObj(new JSONObject("{\"total\":\"3\"}")).getResult().isEmpty());
	}

	@Test
	public void missingFieldsTakeDefaults() throws Exception {
		// One empty object as the only row shows each field's default.
		JSONObject jo = new JSONObject("{\"code\":1,\"result\":[{}]}");
		CircleCenterSearchResult circle = Parsers.getCircleDetailResultObj(jo).getListSearchResult().get(0);
		assertEquals("-1", circle.hide);
		assertEquals("-1", circle.sync_forum);
		assertEquals("", circle.getTitle());
		SearchResult card = Parsers.getCardDetailResultObj(jo).getListSearchResult().get(0);
		assertEquals("-1", card.getHide());
		assertEquals("-1", card.getSync_type());
		// With no sync fields a card does not count as a circle card.
		assertFalse(card.isCircleCard());
		VideoItemObj video = Parsers.getVideoListObj(jo).getResultList().get(0);
		assertEquals("", video.getTitle());
		// Paper replies carry no code; a missing number reads 0.
		PaperSearchResultBean paper = Parsers.getPaperDetailResultObj(new JSONObject("{\"result\":[{}]}")).getResult().get(0);
		assertEquals("-1", paper.isOpen);
		assertEquals(0, paper.getCateId());
		assertEquals("", paper.getTitle());
	}

	@Test
	public void serverValuesPassThrough() throws Exception {
		// One row carrying fields of all bean types is read by each parser, and every parser keeps
		// only the fields it knows.
		JSONObject jo = new JSONObject("{\"code\":1,\"result\":[{\"hide\":\"0\",\"sync_forum\":\"2\",\"isOpen\":\"1\","
				+ "\"title\":\"cloud\",\"cateId\":5}]}");
		assertEquals("2", Parsers.getCircleDetailResultObj(jo).getListSearchResult().get(0).sync_forum);
		// The same row read as a card counts as a circle card.
		assertTrue(Parsers.getCardDetailResultObj(jo).getListSearchResult().get(0).isCircleCard());
		PaperSearchResultBean paper = Parsers.getPaperDetailResultObj(jo).getResult().get(0);
		assertEquals("1", paper.isOpen);
		// cateId is read as a number, so 5 stays 5.
		assertEquals(5, paper.getCateId());
	}
}
