package com.dranono.games.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the app's REST backend, for local runs and tests: money in (gateways, offers,
 * coupons, deposits, redeem codes, promotion spins) and money out (withdraw modes, linked accounts, crypto accounts,
 * raising and cancelling withdrawals). Every change to a balance is recorded as a transaction.
 * An online deposit succeeds at once; a manual one stays in progress and changes nothing.
 */
final class MoneyRoutes {

    /** Transaction types of GET /app/txns. */
    static final int DEPOSIT = 3;
    static final int WITHDRAW = 4;
    static final int BONUS = 5;
    static final int WITHDRAW_REVERSAL = 6;
    static final int REWARDS = 9;
    static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private final Store store;
    private final ApiStandIn server;
    private final Random random = new Random();

    MoneyRoutes(Store store, ApiStandIn server) {
        this.store = store;
        this.server = server;
    }

    void register(ApiStandIn server) {
        server.userRoute("GET", "/app/list-psps", (request, user) -> Reply.ok(store.seed.get("paymentGateways")));
        server.userRoute("GET", "/app/list-pg-bonus-coupons", (request, user) -> Reply.ok(store.seed.get("pgOffers")));
        server.userRoute("GET", "/app/promos/coupons", (request, user) -> Reply.ok(store.seed.get("coupons")));
        server.userRoute("GET", "/app/promos/coupons/{coupon_code}/apply", this::applyCoupon);
        server.userRoute("GET", "/app/promos/coupons/{coupon_code}/{pg_code}/apply", this::applyPgCoupon);
        server.userRoute("POST", "/app/txns/init", this::initiateDeposit);
        server.userRoute("POST", "/app/promotions/redeem/redeem_coupon/{redeem_code}", this::redeemCode);
        server.userRoute("POST", "/app/promotions/{promoType}/{promoId}/redeem", this::redeemPromotion);
        server.userRoute("GET", "/app/list-psp-modes", this::withdrawModes);
        server.userRoute("GET", "/app/payments", (request, user) -> Reply.ok(list(user.paymentMethods)));
        server.userRoute("POST", "/app/payments", this::linkPaymentMethod);
        server.userRoute("GET", "/app/withdrawals/crypto-account", this::cryptoAccounts);
        server.userRoute("POST", "/app/withdrawals", this::raiseWithdrawal);
        server.userRoute("POST", "/app/withdrawals/cancel", this::cancelWithdrawal);
        server.userRoute("GET", "/app/withdrawals", this::withdrawals);
        server.openRoute("/pay/{txnId}", this::paymentPage);
        server.openRoute("/user/transaction-status", request -> Reply.html("Transaction " + request.query("transactionId"), request.query("status")));
    }

    private Reply applyCoupon(Request request, Store.User user) {
        JsonObject reward = couponReward(store.seed.getAsJsonArray("coupons"), request.param("coupon_code"), Double.parseDouble(request.query("amount")));
        return reward == null ? Reply.error(400, "Invalid coupon") : Reply.ok(reward);
    }

    private Reply applyPgCoupon(Request request, Store.User user) {
        JsonObject reward = couponReward(pgOffers(gateway(request.param("pg_code"))), request.param("coupon_code"), Double.parseDouble(request.query("amount")));
        return reward == null ? Reply.error(400, "Invalid coupon") : Reply.ok(reward);
    }

    /** The offers of the gateway (their pgId is its id); none for no gateway. */
    private JsonArray pgOffers(JsonObject gateway) {
        JsonArray offers = new JsonArray();
        for (JsonElement offer : store.seed.getAsJsonArray("pgOffers")) {
            if (gateway != null && gateway.get("id").getAsString().equals(offer.getAsJsonObject().get("pgId").getAsString())) {
                offers.add(offer);
            }
        }
        return offers;
    }

    /**
     * The cash and bonus one of the offers gives on a deposit amount, in the shape of
     * AIOApplyCouponResponse; null for an unknown code or an amount outside the coupon's deposit
     * range. A percentage is capped by the coupon's maximum.
     */
    private JsonObject couponReward(JsonArray offers, String code, double amount) {
        for (JsonElement element : offers) {
            JsonObject coupon = element.getAsJsonObject();
            if (!coupon.get("code").getAsString().equalsIgnoreCase(code)) {
                continue;
            }
            JsonObject rule = coupon.getAsJsonArray("rewards").get(0).getAsJsonObject();
            if (amount < rule.get("minDeposit").getAsDouble() || amount > rule.get("maxDeposit").getAsDouble()) {
                return null;
            }
            JsonObject reward = new JsonObject();
            reward.addProperty("cash", part(rule, "cash", "cashPct", "maxCash", amount));
            reward.addProperty("bonus", part(rule, "bonus", "bonusPct", "maxBonus", amount));
            reward.addProperty("comboboostAmount", 0.0);
            reward.addProperty("freebetAmount", 0.0);
            return reward;
        }
        return null;
    }

    private static double part(JsonObject rule, String fixed, String pct, String max, double amount) {
        double value = rule.has(fixed) ? rule.get(fixed).getAsDouble() : 0;
        if (rule.has(pct)) {
            value += Math.min(amount * rule.get(pct).getAsDouble() / 100, rule.get(max).getAsDouble());
        }
        return value;
    }

    /**
     * Starts a deposit. Online gateways succeed at once (cash, coupon reward and transactions
     * recorded) and reply with a payment page on this server; manual ones (a UTR number or a
     * "manual" code) are recorded in progress and reply with the gateway's bank details.
     */
    private Reply initiateDeposit(Request request, Store.User user) {
        double amount = request.body.get("amount").getAsDouble();
        String pgCode = request.field("pgCode");
        JsonObject gateway = gateway(pgCode);
        boolean manual = request.body.has("utrNo") || (pgCode != null && pgCode.startsWith("manual"));
        if (amount <= 0 || (gateway == null && !manual)) {
            return Reply.error(400, "Invalid deposit request");
        }
        JsonObject body = new JsonObject();
        synchronized (store) {
            JsonObject deposit = new JsonObject();
            int id = store.nextId();
            deposit.addProperty("id", id);
            deposit.addProperty("pgName", gateway != null ? gateway.get("name").getAsString() : "Manual deposit");
            deposit.addProperty("amount", amount);
            deposit.addProperty("status", manual ? 1 : 2);
            deposit.addProperty("timestamp", System.currentTimeMillis());
            user.deposits.add(deposit);
            body.addProperty("txnId", id);
            if (manual) {
                body.addProperty("status", "IN-PROGRESS");
                body.add("bankList", gateway != null && gateway.has("bankList") ? gateway.get("bankList") : new JsonArray());
                return Reply.ok(body);
            }
            Store.add(user.balance, "totalCash", amount);
            Store.add(user.balance, "ltd", amount);
            user.balance.addProperty("numDeposits", user.balance.get("numDeposits").getAsInt() + 1);
            user.balance.addProperty("lastDepositDate", System.currentTimeMillis());
            store.addTransaction(user, DEPOSIT, amount, "Deposit via " + deposit.get("pgName").getAsString(), "Deposit");
            String offerCode = request.field("offerCode");
            JsonArray offers = pgOffers(gateway);
            offers.addAll(store.seed.getAsJsonArray("coupons"));
            JsonObject reward = offerCode == null || offerCode.isEmpty() ? null : couponReward(offers, offerCode, amount);
            if (reward != null) {
                credit(user, "Coupon " + offerCode, reward.get("cash").getAsDouble(), reward.get("bonus").getAsDouble());
            }
            body.addProperty("status", "SUCCESS");
            body.addProperty("paymentUrl", server.getBaseUrl() + "pay/" + id);
        }
        return Reply.ok(body);
    }

    /**
     * The receipt page a payment URL opens. Its link (followed at once by a browser) leads to the
     * transaction status URL whose query the app's deposit screen reads: responseCode 000 for a
     * deposit that succeeded.
     */
    private Reply paymentPage(Request request) {
        JsonObject deposit = store.deposit(Integer.parseInt(request.param("txnId")));
        if (deposit == null) {
            return Reply.error(404, "No payment " + request.param("txnId"));
        }
        String status = server.getBaseUrl() + "user/transaction-status?transactionId=" + deposit.get("id").getAsInt()
                + "&amp;responseCode=000&amp;status=SUCCESS&amp;amount=" + deposit.get("amount").getAsDouble()
                + "&amp;paymentChannel=" + deposit.get("pgName").getAsString().replace(" ", "%20");
        return Reply.raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta http-equiv=\"refresh\" content=\"0; url=" + status + "\"><title>Payment " + deposit.get("id").getAsInt()
                + "</title></head><body><p>Your deposit was received by the API stand-in.</p><a href=\"" + status
                + "\">Continue</a></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A seed redeem code, good once per user: its cash and bonus go to the balance. */
    private Reply redeemCode(Request request, Store.User user) {
        String code = request.param("redeem_code");
        for (JsonElement element : store.seed.getAsJsonArray("redeemCodes")) {
            JsonObject redeem = element.getAsJsonObject();
            if (!redeem.get("code").getAsString().equalsIgnoreCase(code)) {
                continue;
            }
            synchronized (store) {
                if (!user.redeemedCodes.add(redeem.get("code").getAsString())) {
                    return Reply.error(400, "Code already redeemed");
                }
                double cash = redeem.get("cash").getAsDouble();
                double bonus = redeem.get("bonus").getAsDouble();
                JsonObject reward = new JsonObject();
                reward.add("name", redeem.get("name"));
                reward.addProperty("cash", cash);
                reward.addProperty("bonus", bonus);
                reward.addProperty("id", credit(user, "Redeem code " + redeem.get("code").getAsString(), cash, bonus));
                reward.addProperty("amount", cash + bonus);
                reward.addProperty("amountType", cash > 0 ? "cash" : "bonus");
                return Reply.ok(reward);
            }
        }
        return Reply.error(400, "Invalid code");
    }

    /**
     * Redeems a seed promotion (a spin of the wheel): one of its rewards, picked at random, gives
     * its cash and bonus to the balance, and the promotion is not available to the user again for
     * a day. Replies with the reward, whose id names the wheel segment.
     */
    private Reply redeemPromotion(Request request, Store.User user) {
        int promoId = Integer.parseInt(request.param("promoId"));
        for (JsonElement element : store.seed.getAsJsonArray("promotions")) {
            JsonObject promotion = element.getAsJsonObject();
            if (promotion.get("promoId").getAsInt() != promoId
                    || !promotion.get("promoType").getAsString().equals(request.param("promoType"))) {
                continue;
            }
            synchronized (store) {
                long now = System.currentTimeMillis();
                Long next = user.promotionsNextAvailableAt.get(promoId);
                if (!promotion.get("isRedeemable").getAsBoolean() || promotion.get("nextAvailableAt").getAsLong() > now
                        || (next != null && next > now)) {
                    return Reply.error(400, "Not available yet, try again later");
                }
                JsonArray rewards = promotion.getAsJsonArray("rewards");
                JsonObject reward = rewards.get(random.nextInt(rewards.size())).getAsJsonObject();
                credit(user, promotion.get("name").getAsString(), reward.get("cash").getAsDouble(), reward.get("bonus").getAsDouble());
                user.promotionsNextAvailableAt.put(promoId, now + DAY_MILLIS);
                return Reply.ok(reward);
            }
        }
        return Reply.error(404, "Unknown promotion");
    }

    /** Adds reward cash and bonus to the balance with their records; returns the last record id. */
    private int credit(Store.User user, String name, double cash, double bonus) {
        int id = 0;
        if (cash > 0) {
            Store.add(user.balance, "totalCash", cash);
            id = store.addTransaction(user, REWARDS, cash, name, "Rewards");
        }
        if (bonus > 0) {
            Store.add(user.balance, "totalBonus", bonus);
            id = store.addTransaction(user, BONUS, bonus, name, "Bonus");
            JsonObject record = new JsonObject();
            record.addProperty("bonusId", id);
            record.addProperty("bonusName", name);
            record.addProperty("currentAmount", bonus);
            record.addProperty("bonusStatus", 1);
            record.addProperty("releaseAmount", 0.0);
            user.bonuses.add(record);
        }
        return id;
    }

    /** The withdraw modes, as a JSON string inside pspModes because the app decodes it twice. */
    private Reply withdrawModes(Request request, Store.User user) {
        JsonObject body = new JsonObject();
        body.addProperty("pspModes", store.seed.get("pspModes").toString());
        return Reply.ok(body);
    }

    /**
     * Links an account or wallet (the body's keys are kept as sent); the same method and number or
     * wallet address linked again gives the earlier id. The reply's bankId is what a withdrawal
     * names as methodId.
     */
    private Reply linkPaymentMethod(Request request, Store.User user) {
        JsonObject method = request.body.deepCopy();
        synchronized (store) {
            JsonObject linked = null;
            for (JsonObject existing : user.paymentMethods) {
                if (same(existing, method, "paymentMethod") && same(existing, method, "phoneNumber")
                        && same(existing, method, "accountNumber") && same(existing, method, "walletAddress")) {
                    linked = existing;
                }
            }
            if (linked == null) {
                method.addProperty("id", store.nextId());
                method.addProperty("isEnabled", 1);
                addCryptoDetails(method);
                user.paymentMethods.add(method);
                linked = method;
            }
            JsonObject body = new JsonObject();
            body.addProperty("status", "ok");
            body.add("bankId", linked.get("id"));
            return Reply.ok(body);
        }
    }

    /**
     * A crypto wallet is listed with the walletCurrency, walletNetwork and rate of the seed crypto
     * account it names: the same network, and its id or currency in the currency or cryptoModeId
     * key (the app sends the chosen id as currency and the symbol as cryptoModeId).
     */
    private void addCryptoDetails(JsonObject method) {
        if (!"crypto".equalsIgnoreCase(method.has("paymentMethod") ? method.get("paymentMethod").getAsString() : "")) {
            return;
        }
        for (JsonElement element : store.seed.getAsJsonArray("cryptoAccounts")) {
            JsonObject account = element.getAsJsonObject();
            String id = account.get("id").getAsString();
            String currency = account.get("currency").getAsString();
            if (account.get("network").getAsString().equals(field(method, "network"))
                    && (id.equals(field(method, "currency")) || currency.equals(field(method, "currency"))
                    || currency.equals(field(method, "cryptoModeId")))) {
                method.addProperty("walletCurrency", currency);
                method.add("walletNetwork", account.get("network"));
                method.add("rate", account.get("rate"));
                return;
            }
        }
    }

    private static String field(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        return String.valueOf(a.get(key)).equals(String.valueOf(b.get(key)));
    }

    private Reply cryptoAccounts(Request request, Store.User user) {
        JsonObject body = new JsonObject();
        body.add("accounts", store.seed.get("cryptoAccounts"));
        return Reply.ok(body);
    }

    /** Moves the amount out of the withdrawable (winning) cash into a pending withdrawal. */
    private Reply raiseWithdrawal(Request request, Store.User user) {
        double amount = request.body.get("amount").getAsDouble();
        int methodId = request.body.get("methodId").getAsInt();
        synchronized (store) {
            boolean linked = false;
            for (JsonObject method : user.paymentMethods) {
                linked |= method.get("id").getAsInt() == methodId;
            }
            if (!linked) {
                return Reply.error(400, "Select a linked payment method");
            }
            if (amount <= 0 || amount > user.balance.get("winningCash").getAsDouble()) {
                return Reply.error(400, "Insufficient withdrawable balance");
            }
            Store.add(user.balance, "winningCash", -amount);
            Store.add(user.balance, "totalCash", -amount);
            int id = store.addTransaction(user, WITHDRAW, amount, "Withdrawal request", "Withdrawal");
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("txnid", id);
            withdrawal.addProperty("txnTimestamp", System.currentTimeMillis());
            withdrawal.addProperty("txnAmount", amount);
            withdrawal.addProperty("txnStatus", "PENDING");
            withdrawal.addProperty("methodId", methodId);
            user.withdrawals.add(withdrawal);
            return txnReply(id);
        }
    }

    /** Cancels a pending withdrawal and puts its amount back. */
    private Reply cancelWithdrawal(Request request, Store.User user) {
        int txnId = request.body.get("txnid").getAsInt();
        synchronized (store) {
            for (JsonObject withdrawal : user.withdrawals) {
                if (withdrawal.get("txnid").getAsInt() == txnId && "PENDING".equals(withdrawal.get("txnStatus").getAsString())) {
                    double amount = withdrawal.get("txnAmount").getAsDouble();
                    withdrawal.addProperty("txnStatus", "CANCELLED");
                    Store.add(user.balance, "winningCash", amount);
                    Store.add(user.balance, "totalCash", amount);
                    store.addTransaction(user, WITHDRAW_REVERSAL, amount, "Withdrawal " + txnId + " cancelled", "Withdrawal reversal");
                    return txnReply(txnId);
                }
            }
        }
        return Reply.error(400, "No pending withdrawal " + txnId);
    }

    private static Reply txnReply(int txnId) {
        JsonObject data = new JsonObject();
        data.addProperty("txnId", txnId);
        JsonObject body = new JsonObject();
        body.add("currentBalanceData", data);
        return Reply.ok(body);
    }

    /** All withdrawals, newest first, paged when offset and limit are sent. */
    private Reply withdrawals(Request request, Store.User user) {
        JsonObject body = new JsonObject();
        body.add("withdrawalTxns", HistoryRoutes.page(store, user.withdrawals, request));
        return Reply.ok(body);
    }

    private JsonArray list(List<JsonObject> items) {
        synchronized (store) {
            JsonArray array = new JsonArray();
            items.forEach(item -> array.add(item.deepCopy()));
            return array;
        }
    }

    private JsonObject gateway(String pgCode) {
        for (JsonElement element : store.seed.getAsJsonArray("paymentGateways")) {
            JsonObject gateway = element.getAsJsonObject();
            if (gateway.get("pgCode").getAsString().equals(pgCode) || gateway.get("code").getAsString().equals(pgCode)) {
                return gateway;
            }
        }
        return null;
    }
}
