package com.dranono.games.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the app's REST backend, for local runs and tests: the lobby catalogue (pages,
 * categories, games, providers, search, banners, ticker, game launch URLs and the pages they open,
 * pending withdrawal count) and the seed-served promotions, loyalty levels, FAQ and content pages. Catalogue data
 * comes from the seed as it is.
 */
final class CatalogueRoutes {

    private final Store store;
    private final ApiStandIn server;

    CatalogueRoutes(Store store, ApiStandIn server) {
        this.store = store;
        this.server = server;
    }

    void register(ApiStandIn server) {
        server.userRoute("GET", "/app/pages/{id}", this::pageCategories);
        server.userRoute("GET", "/app/categories/{id}", this::categoryGames);
        server.userRoute("GET", "/app/categories", this::searchGames);
        server.userRoute("GET", "/app/games/content-providers", this::providers);
        server.userRoute("GET", "/app/promos/banners", (request, user) -> seedList("banners", request.query("page_id")));
        server.userRoute("GET", "/app/event-tickers", (request, user) -> seedList("tickers", request.query("page")));
        server.userRoute("GET", "/app/launchLobby", this::launchGame);
        server.userRoute("POST", "/app/genGameLaunchUrl", (request, user) -> gameUrl("poker", null));
        server.userRoute("GET", "/app/notifications", this::pendingWithdrawals);
        server.userRoute("POST", "/app/notification/readReceipt", (request, user) -> Reply.ok(request.body));
        server.userRoute("GET", "/app/promotions", this::promotions);
        server.userRoute("GET", "/app/ll/level-info", (request, user) -> Reply.ok(store.seed.get("loyaltyLevels")));
        server.route("GET", "/api/v1/faqs", this::faqs);
        server.route("GET", "/api/v1/contents", this::content);
        server.openRoute("/play/{gameCode}", this::gamePage);
    }

    /** The categories of a page with their games, in the shape of GamePagesCategoriesList. */
    private Reply pageCategories(Request request, Store.User user) {
        int pageId = Integer.parseInt(request.param("id"));
        JsonArray body = new JsonArray();
        for (JsonElement element : store.seed.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (onPage(category, pageId)) {
                body.add(category(category, null, null));
            }
        }
        return Reply.ok(body);
    }

    private Reply categoryGames(Request request, Store.User user) {
        JsonObject category = findCategory(request.param("id"));
        if (category == null) {
            return Reply.error(404, "Unknown category");
        }
        JsonArray games = category(category, null, null).getAsJsonArray("gameDeatailsList");
        int offset = request.queryInt("offset", 0);
        int limit = request.queryInt("limit", games.size());
        JsonArray body = new JsonArray();
        for (int i = offset; i < games.size() && i < offset + limit; i++) {
            body.add(games.get(i));
        }
        return Reply.ok(body);
    }

    /**
     * Categories of a page (pageId) or one category (category_id) holding the games whose name
     * contains gameName and whose provider is one of contentProviderName's quoted, comma-separated
     * names; empty categories are left out.
     */
    private Reply searchGames(Request request, Store.User user) {
        String categoryId = request.query("category_id");
        int pageId = request.queryInt("pageId", 0);
        JsonArray body = new JsonArray();
        for (JsonElement element : store.seed.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            boolean inScope = categoryId != null ? category.get("catId").getAsString().equals(categoryId)
                    : pageId == 0 || onPage(category, pageId);
            if (inScope) {
                JsonObject found = category(category, request.query("gameName"), providerCodes(request.query("contentProviderName")));
                if (found.getAsJsonArray("gameDeatailsList").size() > 0) {
                    body.add(found);
                }
            }
        }
        return Reply.ok(body);
    }

    /** The providers of the games on a page, or in one of its categories when cat-id names one. */
    private Reply providers(Request request, Store.User user) {
        int pageId = request.queryInt("page-id", 0);
        JsonObject only = findCategory(request.query("cat-id"));
        Set<String> codes = new LinkedHashSet<>();
        for (JsonElement element : store.seed.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (only != null ? category == only : onPage(category, pageId)) {
                for (JsonElement game : category(category, null, null).getAsJsonArray("gameDeatailsList")) {
                    codes.add(game.getAsJsonObject().get("providerCode").getAsString());
                }
            }
        }
        JsonArray body = new JsonArray();
        for (JsonElement element : store.seed.getAsJsonArray("providers")) {
            JsonObject provider = element.getAsJsonObject();
            if (codes.contains(provider.get("providerCode").getAsString())) {
                JsonObject item = new JsonObject();
                item.add("providerName", provider.get("providerName"));
                body.add(item);
            }
        }
        return Reply.ok(body);
    }

    /** A launch URL on this server for the game code or web page name in gameType. */
    private Reply launchGame(Request request, Store.User user) {
        String gameType = request.query("gameType");
        if (gameType == null || gameType.isEmpty()) {
            return Reply.error(400, "gameType is required");
        }
        return gameUrl(gameType, request.query("providerCode"));
    }

    private Reply gameUrl(String gameType, String providerCode) {
        JsonObject body = new JsonObject();
        String url = server.getBaseUrl() + "play/" + URLEncoder.encode(gameType, StandardCharsets.UTF_8);
        if (providerCode != null && !providerCode.isEmpty()) {
            url += "?provider=" + URLEncoder.encode(providerCode, StandardCharsets.UTF_8);
        }
        body.addProperty("url", url);
        return Reply.ok(body);
    }

    /** The tiny page a launch URL opens: the game's name, or the page name it was launched with. */
    private Reply gamePage(Request request) {
        String code = request.param("gameCode");
        JsonObject game = findGame(code);
        String title = game != null ? game.get("gameName").getAsString() : code;
        return Reply.html(title, "Game " + code + " is running on the API stand-in.");
    }

    private Reply pendingWithdrawals(Request request, Store.User user) {
        int count = 0;
        synchronized (store) {
            for (JsonObject withdrawal : user.withdrawals) {
                if ("PENDING".equals(withdrawal.get("txnStatus").getAsString())) {
                    count++;
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("count", count);
        return Reply.ok(body);
    }

    /** The seed promotions; one the user redeemed is not redeemable until its next availability. */
    private Reply promotions(Request request, Store.User user) {
        JsonArray body = store.seed.getAsJsonArray("promotions").deepCopy();
        synchronized (store) {
            for (JsonElement element : body) {
                JsonObject promotion = element.getAsJsonObject();
                Long next = user.promotionsNextAvailableAt.get(promotion.get("promoId").getAsInt());
                if (next != null && next > System.currentTimeMillis()) {
                    promotion.addProperty("isRedeemable", false);
                    promotion.addProperty("nextAvailableAt", next);
                }
            }
        }
        return Reply.ok(body);
    }

    /**
     * FAQ of the page named by pageName (App-Home-Faqs ...); 404 for others. Each language's list travels as a JSON
     * string, as the app decodes it twice; the language of the lang code comes first, as the app shows the first.
     */
    private Reply faqs(Request request) {
        JsonObject pages = store.seed.getAsJsonObject("faqs");
        String pageName = request.query("pageName");
        if (pageName == null || !pages.has(pageName)) {
            return Reply.error(404, "No FAQ page " + pageName);
        }
        JsonObject seedFaqs = pages.getAsJsonObject(pageName);
        List<String> names = new ArrayList<>(seedFaqs.keySet());
        JsonElement asked = store.seed.getAsJsonObject("faqLanguages").get(request.query("lang"));
        if (asked != null && names.remove(asked.getAsString())) {
            names.add(0, asked.getAsString());
        }
        JsonObject faqs = new JsonObject();
        JsonArray languages = new JsonArray();
        for (String language : names) {
            faqs.addProperty(language, seedFaqs.get(language).toString());
            JsonObject item = new JsonObject();
            item.addProperty("name", language);
            languages.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("faqs", faqs);
        data.add("languages", languages);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.ok(body);
    }

    /** The HTML of the content page named by page (terms-and-conditions, privacy-policy ...); 404 for others. */
    private Reply content(Request request) {
        JsonObject pages = store.seed.getAsJsonObject("contents");
        String page = request.query("page");
        if (page == null || !pages.has(page)) {
            return Reply.error(404, "No content page " + page);
        }
        JsonObject content = new JsonObject();
        content.add("page_content", pages.get(page));
        JsonObject response = new JsonObject();
        response.add("content", content);
        JsonObject body = new JsonObject();
        body.add("response", response);
        return Reply.ok(body);
    }

    /** The seed's list under section[key], or an empty list. */
    private Reply seedList(String section, String key) {
        JsonObject lists = store.seed.getAsJsonObject(section);
        return Reply.ok(key != null && lists.has(key) ? lists.get(key) : new JsonArray());
    }

    /** A seed category in the reply shape, its games narrowed by name part and provider codes when given. */
    private JsonObject category(JsonObject category, String gameName, Set<String> providerCodes) {
        JsonArray games = new JsonArray();
        for (JsonElement code : category.getAsJsonArray("gameCodes")) {
            JsonObject game = findGame(code.getAsString());
            boolean nameMatches = gameName == null || game.get("gameName").getAsString().toLowerCase(Locale.ROOT)
                    .contains(gameName.toLowerCase(Locale.ROOT));
            boolean providerMatches = providerCodes == null || providerCodes.contains(game.get("providerCode").getAsString());
            if (nameMatches && providerMatches) {
                games.add(game);
            }
        }
        JsonObject body = new JsonObject();
        body.add("catId", category.get("catId"));
        body.add("catName", category.get("catName"));
        body.add("catImage", category.get("catImage"));
        body.add("gameDeatailsList", games);
        return body;
    }

    private static boolean onPage(JsonObject category, int pageId) {
        for (JsonElement page : category.getAsJsonArray("pageIds")) {
            if (page.getAsInt() == pageId) {
                return true;
            }
        }
        return false;
    }

    private JsonObject findCategory(String id) {
        for (JsonElement element : store.seed.getAsJsonArray("categories")) {
            if (element.getAsJsonObject().get("catId").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject findGame(String code) {
        for (JsonElement element : store.seed.getAsJsonArray("games")) {
            if (element.getAsJsonObject().get("gameCode").getAsString().equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The codes of the providers named (any case) in 'A','B', or null for no names. */
    private Set<String> providerCodes(String names) {
        if (names == null) {
            return null;
        }
        Set<String> codes = new LinkedHashSet<>();
        for (String name : names.split(",")) {
            for (JsonElement element : store.seed.getAsJsonArray("providers")) {
                JsonObject provider = element.getAsJsonObject();
                if (provider.get("providerName").getAsString().equalsIgnoreCase(name.trim().replace("'", ""))) {
                    codes.add(provider.get("providerCode").getAsString());
                }
            }
        }
        return codes;
    }
}
