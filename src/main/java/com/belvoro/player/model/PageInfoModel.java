/*
 * Serves both as the parsed paging block and as a screen's own cursor. The screen's instance takes
 * each answer through update, steps forward with increment and goes back with resetPage. Only cur
 * and totalPage are kept, so whether more pages exist is always decided from those two numbers.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Paging of a list answer ("paging": {"cur":1,"total_page":5}) and, on a screen, the page to load
 * next. Pages count from 1; a new instance stands on page 1 with no known total, so the first
 * answer's paging (see update) decides whether more pages follow.
 */
public class PageInfoModel {

    /**
     * The current page, 1 for the first.
     */
    @JSONField(name = "cur")
    private int cur = 1;

    /**
     * The number of pages the list has.
     */
    @JSONField(name = "total_page")
    private int totalPage;

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Takes the page and page count from an answer's paging; a missing paging changes nothing.
     */
    public void update(PageInfoModel paging) {
        if (paging == null) {
            return;
        }
        // Both values are copied, so a cursor that was already incremented is set to whatever page
        // the answer says it returned.
        this.cur = paging.getCur();
        this.totalPage = paging.getTotalPage();
    }

    /**
     * Goes back to page 1, for a refresh.
     */
    public void resetPage() {
        // totalPage is kept, so until the next update the old count still governs increment.
        this.cur = 1;
    }

    /**
     * Moves to the next page if there is one.
     *
     * @return false, leaving the page as it is, when the current page is the last
     */
    public boolean increment() {
        // Example: with cur 2 and totalPage 5, the cursor moves to 3 and returns true; with cur 5
        // and totalPage 5, it returns false.
        if (noMoreByPage()) {
            return false;
        }
        cur++;
        return true;
    }

    /**
     * True when the current page is the last one (or the count is not known).
     */
    public boolean noMoreByPage() {
        // With totalPage 0, as before any update, 1 >= 0 holds, so a fresh cursor reports that no
        // more pages follow.
        return cur >= totalPage;
    }
}
