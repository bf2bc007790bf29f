/*
 * Abstract base whose two abstract methods let one adapter handle several row classes; the only
 * state it keeps is the selection flag, which is false for a new row.
 */
package com.belvoro.player.model;

/**
 * Row of the download lists (CacheListAdapter): the subclass tells the row kind and a key for the
 * row's view holder cache; the selection flag is the row's check state in edit mode.
 */
public abstract class CacheBaseInfo {

    private boolean selected;

    public abstract int getItemType();

    public abstract String getViewHolderCacheIndex();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
