/*
 * Keeps searched words as one JSON string array under "words" in a private preferences file; add
 * reads the list through get, puts the word first and writes the whole list back.
 */
package com.selbetia.shoppingguide.cache.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The words searched, newest first and each once, kept in the app's preferences.
 */
public class SearchHistory {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public static List<String> get(Context context) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(prefs(context).getString("words", "[]"), String[].class)));
    }

    public static void add(Context context, String word) {
        List<String> words = get(context);
        // Dropping the earlier equal entry first keeps each word once; a word not yet stored
        // removes nothing.
        words.remove(word);
        words.add(0, word);
        prefs(context).edit().putString("words", new Gson().toJson(words)).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
