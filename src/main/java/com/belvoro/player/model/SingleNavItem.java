/*
 * Adds a selection flag, false by default, to a NavItem built from an id and text.
 */
package com.belvoro.player.model;

public class SingleNavItem extends NavItem {
    public boolean isSelect = false;

    public SingleNavItem(int id, String navStr) {
        super(id, navStr);
    }
}
