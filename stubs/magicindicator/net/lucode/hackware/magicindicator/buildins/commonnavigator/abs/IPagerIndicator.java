/*
 * Stand-in of the tab-indicator library's indicator interface (net.lucode.hackware.magicindicator)
 * for this project: a view drawn under the titles that follows the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
