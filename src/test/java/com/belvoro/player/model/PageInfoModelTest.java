/*
 * The tests step a PageInfoModel through paging data parsed with fastjson, the way a list screen
 * loads page after page. update copies cur and total_page from an answer. increment moves forward
 * only while pages remain. noMoreByPage reports the last page. resetPage goes back to page 1 for a
 * refresh.
 */
package com.belvoro.player.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.junit.Test;

public class PageInfoModelTest {

    @Test
    public void aScreenPagesForwardUntilTheAnswersLastPageAndARefreshStartsAgain() {
        PageInfoModel pageInfo = new PageInfoModel();
        // A new model starts on page 1.
        assertEquals(1, pageInfo.getCur());

        ListPageModel<String> first = JSON.parseObject("{\"list\":[\"a\"],\"paging\":{\"cur\":1,\"total_page\":3}}",
                new TypeReference<ListPageModel<String>>() {
                });
        pageInfo.update(first.getPaging());
        assertFalse(pageInfo.noMoreByPage());

        // With total 3, increment moves from page 1 to 2 and from 2 to 3, each time returning
        // true.
        assertTrue(pageInfo.increment());
        assertEquals(2, pageInfo.getCur());
        pageInfo.update(JSON.parseObject("{\"cur\":2,\"total_page\":3}", PageInfoModel.class));
        assertTrue(pageInfo.increment());
        assertEquals(3, pageInfo.getCur());
        assertTrue(pageInfo.noMoreByPage());

        // On the last page there is nothing more to load and the page stays.
        assertFalse(pageInfo.increment());
        assertEquals(3, pageInfo.getCur());

        // A refresh starts again from page 1.
        pageInfo.resetPage();
        assertEquals(1, pageInfo.getCur());
    }

    @Test
    public void anAnswerWithoutPagingLeavesThePageAsItIs() {
        PageInfoModel pageInfo = new PageInfoModel();
        pageInfo.setCur(2);
        pageInfo.setTotalPage(4);
        // A null paging changes nothing, so page 2 of 4 can still advance.
        pageInfo.update(null);
        assertEquals(2, pageInfo.getCur());
        assertTrue(pageInfo.increment());
    }

    @Test
    public void aListOnOnePageHasNoMore() {
        ListPageModel<String> only = JSON.parseObject("{\"list\":[\"a\",\"b\"],\"paging\":{\"cur\":1,\"total_page\":1}}",
                new TypeReference<ListPageModel<String>>() {
                });
        PageInfoModel pageInfo = new PageInfoModel();
        // A total of 1 means the first page is also the last, so increment refuses to move.
        pageInfo.update(only.getPaging());
        assertTrue(pageInfo.noMoreByPage());
        assertFalse(pageInfo.increment());
        assertEquals(2, only.getList().size());
    }
}
