/*
 * Lombok accessors; fastjson fills word from the answer's word key, and word stays null when that
 * key is absent.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

/**
 * The word the search box offers when it is empty.
 */
@Getter
@Setter
public class SearchDefaultWord {

    @JSONField(name = "word")
    private String word;

}
