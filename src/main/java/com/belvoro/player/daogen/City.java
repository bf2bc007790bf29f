/*
 * Holds one row of the cities table. Its setters return the same object so calls can be chained,
 * and its toString yields only the city name.
 */
package com.belvoro.player.daogen;

public class City {
    private String cityId;//城市id
    private String cityName;//城市名称
    private int id;
    private String provinceId;

    public City setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public City setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public City setId(int id) {
        this.id = id;
        return this;
    }

    public City setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getId() {
        return id;
    }

    public String getProvinceId() {
        return provinceId;
    }

    @Override
    public String toString() {
        // String conversion of a City gives just its display name, or null when no name was set.
        return cityName;
    }
}
