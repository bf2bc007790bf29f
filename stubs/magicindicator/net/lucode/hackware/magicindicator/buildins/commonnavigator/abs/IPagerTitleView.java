/*
 * Stand-in of the tab-indicator library's title interface (net.lucode.hackware.magicindicator) for
 * this project: a tab title told when it is selected and how far it has moved in or out while the
 * pager scrolls (percent 0..1).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
