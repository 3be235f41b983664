// Part of the backend stand-in: the member server's coffee-card wallet (top-up values and options,
// top-up by card token, for a friend, by mobile payment), payment cards, and the payment provider
// (PSP) it hands the app to: a card-registration page and a payment terminal page that the app's
// WebView opens and that redirect with responseCode=OK or responseCode=Cancel, as the app expects.
package se.welvenex.standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Payments {
    private final Store s;

    Payments(Store s) { this.s = s; }

    void register(Router r) {
        r.authed("GET", "api/TopUp/v2/{m}/topupvalues", q -> {
            List<JsonObject> values = new ArrayList<>();
            String currency = q.member.balance.currency;
            for (JsonObject v : Json.objects(Json.array(s.seed.getAsJsonObject("topUpValues"), currency))) {
                values.add(Json.o("currencyCode", currency, "amount", v.get("amount").getAsDouble(), "rewardPunchCount", Json.integer(v, 0, "rewardPunchCount")));
            }
            return Json.o("topUpValues", values);
        });
        r.authed("GET", "api/TopUp/v1/{m}/paymentoptions", q -> {
            List<String> names = new ArrayList<>();
            for (JsonObject o : Json.objects(s.seed.getAsJsonArray("paymentOptions"))) names.add(Json.str(o, "topUpPaymentDisplayName"));
            return Json.o("topUpPaymentOptions", names);
        });
        r.authed("GET", "api/TopUp/v2/{m}/paymentoptions", q -> Json.o("topUpPaymentOptions", s.seed.get("paymentOptions")));
        r.authed("GET", "api/Market/v1/paymentoption/{country}/{m}", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : Json.objects(s.seed.getAsJsonArray("paymentOptions"))) {
                list.add(Json.o("paymentDisplayName", Json.str(o, "topUpPaymentDisplayName"), "paymentMethodKey", Json.str(o, "topUpPaymentMethodKey"),
                        "paymentMethod", Json.str(o, "topUpPaymentMethod")));
            }
            return Json.o("paymentOptions", list);
        });
        r.authed("POST", "api/TopUp/v1/{m}", q -> {
            JsonObject b = q.json();
            topUpWithCard(q.member, q.member, b);
            return null;
        });
        r.authed("POST", "api/TopUp/v1/msisdn/{msisdn}", q -> {
            Store.Member receiver = s.memberByPhone(q.p("msisdn"));
            if (receiver == null) throw new Router.HttpError(404, "No member with that phone number");
            JsonObject b = q.json();
            topUpWithCard(q.member, receiver, b);
            if (receiver != q.member) {
                s.event(receiver, "MessagePushed", Json.o("Message", "Your coffee card was topped up with "
                        + Json.num(b, 0, "amount") + " " + Json.str(b, "currencyCode") + ".", "CausingTriggerConfigurationId", 2));
            }
            return null;
        });
        r.authed("POST", "api/TopUp/v1/{m}/swish/{phone}", this::swish);
        // The app's own top-up sends an empty phone number: ".../swish/".
        r.authed("POST", "api/TopUp/v1/{m}/swish", this::swish);

        r.authed("GET", "api/PaymentCardRegistration/v1/{m}", q -> {
            Store.CardSession cs = new Store.CardSession();
            cs.key = Store.key();
            cs.member = q.member.myWelveNexNumber;
            s.cardSessions.put(cs.key, cs);
            return Json.o("paymentCardRegistrationUrl", q.base + "_psp/card/" + cs.key);
        });
        r.authed("DELETE", "api/Member/v1/{m}/paymentToken/{token}", q -> {
            Store.PaymentToken t = token(q);
            t.deRegistered = Store.now();
            q.member.paymentTokens.remove(t);
            if (Boolean.TRUE.equals(t.preferred) && !q.member.paymentTokens.isEmpty()) q.member.paymentTokens.get(0).preferred = true;
            return null;
        });
        r.authed("PUT", "api/Member/v1/{m}/paymentToken/{token}", q -> {
            Store.PaymentToken t = token(q);
            JsonObject b = q.json();
            if (b.has("name")) t.name = Json.str(b, "name");
            if (Json.bool(b, false, "preferred")) for (Store.PaymentToken other : q.member.paymentTokens) other.preferred = other == t;
            return null;
        });

        r.authed("POST", "api/Psp/v1/member/{m}/directpayment", this::startDirectPayment);
        r.authed("GET", "api/Member/v1/{m}/paymenttransaction/{key}", q -> transaction(q));
        r.authed("POST", "api/Member/v1/{m}/paymenttransaction/{key}/refund", q -> {
            Store.Transaction tx = transaction(q);
            if (!"PAID".equals(tx.paymentTransactionState) || tx.used) throw new Router.HttpError(400, "This payment cannot be refunded");
            tx.paymentTransactionState = "REFUNDED";
            tx.lastModified = Store.now();
            return null;
        });

        // The payment provider's pages (the capability is the session/transaction key in the path).
        r.open("GET", "_psp/card/{key}", q -> Router.Res.html(cardPage(session(q))));
        r.open("POST", "_psp/card/{key}", this::submitCard);
        r.open("GET", "_psp/terminal/{key}", q -> Router.Res.html(terminalPage(pspTransaction(q))));
        r.open("POST", "_psp/terminal/{key}", this::submitTerminal);
        r.open("GET", "_psp/result", q -> Router.Res.html(page("Payment provider", "<p>" + ("OK".equals(q.q("responseCode"))
                ? "Done. You can return to the app." : "Cancelled.") + "</p>")));
    }

    // ---- top-up ----

    private void topUpWithCard(Store.Member payer, Store.Member receiver, JsonObject b) {
        String payerNumber = Json.str(b, "myWelveNexNumber");
        if (payerNumber != null && !payerNumber.equals(payer.myWelveNexNumber)) throw new Router.HttpError(403, "Wrong member");
        double amount = Json.num(b, 0, "amount");
        String currency = Json.str(b, "currencyCode");
        checkTopUpValue(receiver, amount, currency);
        if (s.token(payer, Json.str(b, "paymentTokenKey")) == null) throw new Router.HttpError(400, "The payment card is not registered");
        s.topUp(receiver, amount, currency, "Payment card");
    }

    private void checkTopUpValue(Store.Member receiver, double amount, String currency) {
        if (currency == null || !currency.equalsIgnoreCase(receiver.balance.currency)) throw new Router.HttpError(400, "The card holds " + receiver.balance.currency);
        for (JsonObject v : Json.objects(Json.array(s.seed.getAsJsonObject("topUpValues"), receiver.balance.currency))) {
            if (Math.abs(v.get("amount").getAsDouble() - amount) < 0.005) return;
        }
        throw new Router.HttpError(400, "Not a top-up value");
    }

    /** A mobile-payment request; the payer confirms it in the mobile-payment app (here: the dev endpoint). */
    private Object swish(Router.Req q) {
        JsonObject b = q.json();
        String phone = q.p("phone");
        Store.Member receiver = phone == null || phone.isBlank() || phone.equals("null") ? q.member : s.memberByPhone(phone);
        if (receiver == null) throw new Router.HttpError(404, "No member with that phone number");
        double amount = Json.num(b, 0, "amount");
        String currency = Json.str(b, "currencyCode");
        checkTopUpValue(receiver, amount, currency);
        Store.SwishRequest req = new Store.SwishRequest();
        req.token = Store.key().replace("-", "");
        req.payer = q.member.myWelveNexNumber;
        req.receiver = receiver.myWelveNexNumber;
        req.amount = amount;
        req.currency = currency;
        s.swishRequests.put(req.token, req);
        System.out.println("Mobile payment request " + req.token + ": " + amount + " " + currency
                + " (confirm: POST " + s.base + "_dev/swish/" + req.token + "?paid=true)");
        return Json.o("swishPaymentRequestToken", req.token);
    }

    /** The mobile-payment app's answer: the top-up is made only when the payer paid. */
    static void completeSwish(Store s, String token, boolean paid) {
        Store.SwishRequest req = s.swishRequests.get(token);
        if (req == null) throw new Router.HttpError(404, "Unknown payment request");
        if (!"PENDING".equals(req.state)) throw new Router.HttpError(400, "Payment request already " + req.state);
        Store.Member payer = s.members.get(req.payer);
        Store.Member receiver = s.members.get(req.receiver);
        String amount = String.valueOf(req.amount);
        if (paid) {
            req.state = "PAID";
            s.topUp(receiver, req.amount, req.currency, "Swish");
            s.event(payer, "TopUpSwishCompleted", Json.o("MyWelveNexNumber", receiver.myWelveNexNumber, "PayedAt", Store.now(),
                    "Amount", amount, "Currency", req.currency, "Message", "The top-up is on the card."));
        } else {
            req.state = "DECLINED";
            s.event(payer, "TopUpSwishFailed", Json.o("MyWelveNexNumber", receiver.myWelveNexNumber, "FailedAt", Store.now(),
                    "Amount", amount, "Currency", req.currency, "PaymentFailedReason", "Declined", "Message", "The payment was declined."));
        }
    }

    // ---- payment cards ----

    private Store.PaymentToken token(Router.Req q) {
        Store.PaymentToken t = s.token(q.member, q.p("token"));
        if (t == null) throw new Router.HttpError(404, "Unknown payment card");
        return t;
    }

    private Store.CardSession session(Router.Req q) {
        Store.CardSession cs = s.cardSessions.get(q.p("key"));
        if (cs == null) throw new Router.HttpError(404, "Unknown card registration");
        return cs;
    }

    private String cardPage(Store.CardSession cs) {
        return page("Register payment card", cs.done ? "<p>This registration is finished.</p>" :
                "<form method='post'><p><label>Card number <input name='cardNumber' inputmode='numeric' autocomplete='cc-number'></label></p>"
                + "<p><label>Valid thru (MM/YY) <input name='expiry' placeholder='MM/YY'></label></p>"
                + "<p><label>CVC <input name='cvc' inputmode='numeric'></label></p>"
                + "<p><button name='action' value='register'>Register card</button> <button name='action' value='cancel'>Cancel</button></p></form>");
    }

    private Object submitCard(Router.Req q) {
        Store.CardSession cs = session(q);
        Map<String, String> f = q.form();
        if (cs.done || "cancel".equals(f.get("action"))) return Router.Res.redirect(q.base + "_psp/result?responseCode=Cancel");
        Store.Member m = s.members.get(cs.member);
        cs.done = true;
        String pan = f.getOrDefault("cardNumber", "").replaceAll("[ -]", "");
        String expiry = f.getOrDefault("expiry", "").trim();
        String error = null;
        // Only the card's format is checked here: a 12 to 19 digit number that passes the Luhn
        // check, a MM/YY expiry that has not passed, and a 3 or 4 digit CVC. No card network or
        // issuer is contacted, whereas a real payment provider verifies the card with its issuer
        // before it stores a token.
        if (!pan.matches("[0-9]{12,19}") || !Accounts.luhn(pan)) error = "The card number is not valid.";
        else if (!expiry.matches("(0[1-9]|1[0-2])/[0-9]{2}")
                || LocalDate.of(2000 + Integer.parseInt(expiry.substring(3)), Integer.parseInt(expiry.substring(0, 2)), 1).plusMonths(1).isBefore(LocalDate.now().plusDays(1))) {
            error = "The card has expired.";
        } else if (!f.getOrDefault("cvc", "").matches("[0-9]{3,4}")) error = "The security code is not valid.";
        if (error != null) {
            s.event(m, "PaymentCardRegistrationFailed", Json.o("TransactionId", cs.key, "VerificationFailedDateTime", Store.now(),
                    "ErrorMessage", error, "CausingTriggeredEventId", cs.key));
        } else {
            Store.PaymentToken t = new Store.PaymentToken();
            t.tokenKey = Store.key();
            t.registered = Store.now();
            t.cardExpirationDate = expiry;
            t.cardNumberMasked = "*".repeat(pan.length() - 4) + pan.substring(pan.length() - 4);
            t.cardIssuer = switch (pan.charAt(0)) { case '4' -> "Visa"; case '5', '2' -> "Mastercard"; case '3' -> "American Express"; default -> "Card"; };
            t.preferred = m.paymentTokens.isEmpty();
            m.paymentTokens.add(t);
            s.event(m, "PaymentCardVerified", Json.o("TransactionId", cs.key, "PanMasked", t.cardNumberMasked,
                    "CardExpirationDate", t.cardExpirationDate, "CardIssuer", t.cardIssuer, "VerificationDateTime", t.registered,
                    "CausingTriggeredEventId", cs.key));
        }
        // The app waits for the event above once it sees responseCode=OK.
        return Router.Res.redirect(q.base + "_psp/result?responseCode=OK&transactionId=" + cs.key);
    }

    // ---- direct payment (PSP terminal) ----

    private Object startDirectPayment(Router.Req q) {
        JsonObject b = q.json();
        String method = Json.str(b, "directPaymentMethodKey", "paymentMethodKey");
        JsonObject option = null;
        for (JsonObject o : Json.objects(s.seed.getAsJsonArray("paymentOptions"))) {
            if ("DIRECTPAYMENT".equals(Json.str(o, "topUpPaymentMethod")) && Json.str(o, "topUpPaymentMethodKey").equals(method)) option = o;
        }
        if (option == null) throw new Router.HttpError(400, "Unknown direct payment method " + method);
        double amount = Json.num(b, 0, "amount");
        if (amount <= 0) throw new Router.HttpError(400, "Amount must be positive");
        String orderType = Json.str(b, "orderType");
        String orderNumber = Json.str(b, "orderNumber");
        String currency = Json.str(b, "currencyCode", "currency");
        if ("PreOrder".equalsIgnoreCase(orderType)) {
            Store.Order o = Orders.byCompactKey(s, orderNumber);
            if (o == null || !q.member.myWelveNexNumber.equals(o.myWelveNexNumber)) throw new Router.HttpError(404, "Unknown order");
            if (Math.abs(o.orderTotal - amount) > 0.005) throw new Router.HttpError(400, "Amount does not match the order total");
            currency = o.currencyCode;
        } else if ("Topup".equalsIgnoreCase(orderType)) {
            Store.Member receiver = s.members.getOrDefault(orderNumber, q.member);
            checkTopUpValue(receiver, amount, currency == null || currency.isEmpty() ? receiver.balance.currency : currency);
            currency = receiver.balance.currency;
        }
        Store.Transaction tx = new Store.Transaction();
        tx.paymentTransactionKey = Store.key();
        tx.paymentTransactionState = "CREATED";
        tx.payerMyWelveNexNumber = q.member.myWelveNexNumber;
        tx.amount = Store.round(amount);
        tx.currency = currency == null || currency.isEmpty() ? q.member.balance.currency : currency;
        tx.orderReference = orderNumber;
        tx.created = Store.now();
        tx.lastModified = tx.created;
        tx.paymentType = "DirectPayment";
        tx.directPaymentMethod = method;
        tx.transactionCountryCode = Json.str(b, "marketCountryCode", "countryCode");
        tx.paymentOrderType = orderType;
        s.transactions.put(tx.paymentTransactionKey, tx);
        return Json.o("terminalUrl", q.base + "_psp/terminal/" + tx.paymentTransactionKey, "paymentDirectlyPaid", false,
                "paymentTransactionKey", tx.paymentTransactionKey);
    }

    private Store.Transaction transaction(Router.Req q) {
        Store.Transaction tx = s.transactions.get(q.p("key"));
        if (tx == null || !tx.payerMyWelveNexNumber.equals(q.member.myWelveNexNumber)) throw new Router.HttpError(404, "Unknown payment");
        return tx;
    }

    private Store.Transaction pspTransaction(Router.Req q) {
        Store.Transaction tx = s.transactions.get(q.p("key"));
        if (tx == null) throw new Router.HttpError(404, "Unknown payment");
        return tx;
    }

    private String terminalPage(Store.Transaction tx) {
        String body = "<p>Pay " + tx.amount + " " + tx.currency + " with " + tx.directPaymentMethod + " (" + tx.paymentOrderType + ").</p>";
        return page("Payment", "CREATED".equals(tx.paymentTransactionState) ? body
                + "<form method='post'><button name='action' value='pay'>Pay</button> <button name='action' value='cancel'>Cancel</button></form>"
                : body + "<p>This payment is " + tx.paymentTransactionState + ".</p>");
    }

    private Object submitTerminal(Router.Req q) {
        Store.Transaction tx = pspTransaction(q);
        if (!"CREATED".equals(tx.paymentTransactionState)) return Router.Res.redirect(q.base + "_psp/result?responseCode=Cancel");
        Store.Member payer = s.members.get(tx.payerMyWelveNexNumber);
        boolean pay = "pay".equals(q.form().get("action"));
        tx.lastModified = Store.now();
        JsonObject data = Json.o("MyWelveNexNumber", payer.myWelveNexNumber, "OrderNumber", tx.orderReference, "OrderType", tx.paymentOrderType,
                "PaymentMethod", Json.o("PaymentType", tx.paymentType, "PaymentIdentifier", tx.paymentTransactionKey),
                "Amount", tx.amount, "Currency", tx.currency);
        if (pay) {
            // Pressing Pay marks the transaction paid at once without moving any money, unlike a
            // real payment terminal, which charges the chosen payment method first.
            tx.paymentTransactionState = "PAID";
            if ("Topup".equalsIgnoreCase(tx.paymentOrderType)) {
                tx.used = true;
                s.topUp(s.members.getOrDefault(tx.orderReference, payer), tx.amount, tx.currency, tx.directPaymentMethod);
            }
            data.addProperty("PaidAt", tx.lastModified);
            data.addProperty("MoneyReceivedAt", tx.lastModified);
            data.addProperty("Message", "Payment received.");
            s.event(payer, "DirectPaymentSuccess", data);
        } else {
            tx.paymentTransactionState = "CANCELLED";
            data.addProperty("FailedAt", tx.lastModified);
            data.addProperty("Message", "The payment was cancelled.");
            s.event(payer, "DirectPaymentFailed", data);
        }
        return Router.Res.redirect(q.base + "_psp/result?responseCode=" + (pay ? "OK" : "Cancel") + "&paymentTransactionKey=" + tx.paymentTransactionKey);
    }

    static String page(String title, String body) {
        return "<!doctype html><html><head><meta name='viewport' content='width=device-width'><title>" + title
                + "</title></head><body style='font-family:sans-serif'><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
