/*
 * Runs the history queries that SearchSQL builds against the same database file and version the
 * screens open. Each test starts from five rows saved by fill(): three for user 1 and two for user
 * 2, with "middle" saved by both. The rows are then read back with find() or removed with
 * deleteByWhere.
 */
package com.huawei.it.xinsheng.app.search2.database;

import static org.junit.Assert.assertEquals;

import com.huawei.it.xinsheng.app.search2.bean.CircleSearchResult;
import com.huawei.it.xinsheng.lib.publics.publics.manager.olddb.database.XsDBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The history queries on the database the screens open (SearchMainActivity.initDbManager). */
@RunWith(RobolectricTestRunner.class)
public class SearchSQLTest {

	private XsDBManager db;

	@Before
	public void fill() {
		db = XsDBManager.create(RuntimeEnvironment.getApplication(), "huawei_xinsheng.db", false, 24, null);
		// Times are saved out of order (1000, 3000, 2000), so the newest-first order can only come
		// from the query.
		save(1, "1000", "old");
		save(1, "3000", "new \"quoted\"");
		save(1, "2000", "middle");
		save(2, "1500", "other old");
		save(2, "4000", "middle");
	}

	private void save(int uid, String time, String content) {
		CircleSearchResult row = new CircleSearchResult();
		row.setUid(uid);
		row.setCreateDate(time);
		row.setSearchContent(content);
		db.save(row);
	}

	private List<String> find(String where, String... args) {
		List<String> contents = new ArrayList<String>();
		// No arguments are passed as null, for where clauses that embed their values.
		for (CircleSearchResult row : db.findAllByWhere(CircleSearchResult.class, where, args.length == 0 ? null : args)) {
			contents.add(row.getSearchContent());
		}
		return contents;
	}

	@Test
	public void historyIsTheUsersRowsNewestFirstAndFindsByContent() {
		// User 1's rows come newest first: 3000, 2000, 1000.
		assertEquals(Arrays.asList("new \"quoted\"", "middle", "old"), find(SearchSQL.getSearchByUid(1)));
		// The one-argument form takes the content as a bound argument and matches only user 1's
		// rows, so user 2's "other old" is not found.
		assertEquals(Arrays.asList("middle"), find(SearchSQL.getSearchByContent(1), "middle"));
		assertEquals(Arrays.asList(), find(SearchSQL.getSearchByContent(1), "other old"));
		// The two-argument form puts the content into the clause itself, and a content with double
		// quotes still matches.
		assertEquals(Arrays.asList("new \"quoted\""), find(SearchSQL.getSearchByContent("new \"quoted\"", 1)));
		assertEquals(Arrays.asList("middle"), find(SearchSQL.getSearchByContent("middle", 2)));
	}

	@Test
	public void deletesTheUsersEarliestOrAllOfTheUsersRows() {
		// The earliest row of user 2 is the 1500 "other old"; user 1's three rows stay.
		db.deleteByWhere(CircleSearchResult.class, SearchSQL.getSearchDeleteEarlistRecode(2));
		assertEquals(Arrays.asList("middle"), find(SearchSQL.getSearchByUid(2)));
		assertEquals(3, find(SearchSQL.getSearchByUid(1)).size());
		// For user 1 the earliest is the 1000 "old", leaving 3000 and 2000.
		db.deleteByWhere(CircleSearchResult.class, SearchSQL.getSearchDeleteEarlistRecode(1));
		assertEquals(Arrays.asList("new \"quoted\"", "middle"), find(SearchSQL.getSearchByUid(1)));
		// Deleting all of user 1's rows leaves user 2's row in place.
		db.deleteByWhere(CircleSearchResult.class, SearchSQL.delSearchByUid(1));
		assertEquals(Arrays.asList(), find(SearchSQL.getSearchByUid(1)));
		assertEquals(Arrays.asList("middle"), find(SearchSQL.getSearchByUid(2)));
	}
}
