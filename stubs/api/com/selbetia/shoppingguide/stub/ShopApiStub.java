// Stands in for the shop API server behind http://api.shop.example/ (which cannot be had here).
//
// Serves GET / on 127.0.0.1 (a free port) from the class path resource /shop-data.json, loaded
// fresh for each started instance (favourite deletes stay with that instance). Every query value
// is URL-safe Base64 of UTF-8 text (padded or not); the route is in "r"; app_id and ts are
// required. Success: {"status":0,"msg":"ok","data":...,"server_time":...} plus page, size and
// total for paged lists (page defaults to 1, size to 20). A bad or missing parameter answers 400,
// an unknown route 404, each as {"status":code,"msg":"..."}.
//
// Routes (r and its parameters):
//   home/agg-class    type=0: level-1 categories with banner, jump and sub-classes
//   home/classify     home classify tabs [{cid, name}]
//   home/float        the home float module {logo, close_btn}
//   search/hot-words  hot search words [{name, describe, type, assign}]
//   search/suggest    keyword: suggest words starting with it (case-insensitive), at most 10
//   search/categories category tags of the search page [{cid, name}]
//   goods/list        optional cid, keyword, session, max_price; paged goods on offer
//   ddq/sessions      ddq sessions [{id, time, state}] (state 0 ended, 1 on now, 2 coming)
//   ddq/goods         session: paged goods on offer of that session
//   nine/nav          9.9 page navigation [{name, icon, jump_type, jump_value}]
//   nine/categories   9.9 categories [{cid, name}]
//   nine/goods        cid: paged goods on offer of that category priced 9.9 or less
//   rank/categories   ranking categories [{cid, name}]
//   rank/goods        cid: paged goods on offer of that ranking, most sales first
//   favorite/list     user_id: the user's favourite goods, paged, those no longer on offer too
//   favorite/delete   user_id, ids (comma-separated goods ids): removes them, answers the rest
//
// Tests: ShopApiStub stub = ShopApiStub.start(); ... stub.stop();
package com.selbetia.shoppingguide.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShopApiStub {

    private static final int SUGGEST_LIMIT = 10;
    private static final int DEFAULT_SIZE = 20;
    private static final double NINE_PRICE = 9.9;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Data data;
    private final HttpServer server;

    private ShopApiStub(Data data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Loads the data file, starts the server and points "api.base.url" at it.
     */
    public static ShopApiStub start() {
        try {
            ShopApiStub stub = new ShopApiStub(loadData());
            stub.server.start();
            System.setProperty("api.base.url", stub.baseUrl());
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Stops at once; later calls are refused.
     */
    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) {
        ShopApiStub stub = start();
        System.out.println(stub.baseUrl());
    }

    private static Data loadData() throws IOException {
        InputStream in = ShopApiStub.class.getResourceAsStream("/shop-data.json");
        if (in == null) {
            throw new IOException("shop-data.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Data.class);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject answer;
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                throw new ApiError(405, "only GET is served");
            }
            String path = exchange.getRequestURI().getPath();
            if (!"/".equals(path)) {
                throw new ApiError(404, "no such path: " + path);
            }
            answer = route(decodeParams(exchange.getRequestURI().getRawQuery()));
            answer.addProperty("server_time", System.currentTimeMillis() / 1000);
        } catch (ApiError e) {
            code = e.code;
            answer = new JsonObject();
            answer.addProperty("status", e.code);
            answer.addProperty("msg", e.getMessage());
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, String> decodeParams(String query) throws ApiError {
        Map<String, String> params = new HashMap<>();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                name = URLDecoder.decode(name, StandardCharsets.UTF_8);
                value = URLDecoder.decode(value, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "bad escape in parameter " + name);
            }
            if (!params.containsKey(name)) {
                params.put(name, decodeValue(name, value));
            }
        }
        return params;
    }

    private static String decodeValue(String name, String value) throws ApiError {
        try {
            byte[] bytes = Base64.getUrlDecoder().decode(value);
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (IllegalArgumentException | CharacterCodingException e) {
            throw new ApiError(400, "parameter " + name + " is not Base64 of UTF-8 text");
        }
    }

    private JsonObject route(Map<String, String> params) throws ApiError {
        String r = required(params, "r");
        required(params, "app_id");
        longParam(params, "ts");
        switch (r) {
            case "home/agg-class":
                if (!"0".equals(required(params, "type"))) {
                    throw new ApiError(400, "type must be 0");
                }
                return ok(data.agg_class);
            case "home/classify":
                return ok(data.home_classify);
            case "home/float":
                return ok(data.home_float);
            case "search/hot-words":
                return ok(data.hot_words);
            case "search/suggest":
                return ok(gson.toJsonTree(suggest(required(params, "keyword"))));
            case "search/categories":
                return ok(gson.toJsonTree(data.search_categories));
            case "goods/list":
                return paged(goodsList(params), params);
            case "ddq/sessions":
                return ok(gson.toJsonTree(data.ddq_sessions));
            case "ddq/goods":
                return paged(ddqGoods(required(params, "session")), params);
            case "nine/nav":
                return ok(data.nine_nav);
            case "nine/categories":
                return ok(gson.toJsonTree(data.nine_categories));
            case "nine/goods":
                return paged(nineGoods(intParam(params, "cid", null)), params);
            case "rank/categories":
                return ok(gson.toJsonTree(data.rank_categories));
            case "rank/goods":
                return paged(rankGoods(intParam(params, "cid", null)), params);
            case "favorite/list":
                return paged(favorites(favoriteIds(required(params, "user_id"))), params);
            case "favorite/delete":
                return paged(deleteFavorites(required(params, "user_id"), required(params, "ids")), params);
            default:
                throw new ApiError(404, "unknown route: " + r);
        }
    }

    private List<Word> suggest(String keyword) {
        String prefix = keyword.toLowerCase(Locale.ROOT);
        List<Word> result = new ArrayList<>();
        for (Word word : data.suggest_words) {
            if (result.size() < SUGGEST_LIMIT && word.name.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                result.add(word);
            }
        }
        return result;
    }

    private List<Goods> goodsList(Map<String, String> params) throws ApiError {
        int cid = intParam(params, "cid", 0);
        String keyword = params.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        String session = params.get("session");
        Double maxPrice = params.containsKey("max_price") ? numberParam(params, "max_price") : null;
        List<Goods> result = new ArrayList<>();
        for (Goods goods : data.goods) {
            if (goods.invalid != 0
                    || (cid != 0 && goods.cid != cid)
                    || !goods.title.toLowerCase(Locale.ROOT).contains(keyword)
                    || (session != null && !session.equals(goods.session))
                    || (maxPrice != null && goods.price > maxPrice)) {
                continue;
            }
            result.add(goods);
        }
        return result;
    }

    private List<Goods> ddqGoods(String session) throws ApiError {
        boolean known = false;
        for (Session s : data.ddq_sessions) {
            known |= s.id.equals(session);
        }
        if (!known) {
            throw new ApiError(400, "unknown session: " + session);
        }
        List<Goods> result = new ArrayList<>();
        for (Goods goods : data.goods) {
            if (goods.invalid == 0 && session.equals(goods.session)) {
                result.add(goods);
            }
        }
        return result;
    }

    private List<Goods> nineGoods(int cid) throws ApiError {
        checkCategory(data.nine_categories, cid);
        List<Goods> result = new ArrayList<>();
        for (Goods goods : data.goods) {
            if (goods.invalid == 0 && goods.cid == cid && goods.price <= NINE_PRICE) {
                result.add(goods);
            }
        }
        return result;
    }

    private List<Goods> rankGoods(int cid) throws ApiError {
        checkCategory(data.rank_categories, cid);
        List<Goods> result = new ArrayList<>();
        for (Goods goods : data.goods) {
            if (goods.invalid == 0 && goods.rank_cid != null && goods.rank_cid == cid) {
                result.add(goods);
            }
        }
        result.sort(Comparator.comparingInt((Goods goods) -> goods.sales).reversed());
        return result;
    }

    private static void checkCategory(List<Category> categories, int cid) throws ApiError {
        for (Category category : categories) {
            if (category.cid == cid) {
                return;
            }
        }
        throw new ApiError(400, "unknown category: " + cid);
    }

    private List<String> favoriteIds(String userId) throws ApiError {
        List<String> ids = data.favorites.get(userId);
        if (ids == null) {
            throw new ApiError(400, "unknown user: " + userId);
        }
        return ids;
    }

    private List<Goods> favorites(List<String> ids) {
        List<Goods> result = new ArrayList<>();
        for (String id : ids) {
            for (Goods goods : data.goods) {
                if (goods.id.equals(id)) {
                    result.add(goods);
                }
            }
        }
        return result;
    }

    private List<Goods> deleteFavorites(String userId, String ids) throws ApiError {
        List<String> favorites = favoriteIds(userId);
        List<String> remove = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                remove.add(id.trim());
            }
        }
        if (remove.isEmpty()) {
            throw new ApiError(400, "ids is empty");
        }
        favorites.removeAll(remove);
        return favorites(favorites);
    }

    private JsonObject ok(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", value);
        return answer;
    }

    private JsonObject paged(List<Goods> goods, Map<String, String> params) throws ApiError {
        int page = intParam(params, "page", 1);
        int size = intParam(params, "size", DEFAULT_SIZE);
        if (page < 1 || size < 1) {
            throw new ApiError(400, "page and size must be at least 1");
        }
        int from = (int) Math.min((long) (page - 1) * size, goods.size());
        int to = (int) Math.min((long) from + size, goods.size());
        JsonObject answer = ok(gson.toJsonTree(goods.subList(from, to)));
        answer.addProperty("page", page);
        answer.addProperty("size", size);
        answer.addProperty("total", goods.size());
        return answer;
    }

    private static String required(Map<String, String> params, String name) throws ApiError {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(400, "missing parameter " + name);
        }
        return value;
    }

    private static int intParam(Map<String, String> params, String name, Integer fallback) throws ApiError {
        if (fallback != null && !params.containsKey(name)) {
            return fallback;
        }
        try {
            return Integer.parseInt(required(params, name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "parameter " + name + " is not a whole number");
        }
    }

    private static long longParam(Map<String, String> params, String name) throws ApiError {
        try {
            return Long.parseLong(required(params, name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "parameter " + name + " is not a whole number");
        }
    }

    private static double numberParam(Map<String, String> params, String name) throws ApiError {
        try {
            return new BigDecimal(required(params, name).trim()).doubleValue();
        } catch (NumberFormatException e) {
            throw new ApiError(400, "parameter " + name + " is not a number");
        }
    }

    private static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The data file; field names are its keys. */
    private static class Data {
        JsonArray agg_class;
        JsonArray home_classify;
        JsonObject home_float;
        JsonArray hot_words;
        List<Word> suggest_words;
        List<Category> search_categories;
        List<Session> ddq_sessions;
        JsonArray nine_nav;
        List<Category> nine_categories;
        List<Category> rank_categories;
        List<Goods> goods;
        Map<String, List<String>> favorites;
    }

    private static class Word {
        String name;
        String describe;
    }

    private static class Category {
        int cid;
        String name;
    }

    private static class Session {
        String id;
        String time;
        int state;
    }

    private static class Goods {
        String id;
        String title;
        String pic;
        double price;
        double original_price;
        double coupon;
        int sales;
        int cid;
        int invalid;
        String session;
        Integer rank_cid;
    }
}
