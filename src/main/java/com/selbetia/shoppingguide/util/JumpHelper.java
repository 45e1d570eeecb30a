/*
 * Maps jumpType to one activity start. Type 1 puts the value into a Goods_Search_Hot_New as both
 * name and describe, then passes it as intent_search_data_from to GoodsSearchProActivity. Type 2
 * passes the value as intent_title to SnapUpNewActivity. Any other type starts nothing.
 */
package com.selbetia.shoppingguide.util;

import android.content.Context;
import android.content.Intent;

import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.page.rank.SnapUpNewActivity;
import com.selbetia.shoppingguide.page.search.GoodsSearchProActivity;

/**
 * Follows a jump of the API's data: jump_type 1 searches for the value, 2 opens the ranking
 * titled with it.
 */
public class JumpHelper {

    public static void jump(Context context, int jumpType, String jumpValue) {
        Intent intent;
        if (jumpType == 1) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setName(jumpValue);
            word.setDescribe(jumpValue);
            intent = new Intent(context, GoodsSearchProActivity.class).putExtra("intent_search_data_from", word);
        } else if (jumpType == 2) {
            intent = new Intent(context, SnapUpNewActivity.class).putExtra("intent_title", jumpValue);
        } else {
            return;
        }
        context.startActivity(intent);
    }
}
