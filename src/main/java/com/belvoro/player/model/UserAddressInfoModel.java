/*
 * Lombok accessors; the two ids are strings, exactly as the answer gives them, and address holds
 * the rest of the address as free text.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

/**
 * The postal address the user filled in; province and city are ids of the city database (CityProvinceQueries).
 */
@Getter
@Setter
public class UserAddressInfoModel {

    @JSONField(name = "provinceid")
    private String provinceid;

    @JSONField(name = "cityid")
    private String cityid;

    @JSONField(name = "address")
    private String address;

}
