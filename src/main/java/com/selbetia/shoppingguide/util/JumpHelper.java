package com.selbetia.shoppingguide.util;

import android.content.Context;
import android.content.Intent;

import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.page.rank.SnapUpNewActivity;
import com.selbetia.shoppingguide.page.search.GoodsSearchProActivity;

/**
 * Follows an item's jump: type 1 searches for jump_value, type 2 opens the ranking titled jump_value.
 */
public class JumpHelper {

    public static void jump(Context context, int jumpType, String jumpValue) {
        Intent intent;
        if (jumpType == 1) {
            Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
            keyword.setName(jumpValue);
            keyword.setDescribe(jumpValue);
            intent = new Intent(context, GoodsSearchProActivity.class).putExtra("intent_search_data_from", keyword);
        } else if (jumpType == 2) {
            intent = new Intent(context, SnapUpNewActivity.class).putExtra("intent_title", jumpValue);
        } else {
            return;
        }
        context.startActivity(intent);
    }
}
