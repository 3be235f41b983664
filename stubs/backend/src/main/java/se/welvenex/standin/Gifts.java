// Part of the backend stand-in: the member server's gifts (product gifts as coupons, subscription
// gifts to claim) and coffee subscriptions (menu with the member's state, purchase, cancel, rows).
package se.welvenex.standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class Gifts {
    private final Store s;

    Gifts(Store s) { this.s = s; }

    void register(Router r) {
        r.authed("GET", "api/PurchasableGift/v1/{country}/{pos}/{m}", q -> Json.o("purchasableGifts", productGifts(q.p("country"))));
        r.authed("POST", "api/PurchasableGift/v2/{country}/{pos}/{m}", this::sendProductGift);
        r.authed("GET", "api/PurchasableSubscriptionGiftMenu/v1/{m}", q -> Json.o("purchasableSubscriptionGifts", subscriptionGifts(q.member)));
        r.authed("POST", "api/PurchasableSubscriptionGiftMenu/v1/{m}/{giftKey}", this::sendSubscriptionGift);
        r.authed("GET", "api/Member/v1/{m}/giftedsubscription", q -> Json.o("giftedSubscriptions",
                s.giftedSubscriptions.stream().filter(g -> Store.normalPhone(g.receiverPhoneNumber).equals(q.member.phoneNumber)).toList()));
        r.authed("POST", "api/Member/v1/{m}/giftedsubscription/{key}/claim", this::claim);
        r.authed("GET", "api/Subscription/menu/v3/{m}", this::menu);
        r.authed("POST", "api/Subscription/menu/v1/{m}/purchase", this::purchase);
        r.authed("POST", "api/Subscription/menu/v1/{m}/unsubscribe/{key}", this::unsubscribe);
        r.authed("GET", "api/Member/v1/{m}/subscription", q -> Json.o("memberSubscriptions", active(q.member)));
    }

    // ---- product gifts ----

    private List<JsonObject> productGifts(String country) {
        List<JsonObject> list = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject g : Json.objects(s.seed.getAsJsonArray("purchasableGifts"))) {
            if (!Json.str(g, "country").equalsIgnoreCase(country)) continue;
            JsonObject t = s.couponTemplate(Json.str(g, "couponTemplateKey"));
            list.add(Json.o("purchasableGiftId", Json.integer(g, 0, "purchasableGiftId"), "amount", Json.num(g, 0, "amount"),
                    "currency", s.currency(country), "purchasableGiftDescriptionText", Json.str(t, "descriptionText"),
                    "availableInCountryCode", country.toUpperCase(), "couponTemplateId", Json.integer(g, 0, "purchasableGiftId"),
                    "couponTemplateKey", Json.str(t, "couponTemplateKey"), "couponTemplateName", Json.str(t, "couponTemplateName"),
                    "imageUrl", s.img(Json.str(t, "image")), "imageListUrl", s.img(Json.str(t, "image")),
                    "headingText", Json.str(t, "headingText"), "subHeadingText", Json.str(t, "subHeadingText"),
                    "descriptionText", Json.str(t, "descriptionText"), "longDescriptionText", Json.str(t, "longDescriptionText"),
                    "validFrom", Store.ts(now.toLocalDate().atStartOfDay()), "validTo", Store.ts(now.toLocalDate().plusYears(1).atStartOfDay()),
                    "couponDaysOfValidity", Json.integer(t, 30, "couponDaysOfValidity")));
        }
        return list;
    }

    private Store.Payment pay(Store.Member m, JsonObject body, double amount, String currency) {
        JsonObject pm = Json.obj(body, "paymentMethod", "subscriptionPaymentMethod");
        try {
            return s.charge(m, Json.str(pm, "paymentType"), Json.str(pm, "paymentIdentifier"), amount, currency);
        } catch (Store.Declined d) {
            throw new Router.HttpError(400, Json.o("message", d.getMessage(), "code", d.orderCode));
        }
    }

    private Object sendProductGift(Router.Req q) {
        JsonObject b = q.json();
        String templateKey = Json.str(b, "couponTemplateKey");
        JsonObject gift = null;
        for (JsonObject g : productGifts(q.p("country"))) if (Json.str(g, "couponTemplateKey").equals(templateKey)) gift = g;
        if (gift == null) throw new Router.HttpError(404, "Not a gift in this country");
        String receiverPhone = Store.normalPhone(Json.str(b, "receiverPhoneNumber"));
        if (receiverPhone.length() < 7) throw new Router.HttpError(400, "Invalid receiver phone number");
        double amount = gift.get("amount").getAsDouble();
        String currency = gift.get("currency").getAsString();
        Store.Payment p = pay(q.member, b, amount, currency);
        List<Store.ReceiptItem> items = List.of(new Store.ReceiptItem(amount, "Gift: " + Json.str(gift, "headingText"), 1, 1, "Article", templateKey),
                new Store.ReceiptItem(amount, p.paymentMethod, 1, 8, "Payment", p.code));
        s.receipt(q.member, amount, currency, items, null);
        JsonObject data = Json.o("MessageFromWelveNex", "You have received a gift: " + Json.str(gift, "headingText"),
                "CausingTriggeredEventId", Store.key(), "ReceiverPhoneNumber", receiverPhone,
                "MessageToReceiver", Json.str(b, "messageToReceiver") == null ? "" : Json.str(b, "messageToReceiver"),
                "SenderName", Json.str(b, "senderName") == null ? "" : Json.str(b, "senderName"),
                "SenderPhoneNumber", q.member.phoneNumber, "CouponTemplateKey", templateKey);
        Store.Member receiver = s.memberByPhone(receiverPhone);
        if (receiver != null) s.deliverGift(receiver, data);
        else s.pendingGifts.add(data);
        return null;
    }

    // ---- subscription gifts ----

    private List<JsonObject> subscriptionGifts(Store.Member m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : Json.objects(s.seed.getAsJsonArray("purchasableSubscriptionGifts"))) {
            if (!Json.str(g, "availableInCountryCode").equalsIgnoreCase(m.homeCountryCode)) continue;
            JsonObject o = g.deepCopy();
            o.remove("image");
            o.addProperty("imageUrl", s.img(Json.str(g, "image")));
            o.addProperty("imageListUrl", s.img(Json.str(g, "image")));
            list.add(o);
        }
        return list;
    }

    private Object sendSubscriptionGift(Router.Req q) {
        JsonObject gift = null;
        for (JsonObject g : subscriptionGifts(q.member)) if (Json.str(g, "purchasableSubscriptionGiftKey").equals(q.p("giftKey"))) gift = g;
        if (gift == null) throw new Router.HttpError(404, "Unknown subscription gift");
        JsonObject b = q.json();
        String receiverPhone = Store.normalPhone(Json.str(b, "receiverPhoneNumber"));
        if (receiverPhone.length() < 7) throw new Router.HttpError(400, "Invalid receiver phone number");
        double amount = Json.num(gift, 0, "amount");
        String currency = Json.str(gift, "currency");
        Store.Payment p = pay(q.member, b, amount, currency);
        s.receipt(q.member, amount, currency, List.of(
                new Store.ReceiptItem(amount, "Gift: " + Json.str(gift, "heading"), 1, 1, "Article", Json.str(gift, "winposArticleNumber")),
                new Store.ReceiptItem(amount, p.paymentMethod, 1, 8, "Payment", p.code)), null);
        LocalDateTime now = LocalDateTime.now();
        Store.GiftedSubscription g = new Store.GiftedSubscription();
        g.giftedSubscriptionKey = Store.key();
        g.purchasableSubscriptionGiftKey = Json.str(gift, "purchasableSubscriptionGiftKey");
        g.subscriptionMenuKey = Json.str(gift, "coffeeCardSubscriptionMenuKey");
        g.purchasableSubscriptionGiftName = Json.str(gift, "heading");
        g.receiverPhoneNumber = receiverPhone;
        g.senderMyWelveNexNumber = q.member.myWelveNexNumber;
        g.senderPhoneNumber = q.member.phoneNumber;
        g.senderName = Json.str(b, "senderName") == null ? "" : Json.str(b, "senderName");
        g.messageToReceiver = Json.str(b, "messageToReceiver") == null ? "" : Json.str(b, "messageToReceiver");
        g.purchasedSubscriptionPeriodLength = Json.integer(gift, 1, "subscriptionPeriodLength");
        g.purchasedSubscriptionAmount = amount;
        g.purchasedSubscriptionCurrencyCode = currency;
        g.purchasedDate = Store.ts(now);
        g.purchasableSubscriptionGiftImageUrl = Json.str(gift, "imageUrl");
        g.purchasableSubscriptionGiftImageListUrl = Json.str(gift, "imageListUrl");
        g.purchasableSubscriptionGiftDescriptionText = Json.str(gift, "description");
        g.purchasableSubscriptionGiftHeadingText = Json.str(gift, "heading");
        g.validFrom = Store.ts(now);
        g.validTo = Store.ts(now.plusYears(1));
        s.giftedSubscriptions.add(g);
        Store.Member receiver = s.memberByPhone(receiverPhone);
        if (receiver != null) announce(s, receiver, g);
        return null;
    }

    static void announce(Store s, Store.Member receiver, Store.GiftedSubscription g) {
        s.event(receiver, "GiftedSubscriptionReceived", Json.o("MessageFromWelveNex", "You have received " + g.purchasableSubscriptionGiftName,
                "CausingTriggeredEventId", g.giftedSubscriptionKey, "ReceiverPhoneNumber", g.receiverPhoneNumber,
                "MessageToReceiver", g.messageToReceiver, "SenderName", g.senderName, "SenderPhoneNumber", g.senderPhoneNumber,
                "CouponKey", "", "GiftedSubscriptionKey", g.giftedSubscriptionKey,
                "PurchasableSubscriptionGiftKey", g.purchasableSubscriptionGiftKey, "SubscriptionMenuKey", g.subscriptionMenuKey));
    }

    private Object claim(Router.Req q) {
        Store.GiftedSubscription g = null;
        for (Store.GiftedSubscription x : s.giftedSubscriptions) if (x.giftedSubscriptionKey.equals(q.p("key"))) g = x;
        if (g == null || !Store.normalPhone(g.receiverPhoneNumber).equals(q.member.phoneNumber)) throw new Router.HttpError(404, "Unknown gift");
        if (g.claimedDate != null) throw new Router.HttpError(400, "The gift is already claimed");
        if (LocalDateTime.parse(g.validTo).isBefore(LocalDateTime.now())) throw new Router.HttpError(400, "The gift has expired");
        g.claimedDate = Store.now();
        Store.SubscriptionRow row = newRow(q.member, g.subscriptionMenuKey, "Gift", g.giftedSubscriptionKey, g.purchasedSubscriptionPeriodLength);
        row.autoRenewal = false;
        row.giftedSubscriptionKey = g.giftedSubscriptionKey;
        return null;
    }

    // ---- subscriptions ----

    private JsonObject menuItem(String key) {
        for (JsonObject i : Json.objects(s.seed.getAsJsonArray("subscriptionMenu"))) if (Json.str(i, "subscriptionMenuKey").equals(key)) return i;
        throw new Router.HttpError(404, "Unknown subscription " + key);
    }

    private List<Store.SubscriptionRow> active(Store.Member m) {
        LocalDateTime now = LocalDateTime.now();
        return m.subscriptions.stream().filter(r -> LocalDateTime.parse(r.endDateTime).isAfter(now)).toList();
    }

    /** A new period of a subscription; it starts when the member's current period of it ends. */
    private Store.SubscriptionRow newRow(Store.Member m, String menuKey, String method, String identifier, int months) {
        LocalDateTime start = LocalDateTime.now();
        for (Store.SubscriptionRow r : active(m)) {
            if (r.subscriptionMenuKey.equals(menuKey) && LocalDateTime.parse(r.endDateTime).isAfter(start)) start = LocalDateTime.parse(r.endDateTime);
        }
        Store.SubscriptionRow row = new Store.SubscriptionRow();
        row.memberSubscriptionKey = Store.key();
        row.myWelveNexNumber = m.myWelveNexNumber;
        row.startDateTime = Store.ts(start);
        row.endDateTime = Store.ts(start.plusMonths(months));
        row.subscriptionMenuKey = menuKey;
        row.subscriptionMenuHeadingText = Json.str(menuItem(menuKey), "headingText");
        row.paymentMethod = method;
        row.paymentIdentifier = identifier;
        row.autoRenewal = false;
        m.subscriptions.add(row);
        return row;
    }

    private double price(Store.Member m, JsonObject item) {
        double price = item.get("price").getAsDouble();
        return m.student ? Store.round(price * (1 - Json.num(item, 0, "studentDiscountPercent") / 100.0)) : price;
    }

    private Object menu(Router.Req q) {
        Store.Member m = q.member;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : Json.objects(s.seed.getAsJsonArray("subscriptionMenu"))) {
            String key = Json.str(item, "subscriptionMenuKey");
            if (!Json.str(item, "currencyCode").equals(m.balance.currency)) continue;
            Store.SubscriptionRow paid = null;
            String paidUntil = null;
            for (Store.SubscriptionRow r : active(m)) {
                if (!r.subscriptionMenuKey.equals(key)) continue;
                if (paidUntil == null || r.endDateTime.compareTo(paidUntil) > 0) paidUntil = r.endDateTime;
                if (r.giftedSubscriptionKey == null) paid = r;
            }
            JsonObject o = item.deepCopy();
            o.remove("image");
            o.remove("studentDiscountPercent");
            o.remove("periodMonths");
            o.addProperty("imageUrl", s.img(Json.str(item, "image")));
            o.addProperty("imageListUrl", s.img(Json.str(item, "image")));
            o.addProperty("originalPrice", item.get("price").getAsDouble());
            o.addProperty("price", price(m, item));
            // A running period counts as subscribed; without a next billing date it is cancelled (or a gift).
            o.addProperty("isSubscribed", paidUntil != null);
            o.addProperty("availableForSubscribingUnsubscribing", true);
            if (paidUntil != null) o.addProperty("paidUntil", paidUntil);
            if (paid != null && paid.autoRenewal) o.addProperty("nextBillingDate", paidUntil);
            if (paid != null) o.add("paymentMethod", Json.o("paymentType", paid.paymentMethod, "paymentIdentifier", paid.paymentIdentifier));
            list.add(o);
        }
        return Json.o("subscriptionMenuItems", list);
    }

    private Object purchase(Router.Req q) {
        JsonObject b = q.json();
        String key = Json.str(b, "subscriptionMenuKey");
        JsonObject item = menuItem(key);
        JsonObject pm = Json.obj(b, "paymentMethod", "subscriptionPaymentMethod");
        String type = Json.str(pm, "paymentType"), id = Json.str(pm, "paymentIdentifier");
        for (Store.SubscriptionRow r : active(q.member)) {
            if (!r.subscriptionMenuKey.equals(key) || r.giftedSubscriptionKey != null) continue;
            if (r.autoRenewal) throw new Router.HttpError(400, "Already subscribed");
            // A cancelled subscription still running is resumed: renewal goes on with the given method.
            if ("CreditCard".equalsIgnoreCase(type) && s.token(q.member, id) == null) throw new Router.HttpError(400, "The payment card is not registered");
            r.autoRenewal = true;
            r.paymentMethod = type;
            r.paymentIdentifier = id;
            return Json.o("subscriptionMenuKey", key, "subscriptionPayedToDate", r.endDateTime);
        }
        double amount = price(q.member, item);
        Store.Payment p = pay(q.member, b, amount, Json.str(item, "currencyCode"));
        s.receipt(q.member, amount, p.currencyCode, List.of(new Store.ReceiptItem(amount, Json.str(item, "subscriptionName"), 1, 1, "Article", key),
                new Store.ReceiptItem(amount, p.paymentMethod, 1, 8, "Payment", p.code)), null);
        Store.SubscriptionRow row = newRow(q.member, key, type, id, Json.integer(item, 1, "periodMonths"));
        row.autoRenewal = true;
        return Json.o("subscriptionMenuKey", key, "subscriptionPayedToDate", row.endDateTime);
    }

    private Object unsubscribe(Router.Req q) {
        String key = q.p("key");
        for (Store.SubscriptionRow r : active(q.member)) {
            if (r.subscriptionMenuKey.equals(key) && Boolean.TRUE.equals(r.autoRenewal)) {
                r.autoRenewal = false;
                return Json.o("subscriptionMenuKey", key, "subscriptionExpirationDate", r.endDateTime);
            }
        }
        throw new Router.HttpError(400, "Not subscribed");
    }
}
