package com.dranono.games.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's REST backend, for local runs and tests: the history lists (all
 * transactions, deposits, withdrawals, bonuses, game winnings, bet summary, refer and earn), read
 * from the records the money endpoints leave. Lists come newest first; offset counts rows.
 */
final class HistoryRoutes {

    private final Store store;

    HistoryRoutes(Store store) {
        this.store = store;
    }

    void register(ApiStandIn server) {
        server.userRoute("GET", "/app/txns", (request, user) -> Reply.ok(page(store, user.transactions, request)));
        server.userRoute("GET", "/app/txns/deposit-history", (request, user) -> Reply.ok(page(store, user.deposits, request)));
        server.userRoute("GET", "/app/txns/withdrawal-history", this::withdrawalHistory);
        server.userRoute("GET", "/app/bonus-history", (request, user) -> Reply.ok(page(store, user.bonuses, request)));
        server.userRoute("GET", "/app/txns/game_winnings", this::gameWinnings);
        server.userRoute("GET", "/app/txns/bet-count-summary", (request, user) -> Reply.ok(user.betSummary));
        server.userRoute("GET", "/app/referAFriend", this::referAFriend);
    }

    /** The withdrawals in the shape of WithdrawalHistoryResponseData; a pending one shows INITIALIZED. */
    private Reply withdrawalHistory(Request request, Store.User user) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject withdrawal : user.withdrawals) {
                JsonObject row = new JsonObject();
                String status = withdrawal.get("txnStatus").getAsString();
                row.add("id", withdrawal.get("txnid"));
                row.add("amount", withdrawal.get("txnAmount"));
                row.addProperty("commission", 0.0);
                row.add("adjustedAmount", withdrawal.get("txnAmount"));
                row.addProperty("status", "PENDING".equals(status) ? "INITIALIZED" : status);
                row.add("timestamp", withdrawal.get("txnTimestamp"));
                rows.add(row);
            }
        }
        return Reply.ok(page(store, rows, request));
    }

    /** The wager (1) and winnings (2) transactions. */
    private Reply gameWinnings(Request request, Store.User user) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store) {
            for (JsonObject txn : user.transactions) {
                int type = txn.get("txnType").getAsInt();
                if (type == 1 || type == 2) {
                    rows.add(txn);
                }
            }
        }
        return Reply.ok(page(store, rows, request));
    }

    private Reply referAFriend(Request request, Store.User user) {
        JsonObject referral = store.seed.getAsJsonObject("referral");
        String code = "REF" + user.id;
        JsonObject body = new JsonObject();
        body.addProperty("referralCode", code);
        body.addProperty("message", referral.get("message").getAsString().replace("{code}", code));
        body.add("buddyBonus", referral.get("buddyBonus"));
        body.add("bonus", referral.get("bonus"));
        return Reply.ok(body);
    }

    /** Copies of the rows newest first, from row offset, at most limit of them (all when not sent). */
    static JsonArray page(Store store, List<JsonObject> rows, Request request) {
        synchronized (store) {
            int offset = request.queryInt("offset", 0);
            int limit = request.queryInt("limit", rows.size());
            JsonArray array = new JsonArray();
            for (int i = rows.size() - 1 - offset; i >= 0 && array.size() < limit; i--) {
                array.add(rows.get(i).deepCopy());
            }
            return array;
        }
    }
}
