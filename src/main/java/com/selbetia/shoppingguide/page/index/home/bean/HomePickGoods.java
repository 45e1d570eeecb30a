/*
 * Pairs a list of NormGoodsBean items with a long saving amount. The list is null until setList
 * stores one by reference, and saving starts at 0.
 */
package com.selbetia.shoppingguide.page.index.home.bean;

import com.selbetia.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {
    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
