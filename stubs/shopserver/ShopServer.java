/*
 * Runs a local HTTP server for the app's shop requests and builds each JSON reply from an
 * in-memory catalogue. startIfNotRunning reads the port and builds one instance, whose constructor
 * fills the method-to-endpoint map and the category-leaf, brand, product and promotion indexes,
 * then serves every path through handle. handle merges the query and body form fields, answer
 * rejects a bad sign before choosing a builder by endpoint, and each builder reads those indexes,
 * which nothing changes after construction, and wraps its result with ok or returns fail. stop
 * only finds a server that startIfNotRunning stored in the system properties.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.metersbonwe.bg.signature.RequestSigner;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the shop's backend, which can't be had here. It answers the app's
 * {@code unifyHttp.do} calls (form fields, routed by {@code method}) for the level-1 and level-2/3
 * categories, the activity panel (banners / brand hotspots), brands by category, hot keywords,
 * product search, product info and product promotions, computing each reply from the request and
 * the catalogue in {@code stubs/shop-data.json}. It also answers any GET under {@code /img/} (or of
 * any path ending in an image extension) with a small solid-colour PNG.
 *
 * <p>Settings come from the app's own files, relative to the working directory (the repo root,
 * or the system property {@code shopserver.root}): the port from {@code BG.SERVER.URL} in
 * {@code src/main/res/raw/config.properties}, and the method values from
 * {@code src/main/res/raw/url_config.properties}. Every request's {@code sign} is checked with
 * {@link RequestSigner#signParams}. Replies carry {@code isOk} "0" and {@code result}, or another
 * {@code isOk} with a {@code msg}.
 */
public final class ShopServer {

    private static final String ROOT = System.getProperty("shopserver.root", ".");
    private static final Set<String> IMAGE_KEYS = Set.of("icon", "imageUrl", "imageBigUrl");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * The running server is kept in the system properties: Robolectric loads this class once per
     * sandbox, and every copy must see (and be able to stop) the same server.
     */
    private static final String INSTANCE = "shopserver.instance";

    private final JsonObject data;
    private final Map<String, String> endpointByMethod = new HashMap<>();
    private final Map<String, Set<String>> leavesByCategory = new HashMap<>();
    private final Map<String, JsonObject> brands = new LinkedHashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> promotions = new LinkedHashMap<>();
    private final String imageBase;

    public static void main(String[] args) throws Exception {
        if (startIfNotRunning()) {
            new CountDownLatch(1).await(); // server threads are daemons; keep the JVM alive
        } else {
            System.err.println("[shop] something already listens on port " + configuredPort() + "; nothing to do");
        }
    }

    /**
     * Starts the server on daemon threads and returns once it listens. Does nothing (and returns
     * false) if something already listens on the configured port.
     */
    public static synchronized boolean startIfNotRunning() {
        int port = configuredPort();
        if (System.getProperties().get(INSTANCE) != null || isListening(port)) {
            return false;
        }
        final ShopServer shop = new ShopServer(port);
        final Object[] outcome = new Object[1];
        // Started from a daemon thread so the JDK's dispatcher thread inherits the daemon flag.
        Thread starter = new Thread(() -> {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
                s.createContext("/", shop::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "shop-server");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                outcome[0] = s;
            } catch (IOException e) {
                outcome[0] = e;
            }
        }, "shop-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (outcome[0] instanceof BindException) {
            return false; // lost a race for the port: someone else serves it
        }
        if (!(outcome[0] instanceof HttpServer)) {
            throw new IllegalStateException("shop server could not start", (Throwable) outcome[0]);
        }
        System.getProperties().put(INSTANCE, outcome[0]);
        System.err.println("[shop] stand-in shop server listening on http://127.0.0.1:" + port + "/");
        return true;
    }

    /** Stops a server started by this class (in any class loader of this JVM). */
    public static synchronized void stop() {
        HttpServer server = (HttpServer) System.getProperties().remove(INSTANCE);
        if (server != null) {
            server.stop(0);
        }
    }

    /** The port of BG.SERVER.URL in config.properties (80 when the URL names none). */
    public static int configuredPort() {
        String url = loadProperties("src/main/res/raw/config.properties").getProperty("BG.SERVER.URL");
        if (url == null) {
            throw new IllegalStateException("BG.SERVER.URL missing from config.properties");
        }
        int port = URI.create(url.trim()).getPort();
        return port == -1 ? 80 : port;
    }

    private static boolean isListening(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static Properties loadProperties(String relative) {
        Properties props = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get(ROOT, relative), StandardCharsets.UTF_8)) {
            props.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + relative, e);
        }
        return props;
    }

    private ShopServer(int port) {
        imageBase = "http://127.0.0.1:" + port + "/img/";
        loadProperties("src/main/res/raw/url_config.properties")
                .forEach((endpoint, method) -> endpointByMethod.put(method.toString().trim(), endpoint.toString().trim()));
        Path file = Paths.get(ROOT, "stubs/shop-data.json");
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        for (JsonElement c : data.getAsJsonArray("categories")) {
            collectLeaves(c.getAsJsonObject());
        }
        data.getAsJsonArray("brands").forEach(b -> brands.put(str(b, "brandCode"), b.getAsJsonObject()));
        data.getAsJsonArray("products").forEach(p -> products.put(str(p, "productSysCode"), p.getAsJsonObject()));
        data.getAsJsonArray("promotions").forEach(p -> promotions.put(str(p, "promotionId"), p.getAsJsonObject()));
    }

    /** Records, for every category's productCategoryId, the leaf ids under it; returns its own. */
    private Set<String> collectLeaves(JsonObject node) {
        Set<String> leaves = new HashSet<>();
        JsonArray children = node.getAsJsonArray("children");
        if (children == null || children.isEmpty()) {
            leaves.add(str(node, "productCategoryId"));
        } else {
            children.forEach(c -> leaves.addAll(collectLeaves(c.getAsJsonObject())));
        }
        leavesByCategory.computeIfAbsent(str(node, "productCategoryId"), k -> new HashSet<>()).addAll(leaves);
        return leaves;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.endsWith("unifyHttp.do")) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), form);
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
                JsonObject reply = answer(form);
                System.err.println("[shop] " + form.get("method") + " " + brief(form) + " -> isOk=" + str(reply, "isOk")
                        + (str(reply, "msg").isEmpty() ? "" : " " + str(reply, "msg")));
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") || path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$")) {
                System.err.println("[shop] image " + path);
                send(ex, 200, "image/png", png(path));
            } else {
                System.err.println("[shop] 404 " + path);
                send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            System.err.println("[shop] error on " + path + ": " + e);
            send(ex, 500, "application/json;charset=UTF-8",
                    GSON.toJson(fail("500", "服务器内部错误: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(body);
            }
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String brief(Map<String, String> form) {
        Map<String, String> shown = new LinkedHashMap<>(form);
        for (String common : new String[] {"method", "sign", "terNo", "weblogId", "ua", "netWork"}) {
            shown.remove(common);
        }
        return shown.toString();
    }

    // ---------------------------------------------------------------- API

    private JsonObject answer(Map<String, String> f) {
        String sign = f.get("sign");
        Map<String, String> unsigned = new HashMap<>(f);
        unsigned.remove("sign");
        if (sign == null || !sign.equalsIgnoreCase(RequestSigner.signParams(unsigned))) {
            return fail("2", "签名校验失败");
        }
        String method = f.get("method");
        String endpoint = method == null ? null : endpointByMethod.get(method);
        if (endpoint == null) {
            return fail("1", "未知接口: " + method);
        }
        switch (endpoint) {
            case "showOneClassify.do": return level1();
            case "showTwoAndThreeClassify.do": return level23(f.get("parentId"));
            case "showUnifyActivityPanel.do": return panel(f);
            case "getBrandByClassify.do": return brandsOf(f);
            case "getHotCMSKeyWords.do": return hotKeywords(f);
            case "getSearchProducts.do": return search(f);
            case "getNewGoodsInfo.do": return goodsInfo(f);
            case "getNewGoodsPromotions.do": return goodsPromotions(f);
            default: return fail("1", "接口 " + endpoint + " 暂不提供");
        }
    }

    private JsonObject level1() {
        JsonArray list = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            list.add(view(c.getAsJsonObject(), "children"));
        }
        return ok(list);
    }

    private JsonObject level23(String parentId) {
        for (JsonElement c : data.getAsJsonArray("categories")) {
            if (str(c, "id").equals(parentId)) {
                JsonArray groups = new JsonArray();
                for (JsonElement two : c.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject group = new JsonObject();
                    JsonObject level2 = view(two.getAsJsonObject(), "children");
                    level2.add("parentId", c.getAsJsonObject().get("id"));
                    JsonArray threes = new JsonArray();
                    for (JsonElement three : two.getAsJsonObject().getAsJsonArray("children")) {
                        JsonObject level3 = view(three.getAsJsonObject());
                        level3.add("parentId", two.getAsJsonObject().get("id"));
                        threes.add(level3);
                    }
                    group.add("mall_extend_category_two", level2);
                    group.add("mall_extend_category_three", threes);
                    groups.add(group);
                }
                return ok(groups);
            }
        }
        return fail("1", "分类不存在: " + parentId);
    }

    private JsonObject panel(Map<String, String> f) {
        JsonArray plate = data.getAsJsonObject("panels").getAsJsonArray(String.valueOf(f.get("plateCode")));
        if (plate == null) {
            return fail("1", "没有该活动版块: " + f.get("plateCode"));
        }
        List<JsonObject> all = new ArrayList<>();
        plate.forEach(c -> all.add(view(c.getAsJsonObject())));
        int size = intParam(f, "pageSize", all.size());
        JsonObject result = new JsonObject();
        result.add("plateContentList", page(all, intParam(f, "pageIndex", 1), size));
        result.add("pagesBean", pager(all.size(), size));
        return ok(result);
    }

    private JsonObject brandsOf(Map<String, String> f) {
        String id = f.get("id");
        boolean known = false;
        for (JsonElement c : data.getAsJsonArray("categories")) {
            known |= str(c, "id").equals(id);
        }
        if (!known) {
            return fail("1", "分类不存在: " + id);
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject b : brands.values()) {
            for (JsonElement c : b.getAsJsonArray("categories")) {
                if (c.getAsString().equals(id)) {
                    JsonObject item = view(b, "categories");
                    item.addProperty("sort", all.size() + 1);
                    item.addProperty("status", 1);
                    all.add(item);
                }
            }
        }
        int size = intParam(f, "pageSize", 24);
        JsonObject result = new JsonObject();
        result.add("pages", pager(all.size(), size));
        result.add("product_lib_brand_list", page(all, intParam(f, "currentPage", 1), size));
        return ok(result);
    }

    private JsonObject hotKeywords(Map<String, String> f) {
        JsonArray all = data.getAsJsonArray("hotKeywords");
        int limit = intParam(f, "limit", all.size());
        JsonArray list = new JsonArray();
        for (int i = 0; i < all.size() && i < limit; i++) {
            list.add(all.get(i));
        }
        return ok(list);
    }

    private JsonObject search(Map<String, String> f) {
        String word = blank(f.get("word")) ? null : f.get("word").trim().toLowerCase();
        String cid = blank(f.get("cid")) ? null : f.get("cid").trim();
        Set<String> leaves = cid == null ? null : leavesByCategory.getOrDefault(cid, Set.of(cid));
        Set<String> brandWanted = blank(f.get("brand")) ? null : Set.of(f.get("brand").trim().split("\\s*,\\s*"));
        Map<String, String> attrs = new HashMap<>();
        if (!blank(f.get("attr"))) {
            for (String kv : f.get("attr").split(",")) {
                String[] p = kv.split(":", 2);
                if (p.length == 2) {
                    attrs.put(p[0].trim(), p[1].trim());
                }
            }
        }
        double[] priceRange = null;
        if (!blank(f.get("priceRange")) && f.get("priceRange").matches("\\s*\\d*(\\.\\d+)?\\s*-\\s*\\d*(\\.\\d+)?\\s*")) {
            String[] p = f.get("priceRange").split("-", 2);
            priceRange = new double[] {p[0].isBlank() ? 0 : Double.parseDouble(p[0].trim()),
                    p[1].isBlank() ? Double.MAX_VALUE : Double.parseDouble(p[1].trim())};
        }
        String promotionId = blank(f.get("promotionId")) ? null : f.get("promotionId").trim();
        if (promotionId != null && !promotions.containsKey(promotionId)) {
            return fail("1", "促销活动不存在: " + promotionId);
        }

        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : products.values()) {
            JsonObject brand = brands.get(str(p, "brandCode"));
            if (word != null && !str(p, "productName").toLowerCase().contains(word)
                    && !str(brand, "brandName").toLowerCase().contains(word) && !str(brand, "cname").contains(word)) {
                continue;
            }
            if (leaves != null && !leaves.contains(str(p, "categoryId"))) {
                continue;
            }
            if (brandWanted != null && !brandWanted.contains(str(brand, "brandCode")) && !brandWanted.contains(str(brand, "brandId"))) {
                continue;
            }
            // Property 97 is the sex of the product ("1" men, "2" women, "3" children); other keys are not filtered.
            if (attrs.containsKey("97") && !attrs.get("97").equals(str(p, "sex"))) {
                continue;
            }
            if (priceRange != null && (num(p, "minSalesPrice") < priceRange[0] || num(p, "minSalesPrice") > priceRange[1])) {
                continue;
            }
            if (promotionId != null && !p.getAsJsonArray("promotions").contains(new JsonPrimitive(promotionId))) {
                continue;
            }
            hits.add(p);
        }
        Comparator<JsonObject> order = null;
        switch (intParam(f, "sortField", 0)) {
            case 1: order = Comparator.comparingDouble(p -> num(p, "minSalesPrice")); break;
            case 2: order = Comparator.comparingDouble(p -> num(p, "sales")); break;
            case 3: order = Comparator.comparing(p -> str(p, "addTime")); break;
            case 6: order = Comparator.comparingDouble(ShopServer::discount); break;
            default: break;
        }
        if (order != null) {
            hits.sort(intParam(f, "sortType", 1) == -1 ? order.reversed() : order);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : hits) {
            JsonObject item = new JsonObject();
            item.addProperty("productId", str(p, "productSysCode"));
            item.addProperty("storeId", str(data, "channelCode"));
            item.addProperty("imgUrl", imageUrl(p.getAsJsonArray("gallery").get(0).getAsString()));
            item.addProperty("productName", str(p, "productName"));
            item.addProperty("brandName", str(brands.get(str(p, "brandCode")), "brandName"));
            item.addProperty("salesPrice", String.format("%.2f", num(p, "minSalesPrice")));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", hits.size());
        result.add("list", page(list, intParam(f, "pageNo", 1), intParam(f, "pageSize", 20)));
        return ok(result);
    }

    /** Share taken off the market price: 0 for none, 0.5 for half price. */
    private static double discount(JsonObject p) {
        double market = num(p, "marketPrice");
        return market <= 0 ? 0 : 1 - num(p, "minSalesPrice") / market;
    }

    private JsonObject goodsInfo(Map<String, String> f) {
        JsonObject p = products.get(String.valueOf(f.get("productSysCode")).trim());
        if (p == null) {
            return fail("1", "商品不存在: " + f.get("productSysCode"));
        }
        JsonObject brand = brands.get(str(p, "brandCode"));
        JsonObject d = new JsonObject();
        JsonArray gallery = new JsonArray();
        for (JsonElement name : p.getAsJsonArray("gallery")) {
            JsonObject g = new JsonObject();
            g.addProperty("imageUrl", imageUrl(name.getAsString()));
            gallery.add(g);
        }
        d.addProperty("productUrl", imageUrl(p.getAsJsonArray("gallery").get(0).getAsString()));
        d.addProperty("brandCode", str(brand, "brandCode"));
        d.add("brandId", brand.get("brandId"));
        d.addProperty("brandName", str(brand, "brandName"));
        d.addProperty("channelCode", blank(f.get("channelCode")) ? str(data, "channelCode") : f.get("channelCode"));
        d.addProperty("salesMode", 1);
        d.add("productCode", p.get("productSysCode"));
        d.add("salesPrice", p.get("minSalesPrice"));
        for (String key : new String[] {"productSysCode", "productName", "abandonDiscounts", "marketPrice",
                "minSalesPrice", "maxSalesPrice", "vipSalePrice", "svipSalePrice", "stockNum"}) {
            d.add(key, p.get(key));
        }
        d.add("galleryList", gallery);
        d.addProperty("activityType", p.getAsJsonArray("promotions").isEmpty() ? 0 : 1);
        d.addProperty("status", 1);
        d.addProperty("returnExchangeGoods", 2);
        JsonObject result = new JsonObject();
        result.add("bgProductInfo", d);
        result.addProperty("goodsNum", 0);
        result.addProperty("collectStatus", 0);
        return ok(result);
    }

    private JsonObject goodsPromotions(Map<String, String> f) {
        String code = String.valueOf(f.get("productSysCode")).trim();
        JsonObject p = products.get(code);
        if (p == null) {
            return fail("1", "商品不存在: " + f.get("productSysCode"));
        }
        String channel = blank(f.get("channelCode")) ? str(data, "channelCode") : f.get("channelCode");
        JsonObject info = new JsonObject();
        JsonObject names = new JsonObject(), types = new JsonObject();
        JsonArray details = new JsonArray(), suits = new JsonArray();
        info.addProperty("productSysCode", code);
        info.addProperty("channelCode", channel);
        info.addProperty("currentSystemTime", System.currentTimeMillis());
        for (JsonElement id : p.getAsJsonArray("promotions")) {
            JsonObject promo = promotions.get(id.getAsString());
            if (promo == null) {
                continue;
            }
            String pid = str(promo, "promotionId");
            names.addProperty(pid, str(promo, "promotionName"));
            types.add(pid, promo.get("promotionType"));
            JsonObject dtl = new JsonObject();
            for (String key : new String[] {"promotionId", "promotionName", "promotionType", "suitType"}) {
                dtl.add(key, promo.get(key));
            }
            details.add(dtl);
            if (num(promo, "promotionType") == 1 && !info.has("singlePromoEndTime")) {
                info.addProperty("singPromoStartTime", millis(str(promo, "start")));
                info.addProperty("singlePromoEndTime", millis(str(promo, "end")) + 86_399_999L);
            }
            if (num(promo, "promotionType") == 5) {
                suits.add(suit(promo, channel));
            }
        }
        info.add("promoIdAndNameMap", names);
        info.add("promoIdAndTypeMap", types);
        info.add("promoIdAndUrlMap", new JsonObject());
        info.add("encapsulationPromoDtls", details);
        JsonObject result = new JsonObject();
        result.add("bgProductPromoInfo", info);
        result.add("bgSuitGoodsList", suits);
        return ok(result);
    }

    /** A goods suit: every product that takes part in the suit promotion. */
    private JsonObject suit(JsonObject promo, String channel) {
        JsonArray goods = new JsonArray();
        for (JsonObject p : products.values()) {
            if (p.getAsJsonArray("promotions").contains(promo.get("promotionId"))) {
                JsonObject g = new JsonObject();
                g.add("brandId", brands.get(str(p, "brandCode")).get("brandId"));
                g.addProperty("categoryId", Integer.parseInt(str(p, "categoryId")));
                g.addProperty("productUrl", imageUrl(p.getAsJsonArray("gallery").get(0).getAsString()));
                g.addProperty("channelCode", channel);
                g.addProperty("productSysCode", str(p, "productSysCode"));
                g.addProperty("productName", str(p, "productName"));
                g.addProperty("promotionId", str(promo, "promotionId"));
                g.addProperty("required", num(promo, "suitType") == 1);
                g.add("shoppingPrice", p.get("minSalesPrice"));
                g.add("unitPrice", p.get("minSalesPrice"));
                g.addProperty("number", 1);
                goods.add(g);
            }
        }
        JsonObject suit = new JsonObject();
        suit.add("promoInfo", new JsonObject());
        suit.add("singleGoodsList", goods);
        suit.add("suitType", promo.get("suitType"));
        return suit;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isOk", "0");
        reply.addProperty("msg", "");
        reply.add("result", result);
        return reply;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isOk", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** A copy of a data object without the given keys, image names turned into URLs. */
    private JsonObject view(JsonObject source, String... drop) {
        JsonObject copy = source.deepCopy();
        for (String key : drop) {
            copy.remove(key);
        }
        for (String key : IMAGE_KEYS) {
            if (copy.has(key) && copy.get(key).isJsonPrimitive()) {
                copy.addProperty(key, imageUrl(copy.get(key).getAsString()));
            }
        }
        return copy;
    }

    private String imageUrl(String name) {
        return imageBase + name + (name.contains(".") ? "" : ".png");
    }

    private static JsonArray page(List<JsonObject> all, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        if (pageSize > 0 && pageNo > 0) {
            for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    private static JsonObject pager(int total, int pageSize) {
        JsonObject pages = new JsonObject();
        pages.addProperty("total_page", pageSize <= 0 ? 0 : (total + pageSize - 1) / pageSize);
        return pages;
    }

    private static int intParam(Map<String, String> f, String name, int fallback) {
        try {
            return Integer.parseInt(f.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static double num(JsonElement o, String key) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    private static long millis(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // ---------------------------------------------------------------- images

    /** A 96x96 PNG in one colour derived from the image's name (size suffixes ignored). */
    static byte[] png(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.[A-Za-z]+$", "");
        name = name.replaceAll("--.*$", "").replaceAll("_m[12]$", "");
        int h = name.hashCode();
        int r = 64 + ((h >>> 16) & 0x7f), g = 64 + ((h >>> 8) & 0x7f), b = 64 + (h & 0x7f);
        int size = 96;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                raw.write(r);
                raw.write(g);
                raw.write(b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt(body.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(body);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
