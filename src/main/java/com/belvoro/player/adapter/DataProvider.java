/*
 * List adapters implement this so screens can read, add and remove items without knowing the
 * adapter type.
 */
package com.belvoro.player.adapter;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The data operations every list adapter offers, whether it backs a RecyclerView or a ListView.
 */
public interface DataProvider<T> {

    List<T> getData();

    void addData(List<T> data);

    void addItem(@Nullable T data);

    /**
     * Takes the position of the item to remove.
     */
    void onItemRemoved(int pos);

    void clear();
}
