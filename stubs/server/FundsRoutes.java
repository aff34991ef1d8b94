// Part of the stand-in for the app's own API server: the funds endpoints (deposit and withdraw
// methods and limits, deposits, withdraws and pending withdraws, cash in and cash out, the wallet
// balances, chips transfers and the transactions history), answering from data.funds of
// AppServer.json; and the payment providers' pages (the payment stand-in), which answer unpaid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The funds service. Each user (by the session token the app sends as "Authorization", else by the
 * "user" parameter) has two wallets in data.funds.wallets[userId]: "sports" (money) and "casino"
 * (chips), and a currency. Withdraws take money and the method's fee from the sports wallet and are
 * pending (data.funds.pendingWithdraws) until cancelled, which gives both back; chips transfers move money
 * between the wallets (a move out of the casino pays data.funds.taxRate of it); every movement is
 * recorded in data.funds.transactions (tt 1 deposit, 2 withdraw, 5 transfer, 6 cancelled withdraw).
 *
 * <p>Deposits are made on a provider's page: the deposit request records data.funds.deposits[id]
 * with "paid" false and answers the page's address ({base}pay/PROVIDER/ID). The page (the payment
 * stand-in) never takes money: it shows the payment as unpaid and lets the user return to the shop,
 * go back cancelled, or check again. Only a test's own call, POST pay/ID/paid, marks a deposit paid; then
 * the page sends the user back authorised, and the app's requery (funds/iom/deposit/sent) credits
 * the sports wallet once.
 */
public final class FundsRoutes {
    public static final int OK = 0;
    public static final int ERR_INSUFFICIENT = 1302;
    public static final int ERR_LIMITS = 1301;
    public static final int ERR_NOT_PAID = 20;
    public static final int ERR_NOT_FOUND = 21;
    public static final int ERR_WRONG_CODE = 201;
    public static final int MAX_CODE_ATTEMPTS = 3;
    /** The withdraw method (data.funds.withdrawLimitsIoM's provider) of a bank transfer cash-out. */
    public static final String BANK_TRANSFER = "bank_tr";

    final AppServer server;
    final AuthRoutes auth;
    final SecureRandom random = new SecureRandom();

    FundsRoutes(AppServer server, AuthRoutes auth) {
        this.server = server;
        this.auth = auth;
    }

    /** The path prefixes of the service; dispatch tells the endpoints apart. */
    static final String[][] ENDPOINTS = {
            {"GET", "/funds/*"}, {"POST", "/funds/*"}, {"GET", "/cashin/*"}, {"POST", "/cashin/*"},
            {"GET", "/cashout/*"}, {"POST", "/cashout/*"}, {"GET", "/casino/*"}, {"POST", "/casino/*"},
            {"GET", "/transactions"}, {"GET", "/pay/*"}, {"POST", "/pay/*"}};

    /** Adds the endpoints; the service keeps all its state in server.data.funds. */
    static FundsRoutes install(AppServer server, AuthRoutes auth) {
        FundsRoutes funds = new FundsRoutes(server, auth);
        for (String[] endpoint : ENDPOINTS) {
            server.route(endpoint[0], endpoint[1], funds::dispatch);
        }
        return funds;
    }

    AppServer.Response dispatch(AppServer.Request r) {
        String p = r.path.replaceFirst("^/(funds|casino)/v\\d+/", "/$1/v/");
        synchronized (server.data) {
            if (p.startsWith("/pay/")) return payPage(r);
            if (p.equals("/transactions")) return transactions(r);
            // What anyone may read: the networks of a method and the general limits.
            switch (p) {
                case "/funds/iom/deposit/networks": return networks(r);
                case "/funds/withdraw/limits": return AppServer.Response.json(section().get("withdrawLimits"));
                case "/cashin/limitations": return AppServer.Response.json(section().get("cashLimitations"));
                case "/cashout/limitations": return AppServer.Response.json(section().get("cashLimitations"));
                case "/cashout/banks": return AppServer.Response.json(section().get("banks"));
                default: break;
            }
            String user = user(r);
            if (user == null) return error(401, 401, "Not logged in");
            switch (p) {
                case "/funds/iom/deposit/methods": return AppServer.Response.json(section().get("depositMethodsIoM"));
                case "/funds/v/deposit/limits": return AppServer.Response.json(section().get("depositLimits"));
                case "/funds/iom/withdraw/limits": return AppServer.Response.json(section().get("withdrawLimitsIoM"));
                case "/funds/iom/payment-methods": return paymentMethods(user);
                case "/funds/iom/withdraw/banks": return AppServer.Response.json(section().get("banks"));
                case "/funds/v/balance": return balance(user, "sports");
                case "/funds/iom/withdraw": return withdraw(user, r, true);
                case "/funds/v/withdraw": return withdraw(user, r, false);
                case "/funds/v/withdraw/account": return sendCode(user, r);
                case "/funds/withdraw/pending": return pending(user);
                case "/funds/withdraw/cancel": return cancel(user, r);
                case "/funds/v/withdraw/confirm": return confirmCode(user, r);
                case "/funds/withdraw/default-account": return defaultAccount(user);
                case "/funds/iom/deposit": return deposit(user, r);
                case "/funds/iom/deposit/sent": return depositSent(user, r);
                case "/funds/v/deposit": return pushDeposit(user, r);
                case "/casino/wallet/balance": return balance(user, "casino");
                case "/casino/v/chips": return balance(user, "casino");
                case "/casino/wallet/debit-info": return debitInfo(user, r);
                case "/casino/wallet/transfer": return transfer(user, r);
                default:
                    if (p.startsWith("/cashin/")) return cashIn(user, r);
                    if (p.startsWith("/cashout/")) return cashOut(user, r);
                    return error(404, 404, "No route for " + r.method + " " + r.path);
            }
        }
    }

    // ---- data ---------------------------------------------------------------------------------

    JsonObject section() {
        JsonObject funds = server.data.getAsJsonObject("funds");
        if (funds == null) {
            funds = new JsonObject();
            server.data.add("funds", funds);
        }
        for (String list : new String[]{"depositMethodsIoM", "depositLimits", "withdrawLimits", "withdrawLimitsIoM",
                "withdrawMethods", "banks", "cashLimitations", "pendingWithdraws", "transactions"}) {
            if (!funds.has(list)) funds.add(list, new JsonArray());
        }
        for (String map : new String[]{"wallets", "networks", "deposits", "codes", "accounts"}) {
            if (!funds.has(map)) funds.add(map, new JsonObject());
        }
        return funds;
    }

    /** The user of the request: the session's account, else the "user" parameter. */
    String user(AppServer.Request r) {
        String token = r.header("Authorization");
        if (token == null) token = r.header("token");
        if (token != null) {
            token = token.startsWith("Bearer ") ? token.substring(7) : token;
            JsonObject account = auth == null ? null : auth.sessions.get(token);
            if (account != null) return AuthRoutes.str(account, "userId");
        }
        String user = r.query.get("user");
        if (user == null && "POST".equals(r.method) && r.body != null && r.body.trim().startsWith("{")) {
            user = AuthRoutes.str(r.json(), "userId");
        }
        return user == null || user.isEmpty() ? null : user;
    }

    JsonObject wallet(String user) {
        JsonObject wallets = section().getAsJsonObject("wallets");
        JsonObject w = wallets.getAsJsonObject(user);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("sports", 0);
            w.addProperty("casino", 0);
            w.addProperty("currency", section().has("currency") ? section().get("currency").getAsString() : "GBP");
            wallets.add(user, w);
        }
        return w;
    }

    static BigDecimal money(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim().replace(",", "")).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The UTC day (yyyy-MM-dd) of a UNIX timestamp in seconds. */
    static String day(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(seconds * 1000L));
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    String ref() {
        return Long.toString(100000000L + (random.nextLong() & Long.MAX_VALUE) % 900000000L);
    }

    void record(String user, BigDecimal signed, BigDecimal balanceAfter, String description, int tt) {
        JsonObject t = new JsonObject();
        t.addProperty("userId", user);
        t.addProperty("refId", ref());
        t.addProperty("amount", signed.toPlainString());
        t.addProperty("balance", balanceAfter);
        t.addProperty("timestamp", System.currentTimeMillis() / 1000L);
        t.addProperty("description", description);
        t.addProperty("tt", tt);
        section().getAsJsonArray("transactions").add(t);
    }

    /**
     * An error answer: the app's error shape (returnCode, description) with the code and the
     * description also as "code" and "detail", where the funds screens read them (CashInOutError).
     */
    static AppServer.Response error(int status, int returnCode, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("returnCode", returnCode);
        o.addProperty("description", description);
        o.addProperty("code", String.valueOf(returnCode));
        o.addProperty("detail", description);
        return AppServer.Response.json(status, o);
    }

    String param(AppServer.Request r, String key) {
        String v = r.query.get(key);
        if (v == null && r.body != null && r.body.trim().startsWith("{")) {
            JsonElement e = r.json().get(key);
            v = e == null || e.isJsonNull() ? null : e.getAsString();
        }
        return v;
    }

    // ---- methods and balances -----------------------------------------------------------------

    AppServer.Response networks(AppServer.Request r) {
        JsonElement list = section().getAsJsonObject("networks").get(String.valueOf(r.query.get("methodId")));
        return AppServer.Response.json(list == null ? new JsonArray() : list);
    }

    /** The user's withdraw methods, each with the money the user can withdraw. */
    AppServer.Response paymentMethods(String user) {
        JsonArray out = new JsonArray();
        BigDecimal sports = money(wallet(user), "sports");
        for (JsonElement e : section().getAsJsonArray("withdrawMethods")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("balanceAmount", sports);
            out.add(m);
        }
        return AppServer.Response.json(out);
    }

    AppServer.Response balance(String user, String walletName) {
        JsonObject w = wallet(user);
        JsonObject o = new JsonObject();
        o.addProperty("balance", money(w, walletName));
        o.addProperty("bonusBalance", money(w, "bonus"));
        o.addProperty("currency", AuthRoutes.str(w, "currency"));
        return AppServer.Response.json(o);
    }

    // ---- withdraws ----------------------------------------------------------------------------

    /** Takes the amount from the sports wallet and keeps the withdraw pending. */
    AppServer.Response withdraw(String user, AppServer.Request r, boolean iom) {
        String method = param(r, "method") != null ? param(r, "method") : String.valueOf(param(r, "channel"));
        return withdraw(user, amount(String.valueOf(param(r, "amount"))), method, iom);
    }

    AppServer.Response withdraw(String user, BigDecimal value, String method, boolean iom) {
        return withdraw(user, value, method, method, iom);
    }

    /**
     * Takes the amount and the fee of the method feeMethod names (data.funds.withdrawLimitsIoM)
     * from the sports wallet; the pending withdraw keeps its fee, which a cancel gives back too.
     */
    AppServer.Response withdraw(String user, BigDecimal value, String method, String feeMethod, boolean iom) {
        JsonObject w = wallet(user);
        if (value == null || value.signum() <= 0) {
            return error(400, ERR_LIMITS, "Enter an amount");
        }
        BigDecimal sports = money(w, "sports");
        BigDecimal fee = fee(feeMethod, value);
        if (value.add(fee).compareTo(sports) > 0) {
            return error(400, ERR_INSUFFICIENT, "Insufficient funds");
        }
        BigDecimal after = sports.subtract(value).subtract(fee);
        w.addProperty("sports", after);
        JsonObject p = new JsonObject();
        p.addProperty("userId", user);
        p.addProperty("withdrawId", UUID.randomUUID().toString());
        p.addProperty("requestId", ref());
        p.addProperty("amount", value.toPlainString());
        p.addProperty("fee", fee.toPlainString());
        p.addProperty("withdrawTo", method);
        p.addProperty("dateRequest", now());
        p.addProperty("cancelable", true);
        section().getAsJsonArray("pendingWithdraws").add(p);
        record(user, value.add(fee).negate(), after, "Withdraw to " + method, 2);
        if (iom) {
            JsonObject o = new JsonObject();
            o.addProperty("withdrawId", AuthRoutes.str(p, "withdrawId"));
            o.addProperty("status", "pending");
            return AppServer.Response.json(o);
        }
        return AppServer.Response.basic(OK, "Your withdraw request of " + value.toPlainString() + " was received");
    }

    /**
     * The fee of a withdraw by a method (a provider or a method name of data.funds.withdrawLimitsIoM):
     * feeAmount itself for feeType 1, else feeAmount percent of the amount; none for other methods.
     */
    BigDecimal fee(String method, BigDecimal value) {
        for (JsonElement e : section().getAsJsonArray("withdrawLimitsIoM")) {
            JsonObject limit = e.getAsJsonObject();
            if (method != null && (method.equalsIgnoreCase(AuthRoutes.str(limit, "provider"))
                    || method.equalsIgnoreCase(AuthRoutes.str(limit, "methodNameIOM")))) {
                BigDecimal fee = money(limit, "feeAmount");
                return "1".equals(AuthRoutes.str(limit, "feeType")) ? fee
                        : value.multiply(fee).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            }
        }
        return BigDecimal.ZERO;
    }

    AppServer.Response pending(String user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : section().getAsJsonArray("pendingWithdraws")) {
            if (AuthRoutes.str(e.getAsJsonObject(), "userId").equals(user)) out.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("withdraws", out);
        return AppServer.Response.json(o);
    }

    /** Cancels a pending withdraw of the user: the amount goes back to the sports wallet. */
    AppServer.Response cancel(String user, AppServer.Request r) {
        String id = param(r, "withdrawId");
        JsonArray list = section().getAsJsonArray("pendingWithdraws");
        for (int i = 0; i < list.size(); i++) {
            JsonObject p = list.get(i).getAsJsonObject();
            if (AuthRoutes.str(p, "withdrawId").equals(id) && AuthRoutes.str(p, "userId").equals(user)) {
                list.remove(i);
                JsonObject w = wallet(user);
                BigDecimal value = amount(AuthRoutes.str(p, "amount")).add(money(p, "fee"));
                BigDecimal after = money(w, "sports").add(value);
                w.addProperty("sports", after);
                record(user, value, after, "Withdraw cancelled", 6);
                return AppServer.Response.basic(OK, "Withdraw cancelled");
            }
        }
        return error(404, ERR_NOT_FOUND, "No such withdraw");
    }

    /** The bank account the user's withdraws go to (data.funds.accounts[userId]). */
    AppServer.Response defaultAccount(String user) {
        JsonElement a = section().getAsJsonObject("accounts").get(user);
        if (a == null) return error(404, ERR_NOT_FOUND, "No bank account");
        return AppServer.Response.json(a);
    }

    /**
     * A withdraw that is confirmed by a code sent to the user's phone (a bank account's withdraw,
     * an eWallet cash-out): the code is kept in data.funds.codes[userId] with the amount and the
     * method; nothing moves until the code is confirmed.
     */
    AppServer.Response sendCode(String user, AppServer.Request r) {
        BigDecimal value = amount(String.valueOf(param(r, "amount")));
        if (value == null || value.signum() <= 0) {
            return error(400, ERR_LIMITS, "Enter an amount");
        }
        if (value.compareTo(money(wallet(user), "sports")) > 0) {
            return error(400, ERR_INSUFFICIENT, "Insufficient funds");
        }
        JsonObject c = new JsonObject();
        c.addProperty("code", String.format(Locale.ROOT, "%04d", random.nextInt(10000)));
        c.addProperty("amount", value.toPlainString());
        c.addProperty("method", param(r, "method") == null ? "ewallet" : param(r, "method"));
        c.addProperty("attempts", 0);
        section().getAsJsonObject("codes").add(user, c);
        return AppServer.Response.basic(OK, "A code was sent to your phone");
    }

    /** Checks the code a withdraw sent (the withdraw is made); the third wrong one ends the code. */
    AppServer.Response confirmCode(String user, AppServer.Request r) {
        JsonObject codes = section().getAsJsonObject("codes");
        JsonObject c = codes.getAsJsonObject(user);
        JsonObject o = new JsonObject();
        if (c == null) {
            o.addProperty("returnCode", ERR_NOT_FOUND);
            o.addProperty("attempts", 0);
            o.addProperty("description", "Request a new code");
            return AppServer.Response.json(o);
        }
        int attempts = c.get("attempts").getAsInt() + 1;
        c.addProperty("attempts", attempts);
        if (AuthRoutes.str(c, "code").equals(param(r, "code"))) {
            codes.remove(user);
            AppServer.Response made = withdraw(user, amount(AuthRoutes.str(c, "amount")), AuthRoutes.str(c, "method"), false);
            if (made.status != 200) return made;
            o.addProperty("returnCode", OK);
            o.addProperty("attempts", attempts);
            o.addProperty("description", "Withdraw confirmed");
            return AppServer.Response.json(o);
        }
        if (attempts >= MAX_CODE_ATTEMPTS) codes.remove(user);
        o.addProperty("returnCode", ERR_WRONG_CODE);
        o.addProperty("attempts", attempts);
        o.addProperty("description", "Wrong code");
        return AppServer.Response.json(o);
    }

    /** Cash-out requests: an eWallet withdraw sends a code (recorded in data.funds.codes[userId]). */
    AppServer.Response cashOut(String user, AppServer.Request r) {
        if (r.path.endsWith("/fnb-ewallet")) {
            return sendCode(user, r);
        }
        if (r.path.endsWith("/fnb-ewallet/code")) {
            JsonObject c = section().getAsJsonObject("codes").getAsJsonObject(user);
            if (c == null || !AuthRoutes.str(c, "code").equals(param(r, "code"))) {
                return error(400, ERR_WRONG_CODE, "Wrong code");
            }
            section().getAsJsonObject("codes").remove(user);
            AppServer.Response made = withdraw(user, amount(AuthRoutes.str(c, "amount")), AuthRoutes.str(c, "method"), false);
            return made.status != 200 ? made : AppServer.Response.basic(OK, "Withdraw confirmed");
        }
        if (r.path.endsWith("/bank-transfer")) {
            return withdraw(user, amount(String.valueOf(param(r, "amount"))), param(r, "bankId"), BANK_TRANSFER, false);
        }
        return withdraw(user, r, false);
    }

    // ---- deposits -----------------------------------------------------------------------------

    /** A deposit to be paid on the provider's page: recorded unpaid, the page's address answered. */
    AppServer.Response deposit(String user, AppServer.Request r) {
        BigDecimal value = amount(String.valueOf(param(r, "amount")));
        if (value == null || value.signum() <= 0) {
            return error(400, ERR_LIMITS, "Enter an amount");
        }
        String provider = String.valueOf(param(r, "provider")).toLowerCase(Locale.ROOT);
        long id = 1 + section().getAsJsonObject("deposits").size();
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("userId", user);
        d.addProperty("amount", value);
        d.addProperty("providerName", provider);
        d.addProperty("referenceId", "DEP" + ref());
        d.addProperty("requestId", UUID.randomUUID().toString());
        d.addProperty("sid", UUID.randomUUID().toString().replace("-", ""));
        d.addProperty("status", 0);
        d.addProperty("inserted", now());
        d.addProperty("updated", now());
        d.addProperty("returnUrl", param(r, "returnUrl") == null ? "" : param(r, "returnUrl"));
        d.addProperty("paid", false);
        d.addProperty("credited", false);
        d.addProperty("url", server.base() + "pay/" + provider + "/" + id);
        section().getAsJsonObject("deposits").add(String.valueOf(id), d);
        JsonObject out = d.deepCopy();
        out.remove("paid");
        out.remove("credited");
        out.remove("returnUrl");
        out.remove("providerName");
        return AppServer.Response.json(out);
    }

    /** The requery: a paid deposit is credited to the sports wallet, once; an unpaid one is refused. */
    AppServer.Response depositSent(String user, AppServer.Request r) {
        JsonObject d = findDeposit(param(r, "transactionId"), param(r, "reference"));
        if (d == null || !AuthRoutes.str(d, "userId").equals(user)) {
            return AppServer.Response.basic(ERR_NOT_FOUND, "No such deposit");
        }
        if (!d.get("paid").getAsBoolean()) {
            return AppServer.Response.basic(ERR_NOT_PAID, "The payment has not been received");
        }
        if (!d.get("credited").getAsBoolean()) {
            d.addProperty("credited", true);
            d.addProperty("status", 1);
            JsonObject w = wallet(user);
            BigDecimal value = money(d, "amount");
            BigDecimal after = money(w, "sports").add(value);
            w.addProperty("sports", after);
            record(user, value, after, "Deposit " + AuthRoutes.str(d, "providerName"), 1);
        }
        return AppServer.Response.basic(OK, "Your deposit of " + money(d, "amount").toPlainString() + " was received");
    }

    JsonObject findDeposit(String id, String reference) {
        JsonObject deposits = section().getAsJsonObject("deposits");
        if (id != null && deposits.has(id)) return deposits.getAsJsonObject(id);
        for (String key : deposits.keySet()) {
            JsonObject d = deposits.getAsJsonObject(key);
            if (reference != null && reference.equals(AuthRoutes.str(d, "referenceId"))) return d;
        }
        return null;
    }

    /** A deposit by a push to the user's phone: nothing is paid until the user confirms there. */
    AppServer.Response pushDeposit(String user, AppServer.Request r) {
        BigDecimal value = amount(String.valueOf(param(r, "amount")));
        if (value == null || value.signum() <= 0) return error(400, ERR_LIMITS, "Enter an amount");
        return AppServer.Response.basic(OK, "Confirm the payment of " + value.toPlainString() + " on your phone");
    }

    /** Cash-in requests: card, capitec and eft answer a checkout page; ussd and voucher a message. */
    AppServer.Response cashIn(String user, AppServer.Request r) {
        String kind = r.path.substring(r.path.lastIndexOf('/') + 1);
        if (kind.equals("card") || kind.equals("capitec") || kind.equals("eft")) {
            AppServer.Request form = new AppServer.Request("POST", r.path, new java.util.LinkedHashMap<String, String>(),
                    r.headers, "");
            form.query.put("amount", String.valueOf(param(r, "amount")));
            form.query.put("provider", kind);
            JsonObject d = deposit(user, form).body.length > 0 ? lastDeposit() : null;
            JsonObject o = new JsonObject();
            o.addProperty("url", AuthRoutes.str(d, "url"));
            o.addProperty("body", "reference=" + AuthRoutes.str(d, "referenceId"));
            JsonArray headers = new JsonArray();
            JsonObject h = new JsonObject();
            h.addProperty("key", "X-Reference");
            h.addProperty("value", AuthRoutes.str(d, "referenceId"));
            headers.add(h);
            o.add("headers", headers);
            return AppServer.Response.json(o);
        }
        return AppServer.Response.basic(OK, kind.equals("voucher") ? "Voucher accepted" : "Confirm the payment on your phone");
    }

    JsonObject lastDeposit() {
        JsonObject deposits = section().getAsJsonObject("deposits");
        return deposits.getAsJsonObject(String.valueOf(deposits.size()));
    }

    // ---- chips --------------------------------------------------------------------------------

    BigDecimal taxRate() {
        JsonElement e = section().get("taxRate");
        return e == null ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    /** What moving an amount out of the casino costs: the tax, with the casino balance. */
    AppServer.Response debitInfo(String user, AppServer.Request r) {
        BigDecimal value = amount(String.valueOf(r.query.get("amount")));
        if (value == null) value = BigDecimal.ZERO;
        JsonObject o = new JsonObject();
        o.addProperty("amount", value);
        o.addProperty("taxApplied", value.multiply(taxRate()).setScale(2, RoundingMode.HALF_UP));
        o.addProperty("currentBalance", money(wallet(user), "casino"));
        return AppServer.Response.json(o);
    }

    /** Moves money between the wallets: into chips as it is, out of the casino less the tax. */
    AppServer.Response transfer(String user, AppServer.Request r) {
        JsonObject body = r.json();
        BigDecimal value = body.has("amount") ? body.get("amount").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP) : null;
        boolean toCasino = body.has("toCasino") && body.get("toCasino").getAsBoolean();
        JsonObject w = wallet(user);
        JsonObject o = new JsonObject();
        if (value == null || value.signum() <= 0) {
            o.addProperty("success", false);
            o.addProperty("message", "Enter an amount");
            return AppServer.Response.json(o);
        }
        String from = toCasino ? "sports" : "casino";
        String to = toCasino ? "casino" : "sports";
        BigDecimal tax = toCasino ? BigDecimal.ZERO : value.multiply(taxRate()).setScale(2, RoundingMode.HALF_UP);
        if (value.add(tax).compareTo(money(w, from)) > 0) {
            o.addProperty("success", false);
            o.addProperty("message", "Insufficient funds");
            return AppServer.Response.json(o);
        }
        BigDecimal fromAfter = money(w, from).subtract(value).subtract(tax);
        BigDecimal toAfter = money(w, to).add(value);
        w.addProperty(from, fromAfter);
        w.addProperty(to, toAfter);
        record(user, toCasino ? value.negate() : value, money(w, "sports"),
                toCasino ? "Transfer to casino chips" : "Transfer from casino chips", 5);
        o.addProperty("success", true);
        o.addProperty("toBalance", toAfter.toPlainString());
        o.addProperty("fromBalance", fromAfter.toPlainString());
        o.addProperty("taxApplied", tax.toPlainString());
        return AppServer.Response.json(o);
    }

    // ---- transactions -------------------------------------------------------------------------

    /** The user's transactions between the from and to days (yyyy-MM-dd, both included), newest first. */
    AppServer.Response transactions(AppServer.Request r) {
        String user = user(r);
        if (user == null) return error(401, 401, "Not logged in");
        String from = r.query.get("from");
        String to = r.query.get("to");
        JsonArray out = new JsonArray();
        JsonArray all = section().getAsJsonArray("transactions");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject t = all.get(i).getAsJsonObject();
            String day = day(t.get("timestamp").getAsLong());
            if (!AuthRoutes.str(t, "userId").equals(user)) continue;
            if (from != null && day.compareTo(from) < 0) continue;
            if (to != null && day.compareTo(to) > 0) continue;
            out.add(t);
        }
        return AppServer.Response.json(out);
    }

    // ---- the payment stand-in -----------------------------------------------------------------

    /**
     * pay/PROVIDER/ID: the provider's page. An unpaid deposit shows as awaiting payment with a
     * cancel link (back with authResult=CANCELLED), a check-again link and a link that returns the
     * user to the shop as the provider does when the user leaves its page (the shop's return
     * address, with authResult=AUTHORISED or "success" for mobile money): the money is still not
     * taken, and the shop's requery finds the deposit unpaid. A paid one sends the user back at
     * once. Card, capitec and eft checkouts mark their return and cancel links status=COMPLETED
     * and status=EXCEPTION. POST pay/ID/paid is the test's own call that marks a deposit paid;
     * GET pay/ID/status tells whether it is.
     */
    AppServer.Response payPage(AppServer.Request r) {
        String[] parts = r.path.substring("/pay/".length()).split("/");
        if (parts.length == 2 && parts[1].equals("paid") && "POST".equals(r.method)) {
            JsonObject d = findDeposit(parts[0], parts[0]);
            if (d == null) return error(404, ERR_NOT_FOUND, "No such payment");
            d.addProperty("paid", true);
            return AppServer.Response.basic(OK, "Marked paid");
        }
        if (parts.length == 2 && parts[1].equals("status")) {
            JsonObject d = findDeposit(parts[0], parts[0]);
            if (d == null) return error(404, ERR_NOT_FOUND, "No such payment");
            JsonObject o = new JsonObject();
            o.addProperty("paid", d.get("paid").getAsBoolean());
            o.addProperty("credited", d.get("credited").getAsBoolean());
            return AppServer.Response.json(o);
        }
        if (parts.length < 2) return error(404, ERR_NOT_FOUND, "No such payment");
        String provider = parts[0];
        JsonObject d = findDeposit(parts[1], null);
        if (d == null) return error(404, ERR_NOT_FOUND, "No such payment");
        boolean mobile = provider.contains("mobile") || provider.contains("mpesa");
        boolean checkout = provider.equals("card") || provider.equals("capitec") || provider.equals("eft");
        String self = server.base() + "pay/" + provider + "/" + parts[1];
        if (parts.length > 2) {
            String done = "<html><body><p id=\"state\">You can go back to the app</p></body></html>";
            return new AppServer.Response(200, "text/html; charset=utf-8", done.getBytes(StandardCharsets.UTF_8));
        }
        String back = AuthRoutes.str(d, "returnUrl");
        if (back.isEmpty()) back = self + "/done";
        String sep = back.contains("?") ? "&" : "?";
        String paidUrl = checkout ? self + "/done?status=COMPLETED" : back.contains("authResult=") ? back
                : back + sep + (mobile ? "result=success" : "authResult=AUTHORISED");
        String cancelUrl = self + "/done?" + (checkout ? "status=EXCEPTION" : mobile ? "result=cancelled" : "authResult=CANCELLED");
        String page;
        if (d.get("paid").getAsBoolean()) {
            page = "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + paidUrl + "\"></head>"
                    + "<body><a id=\"back\" href=\"" + paidUrl + "\">Paid, back to the app</a></body></html>";
        } else {
            page = "<html><body><h1>" + provider + "</h1><p id=\"state\">Awaiting payment of "
                    + money(d, "amount").toPlainString() + " (unpaid)</p>"
                    + "<a id=\"check\" href=\"" + self + "\">Check again</a> "
                    + "<a id=\"return\" href=\"" + paidUrl + "\">Return to the shop</a> "
                    + "<a id=\"cancel\" href=\"" + cancelUrl + "\">Cancel</a></body></html>";
        }
        return new AppServer.Response(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
