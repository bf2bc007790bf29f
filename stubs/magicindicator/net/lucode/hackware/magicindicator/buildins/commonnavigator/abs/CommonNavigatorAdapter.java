/*
 * Stand-in of the tab-indicator library's navigator adapter (net.lucode.hackware.magicindicator) for
 * this project: gives the number of tabs, a title view per tab and the indicator (null for none).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
