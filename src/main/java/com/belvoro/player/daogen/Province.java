/*
 * Holds one province: a numeric id, a string provinceId and a display name, set through chained
 * setters.
 */
package com.belvoro.player.daogen;

/**
 * A row of the provinces table (see CityProvinceQueries). Setters return this, so calls can be
 * chained.
 */
public class Province {
    private String provinceName;//省份名称
    private int id;
    private String provinceId;//省份id

    public Province setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public Province setId(int id) {
        this.id = id;
        return this;
    }

    public Province setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getId() {
        return id;
    }

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Returns only the name, so list widgets that use toString show the province name.
     */
    @Override
    public String toString() {
        // Returns null while no name has been set, so a list shows nothing useful for such an
        // item.
        return provinceName;
    }
}
