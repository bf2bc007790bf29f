/*
 * Replacement of collection.support.CompactMap for this project: a small-footprint map that hands
 * every call on to androidx.collection.ArrayMap.
 */
package collection.support;

import androidx.collection.ArrayMap;

public class CompactMap<K, V> {

    private final ArrayMap<K, V> map = new ArrayMap<>();

    public V put(K key, V value) {
        return map.put(key, value);
    }

    public V get(Object key) {
        return map.get(key);
    }

    public int size() {
        return map.size();
    }

    public void clear() {
        map.clear();
    }
}
