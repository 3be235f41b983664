// Part of the backend stand-in: the shop list (member server) and the order-ahead server: shops and
// their opening hours, status, pickup options, menu, article configurations, upsell, orders with
// create/update/finalize and real pricing (member discount, payment, pre-order errors 700-707),
// timed status changes told through the event feed, current orders, previous purchases and the
// favourite order.
package se.welvenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class Orders {
    /** Pre-order error statuses as the app reads them (ErrorMapper, PreOrderViewModel). */
    static final int NOT_PLACED = 700, OUT_OF_STOCK = 701, SHOP_CLOSED = 702, ALREADY_FINALIZED = 703, PICKUP_TIME = 707;
    static final String[] STATUSES = {"ReadyForProduction", "UnderProduction", "ReadyForPickup", "Delivered"};

    private final Store s;
    final int stepSeconds;

    Orders(Store s, int stepSeconds) { this.s = s; this.stepSeconds = stepSeconds; }

    void register(Router r) {
        r.authed("GET", "api/CoffeeShop/v3", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject shop : shops()) list.add(coffeeShop(shop));
            return Json.o("coffeeShops", list);
        });
        r.authed("GET", "api/CoffeeShop/v3/{shop}", q -> Json.o("coffeeShop", coffeeShop(shop(q.p("shop")))));
        r.authed("GET", "api/Shop/v2", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject shop : shops()) if (Json.bool(shop, false, "preorderOnline")) list.add(preorderShop(shop));
            return Json.o("shops", list);
        });
        r.authed("GET", "api/Shop/Latest/v2/{m}", q -> {
            Set<String> numbers = new LinkedHashSet<>();
            memberOrders(q.member).stream().filter(o -> o.finalizedAt != null)
                    .sorted(Comparator.comparing((Store.Order o) -> o.finalizedAt).reversed()).forEach(o -> numbers.add(o.shopNumber));
            List<JsonObject> list = new ArrayList<>();
            for (String n : numbers) if (list.size() < 3) list.add(preorderShop(shop(n)));
            return Json.o("shops", list);
        });
        r.authed("GET", "api/Shop/v1/{shop}/PickupOptions", q -> Json.o("pickupOptions", pickupOptions(shop(q.p("shop")), q.q("orderType"))));
        r.authed("GET", "api/Shop/v1/{shop}/status", q -> status(shop(q.p("shop"))));
        r.authed("GET", "api/Shop/v3/{shop}/menu/{m}", q -> menu(shop(q.p("shop"))));
        r.authed("GET", "api/ArticleConfiguration/v3/Configuration/{shop}/{articles}", q -> {
            JsonObject shop = shop(q.p("shop"));
            List<JsonObject> list = new ArrayList<>();
            for (String n : q.p("articles").split(",")) if (sellable(n.trim()) != null) list.add(configuration(shop, n.trim()));
            return Json.o("configurations", list);
        });
        r.authed("POST", "api/Shop/v3/{shop}/upsell/{m}", this::upsell);

        r.authed("POST", "api/Order/v3", this::create);
        r.authed("GET", "api/Order/v3/{key}", q -> order(q));
        r.authed("POST", "api/Order/v3/{key}", this::update);
        r.authed("POST", "api/Order/v3/{key}/Finalize", this::finalizeOrder);
        r.authed("GET", "api/Order/v1/{key}/status", q -> {
            Store.Order o = order(q);
            return Json.o("digitalOrderKey", o.digitalOrderKey, "orderNumber", o.orderNumber, "orderStatus", o.orderStatus,
                    "estimatedPickupTime", o.estimatedPickupTime);
        });
        r.authed("GET", "api/Order/v2/member/{m}", q -> {
            LocalDateTime since = LocalDateTime.now().minusHours(12);
            return Json.o("orders", memberOrders(q.member).stream()
                    .filter(o -> o.finalizedAt != null && o.finalizedAt.isAfter(since)).toList());
        });
        r.authed("GET", "api/Order/previouspurchase/v1/{m}", this::previousPurchases);

        r.authed("GET", "api/MemberFavouriteOrder/v1/{m}", q -> {
            JsonObject fav = q.member.favouriteOrder;
            if (fav == null) return null;
            JsonObject shop = shop(Json.str(fav, "shopNumber"));
            JsonArray lines = new JsonArray();
            for (JsonObject c : Json.objects(fav.getAsJsonArray("configurations"))) lines.add(line(shop, c));
            return Json.o("shopNumber", Json.str(fav, "shopNumber"), "configurations", lines);
        });
        r.authed("PUT", "api/MemberFavouriteOrder/v1/{m}", q -> {
            JsonObject b = q.json();
            JsonObject shop = shop(Json.str(b, "shopNumber"));
            JsonArray configs = Json.array(b, "configurations");
            for (JsonObject c : Json.objects(configs)) line(shop, c);
            q.member.favouriteOrder = Json.o("shopNumber", Json.str(shop, "shopNumber"), "configurations", configs);
            return null;
        });
        r.authed("DELETE", "api/MemberFavouriteOrder/v1/{m}", q -> {
            q.member.favouriteOrder = null;
            return null;
        });
    }

    // ---- shops ----

    private List<JsonObject> shops() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : Json.objects(s.seed.getAsJsonArray("shops"))) list.add(shop);
        return list;
    }

    JsonObject shop(String number) {
        for (JsonObject shop : shops()) if (shop.get("shopNumber").getAsString().equals(number)) return shop;
        throw new Router.HttpError(404, "Unknown shop " + number);
    }

    /** Opening hours of a day as [from, to] "HH:mm:ss"; a closed day is 00:00:00-00:00:00. */
    private static String[] hours(JsonObject shop, DayOfWeek day) {
        JsonObject h = shop.getAsJsonObject("hours");
        String v = Json.str(h, day.name());
        if (v == null) v = Json.str(h, "default");
        if (v == null || v.equals("closed")) return new String[]{"00:00:00", "00:00:00"};
        String[] p = v.split("-");
        return new String[]{p[0] + ":00", p[1] + ":00"};
    }

    static boolean isOpen(JsonObject shop, LocalDateTime t) {
        String[] h = hours(shop, t.getDayOfWeek());
        LocalTime from = LocalTime.parse(h[0]), to = LocalTime.parse(h[1]);
        return !from.equals(to) && !t.toLocalTime().isBefore(from) && !t.toLocalTime().isAfter(to);
    }

    private JsonObject coffeeShop(JsonObject shop) {
        List<JsonObject> opening = new ArrayList<>();
        for (DayOfWeek d : DayOfWeek.values()) {
            String[] h = hours(shop, d);
            opening.add(Json.o("weekDay", d.getDisplayName(TextStyle.FULL, Locale.ENGLISH), "openFrom", h[0], "openTo", h[1], "sortOrder", d.getValue()));
        }
        String[] today = hours(shop, LocalDate.now().getDayOfWeek());
        JsonObject o = Json.o("marketCountryCode", Json.str(shop, "marketCountryCode"), "coffeeShopId", shop.get("shopNumber").getAsInt(),
                "coffeeShopName", Json.str(shop, "shopName"), "imageUrl", s.img(Json.str(shop, "image")),
                "todayOpenFrom", today[0], "todayOpenTo", today[1], "openingHours", opening,
                "irregularOpeningHours", Json.array(shop, "irregularOpeningHours"));
        for (String k : new String[]{"address1", "address2", "postalCode", "city", "country", "phoneNumber", "latitude", "longitude", "wifi",
                "childFriendly", "handicapFriendly", "expressCheckout", "limitedInventory", "takeAwayOnly", "preorderOnline"}) {
            if (shop.has(k)) o.add(k, shop.get(k));
        }
        return o;
    }

    /** The order server's shop row (PreorderShop2): openFrom/openTo are today's hours. */
    JsonObject preorderShop(JsonObject shop) {
        String[] today = hours(shop, LocalDate.now().getDayOfWeek());
        JsonObject o = Json.o("shopNumber", shop.get("shopNumber").getAsInt(), "openFrom", today[0], "openTo", today[1]);
        for (String k : new String[]{"marketCountryCode", "shopName", "address1", "address2", "postalCode", "city", "country", "phoneNumber",
                "latitude", "longitude", "preorderOnline"}) {
            if (shop.has(k)) o.add(k, shop.get(k));
        }
        return o;
    }

    private List<JsonObject> pickupOptions(JsonObject shop, String orderType) {
        List<JsonObject> list = new ArrayList<>();
        String lang = s.market(Json.str(shop, "marketCountryCode")).get("language").getAsString();
        for (String type : new String[]{"PreOrderTakeAway", "PreOrderEatIn"}) {
            if (orderType != null && !orderType.isEmpty() && !orderType.equals(type)) continue;
            if (type.equals("PreOrderEatIn") && Json.bool(shop, false, "takeAwayOnly")) continue;
            int sort = 0;
            for (var option : Json.array(shop, "pickupOptions")) {
                String name = option.getAsString();
                list.add(Json.o("pickupOptionKey", shop.get("shopNumber").getAsString() + "-" + type + "-" + sort, "shopNumber",
                        shop.get("shopNumber").getAsString(), "orderType", type, "languageCode", lang, "pickupOption", name,
                        "pickupOptionDisplayText", name, "sortOrder", ++sort));
            }
        }
        return list;
    }

    private JsonObject status(JsonObject shop) {
        LocalDateTime now = LocalDateTime.now();
        boolean online = Json.bool(shop, false, "preorderOnline") && isOpen(shop, now);
        LocalDateTime slotStart = now.plusMinutes(s.seed.get("prepMinutes").getAsInt()).withSecond(0).withNano(0);
        LocalDateTime slotEnd = slotStart.plusMinutes(5);
        int inSlot = 0, notStarted = 0, started = 0, waiting = 0;
        for (Store.Order o : s.orders.values()) {
            if (!o.shopNumber.equals(shop.get("shopNumber").getAsString()) || o.finalizedAt == null) continue;
            switch (o.orderStatus) {
                case "ReadyForProduction" -> notStarted++;
                case "UnderProduction" -> started++;
                case "ReadyForPickup" -> waiting++;
                default -> { }
            }
            LocalDateTime eta = LocalDateTime.parse(o.estimatedPickupTime);
            if (!eta.isBefore(slotStart) && eta.isBefore(slotEnd)) inSlot += o.configurations.size();
        }
        return Json.o("shopNumber", shop.get("shopNumber").getAsInt(), "shopStatus", online ? "Online" : "Offline",
                "nextSlot", online ? Json.o("startDateTime", Store.ts(slotStart), "endDateTime", Store.ts(slotEnd),
                        "itemsInSlot", inSlot, "maxItemsInSlot", Json.integer(shop, 20, "maxItemsInSlot")) : null,
                "queueInfo", Json.o("finishedButNotPickedUp", waiting, "notStarted", notStarted, "started", started));
    }

    // ---- catalogue ----

    /** An article that has a price (a product); options such as milk kinds have none. */
    JsonObject sellable(String number) {
        JsonObject a = article(number);
        return a != null && a.has("price") ? a : null;
    }

    JsonObject article(String number) { return number == null ? null : Json.obj(s.seed.getAsJsonObject("articles"), number); }

    boolean outOfStock(JsonObject shop, String number) {
        for (var n : Json.array(shop, "outOfStock")) if (n.getAsString().equals(number)) return true;
        return false;
    }

    private JsonObject price(String number, String currency) {
        return Json.o("amount", sellable(number).get("price").getAsDouble(), "currencyCode", currency);
    }

    private JsonObject menu(JsonObject shop) {
        String currency = s.currency(Json.str(shop, "marketCountryCode"));
        List<JsonObject> categories = new ArrayList<>();
        for (JsonObject cat : Json.objects(s.seed.getAsJsonArray("menu"))) {
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject mp : Json.objects(cat.getAsJsonArray("masterProducts"))) {
                List<JsonObject> articles = new ArrayList<>();
                double from = Double.MAX_VALUE;
                boolean allOut = true;
                for (var n : mp.getAsJsonArray("articles")) {
                    String number = n.getAsString();
                    JsonObject a = sellable(number);
                    boolean out = outOfStock(shop, number);
                    allOut &= out;
                    from = Math.min(from, a.get("price").getAsDouble());
                    articles.add(Json.o("articleNumber", number, "name", Json.str(a, "name"), "navigationName", Json.str(a, "navName"),
                            "navigationIcon", s.img(Json.str(a, "image")), "price", price(number, currency), "outOfStock", out));
                }
                // Every product first carries its category's catch-all tag (named as the category),
                // which the app shows as the category's "all products" tab.
                JsonArray tags = new JsonArray();
                tags.add(Json.o("priority", 0, "text", Json.str(cat, "name")));
                tags.addAll(Json.array(mp, "menuTags"));
                products.add(Json.o("name", Json.str(mp, "name"), "image", s.img(Json.str(mp, "image")),
                        "defaultArticleNumber", Json.str(mp, "defaultArticleNumber"), "masterProductKey", Json.str(mp, "masterProductKey"),
                        "outOfStock", allOut, "priceFrom", Json.o("amount", from, "currencyCode", currency),
                        "menuTags", tags, "articles", articles));
            }
            categories.add(Json.o("name", Json.str(cat, "name"), "image", s.img(Json.str(cat, "image")),
                    "textColour", Json.str(cat, "textColour"), "masterProducts", products));
        }
        return Json.o("name", Json.str(shop, "shopName"), "menu", categories);
    }

    /** The configuration the app builds a product from (ArticleConfigurationResponse). */
    JsonObject configuration(JsonObject shop, String number) {
        JsonObject a = article(number);
        JsonObject tpl = Json.obj(s.seed.getAsJsonObject("configTemplates"), Json.str(a, "config") == null ? "" : Json.str(a, "config"));
        List<JsonObject> levels = new ArrayList<>();
        for (JsonObject lv : Json.objects(Json.array(tpl, "levels"))) {
            List<JsonObject> rows = new ArrayList<>();
            int rowNumber = 0;
            for (var n : lv.getAsJsonArray("rows")) {
                String rn = n.getAsString();
                JsonObject ra = article(rn);
                rows.add(Json.o("rowNumber", ++rowNumber, "articleNumber", rn, "articleName", Json.str(ra, "name"), "quantity", 1.0,
                        "quantityUnit", "st", "selected", rn.equals(Json.str(lv, "default")), "image", s.img(Json.str(ra, "image")),
                        "icon", s.img(Json.str(ra, "image")), "outOfStock", outOfStock(shop, rn), "selectedConfigurationTime", 0,
                        "configuration", Json.bool(tpl, false, "complex") && sellable(rn) != null ? configuration(shop, rn) : null));
            }
            levels.add(Json.o("levelNumber", Json.integer(lv, 1, "levelNumber"), "levelName", Json.str(lv, "levelName"),
                    "requiredNumberOfSelections", Json.integer(lv, 1, "requiredNumberOfSelections"),
                    "customerMustSelect", Json.bool(lv, true, "customerMustSelect"), "rows", rows));
        }
        List<JsonObject> extras = new ArrayList<>();
        for (var n : Json.array(tpl, "extraChoices")) {
            extras.add(Json.o("articleNumber", n.getAsString(), "articleName", Json.str(article(n.getAsString()), "name"), "quantity", 0.0,
                    "selected", false, "outOfStock", outOfStock(shop, n.getAsString())));
        }
        String currency = s.currency(Json.str(shop, "marketCountryCode"));
        List<JsonObject> upsell = new ArrayList<>();
        for (var n : Json.array(tpl, "upsell")) {
            JsonObject u = sellable(n.getAsString());
            upsell.add(Json.o("articleNumber", n.getAsString(), "articleName", Json.str(u, "name"), "quantity", 0.0, "selected", false,
                    "img", s.img(Json.str(u, "image")), "icon", s.img(Json.str(u, "image")), "navName", Json.str(u, "navName"),
                    "description", Json.str(u, "description"), "shortDescription", Json.str(u, "description"),
                    "quantityAlternatives", List.of(Json.o("quantity", 1.0, "displayText", "1"), Json.o("quantity", 2.0, "displayText", "2")),
                    "price", u.get("price").getAsDouble(), "currency", currency, "isAffectingPrice", true, "outOfStock", outOfStock(shop, n.getAsString())));
        }
        return Json.o("articleNumber", number, "articleName", Json.str(a, "name"), "shortDescription", Json.str(a, "description"),
                "description", Json.str(a, "description"), "img", s.img(Json.str(a, "image")), "navName", Json.str(a, "navName"),
                "icon", s.img(Json.str(a, "image")), "isComplexConfiguration", Json.bool(tpl, false, "complex"),
                "outOfStock", outOfStock(shop, number), "levels", levels, "extraChoices", extras, "upsell", upsell);
    }

    private Object upsell(Router.Req q) {
        JsonObject shop = shop(q.p("shop"));
        Set<String> inOrder = new LinkedHashSet<>();
        for (JsonObject c : Json.objects(Json.array(q.json(), "configurations", "orderLines"))) inOrder.add(Json.str(c, "articleNumber"));
        String currency = s.currency(Json.str(shop, "marketCountryCode"));
        List<JsonObject> list = new ArrayList<>();
        for (var n : s.seed.getAsJsonArray("upsellSuggestions")) {
            String number = n.getAsString();
            if (inOrder.contains(number) || outOfStock(shop, number) || list.size() >= 3) continue;
            JsonObject c = configuration(shop, number);
            c.add("price", price(number, currency));
            list.add(c);
        }
        return Json.o("configurations", list);
    }

    // ---- orders ----

    private List<Store.Order> memberOrders(Store.Member m) {
        return s.orders.values().stream().filter(o -> o.myWelveNexNumber.equals(m.myWelveNexNumber)).toList();
    }

    static Store.Order byCompactKey(Store s, String number) {
        if (number == null) return null;
        for (Store.Order o : s.orders.values()) {
            if (o.digitalOrderKey.equalsIgnoreCase(number) || o.digitalOrderKey.replace("-", "").equalsIgnoreCase(number)) return o;
        }
        return null;
    }

    private Store.Order order(Router.Req q) {
        Store.Order o = s.orders.get(q.p("key"));
        if (o == null) o = byCompactKey(s, q.p("key"));
        if (o == null) throw new Router.HttpError(404, "Unknown order");
        if (!o.myWelveNexNumber.equals(q.member.myWelveNexNumber)) throw new Router.HttpError(403, "Not your order");
        return o;
    }

    /** An order-server error: the body is the order itself plus {message, code}, which the app reads either way. */
    private static Router.HttpError orderError(int code, Store.Order o, String message) {
        JsonObject body = o == null ? new JsonObject() : Json.GSON.toJsonTree(o).getAsJsonObject();
        body.addProperty("message", message);
        body.addProperty("code", code);
        return new Router.HttpError(code, body);
    }

    /** One order line as the server sees it: names filled in and stock marked at every level. */
    private JsonObject line(JsonObject shop, JsonObject c) {
        String number = Json.str(c, "articleNumber");
        JsonObject a = sellable(number);
        if (a == null) throw new Router.HttpError(400, "Unknown article " + number);
        return mark(shop, c.deepCopy());
    }

    private JsonObject mark(JsonObject shop, JsonObject c) {
        String number = Json.str(c, "articleNumber");
        if (Json.str(c, "articleName") == null && article(number) != null) c.addProperty("articleName", Json.str(article(number), "name"));
        c.addProperty("outOfStock", outOfStock(shop, number));
        for (JsonObject lv : Json.objects(Json.array(c, "levels"))) {
            for (JsonObject row : Json.objects(Json.array(lv, "rows"))) {
                row.addProperty("outOfStock", outOfStock(shop, Json.str(row, "articleNumber")));
                if (!row.has("selectedConfigurationTime")) row.addProperty("selectedConfigurationTime", 0);
                JsonObject nested = Json.obj(row, "configuration");
                if (nested != null) mark(shop, nested);
            }
        }
        for (JsonObject e : Json.objects(Json.array(c, "extraChoices"))) e.addProperty("outOfStock", outOfStock(shop, Json.str(e, "articleNumber")));
        for (JsonObject u : Json.objects(Json.array(c, "upsell"))) u.addProperty("outOfStock", outOfStock(shop, Json.str(u, "articleNumber")));
        return c;
    }

    /** A line's price: the article's list price plus the selected upsell items; level choices and extras are free. */
    private double linePrice(JsonObject line) {
        double sum = sellable(Json.str(line, "articleNumber")).get("price").getAsDouble();
        for (JsonObject u : Json.objects(Json.array(line, "upsell"))) {
            JsonObject ua = sellable(Json.str(u, "articleNumber"));
            if (ua != null && Json.bool(u, false, "selected")) sum += ua.get("price").getAsDouble() * Math.max(1, Json.num(u, 1, "quantity"));
        }
        return sum;
    }

    /** Applies a create/update request to an order and prices it again. */
    private void apply(Store.Order o, JsonObject b, Store.Member m) {
        JsonObject shop = shop(o.shopNumber);
        if (b.has("orderType")) o.orderType = "PreOrderEatIn".equals(Json.str(b, "orderType")) && !Json.bool(shop, false, "takeAwayOnly") ? "PreOrderEatIn" : "PreOrderTakeAway";
        if (b.has("includeMemberDiscount")) o.includeMemberDiscount = Json.bool(b, false, "includeMemberDiscount");
        if (b.has("customerDisplayName") || b.has("alias")) o.customerDisplayName = Json.str(b, "customerDisplayName", "alias");
        if (b.has("preorderPickupOption") || b.has("pickupOption")) o.preorderPickupOption = Json.str(b, "preorderPickupOption", "pickupOption");
        if (b.has("requestedPickupTimeStart")) o.requestedPickupTimeStart = Json.str(b, "requestedPickupTimeStart");
        if (b.has("requestedPickupTimeEnd")) o.requestedPickupTimeEnd = Json.str(b, "requestedPickupTimeEnd");
        if (b.has("configurations") || b.has("orderLines")) {
            JsonArray lines = new JsonArray();
            for (JsonObject c : Json.objects(Json.array(b, "configurations", "orderLines"))) lines.add(line(shop, c));
            o.configurations = lines;
        }
        double gross = 0;
        for (JsonObject line : Json.objects(o.configurations)) gross += linePrice(line);
        double rate = Boolean.TRUE.equals(o.includeMemberDiscount)
                ? ("PreOrderEatIn".equals(o.orderType) ? m.coffeeCardDiscount.eatIn : m.coffeeCardDiscount.takeAway) / 100.0 : 0;
        o.orderGrossTotal = Store.round(gross);
        o.orderTotal = Store.round(gross * (1 - rate));
        o.estimatedPickupTime = Store.ts(pickupTime(o));
        o.orderLastUpdated = Store.now();
    }

    /** The requested pickup time today, or as soon as the order can be made. */
    private LocalDateTime pickupTime(Store.Order o) {
        String req = o.requestedPickupTimeStart;
        if (req != null && !req.isBlank()) {
            try {
                return req.contains("T") ? LocalDateTime.parse(req) : LocalDate.now().atTime(LocalTime.parse(req));
            } catch (RuntimeException e) { throw orderError(PICKUP_TIME, o, "The pickup time could not be read."); }
        }
        LocalDateTime base = o.finalizedAt != null ? o.finalizedAt : LocalDateTime.now();
        return base.plusMinutes(s.seed.get("prepMinutes").getAsInt()).withNano(0);
    }

    private Object create(Router.Req q) {
        JsonObject b = q.json();
        String member = Json.str(b, "myWelveNexNumber");
        if (member != null && !member.equals(q.member.myWelveNexNumber)) throw new Router.HttpError(403, "Wrong member");
        JsonObject shop = shop(Json.str(b, "shopNumber"));
        Store.Order o = new Store.Order();
        o.digitalOrderKey = Store.key();
        o.orderNumber = ++s.orderSeq;
        o.shopNumber = shop.get("shopNumber").getAsString();
        o.shopInformation = preorderShop(shop);
        o.myWelveNexNumber = q.member.myWelveNexNumber;
        o.currencyCode = s.currency(Json.str(shop, "marketCountryCode"));
        o.orderType = "PreOrderTakeAway";
        o.includeMemberDiscount = false;
        o.orderStatus = "Created";
        o.orderCreated = Store.now();
        apply(o, b, q.member);
        s.orders.put(o.digitalOrderKey, o);
        return o;
    }

    private Object update(Router.Req q) {
        Store.Order o = order(q);
        if (o.finalizedAt != null) throw orderError(ALREADY_FINALIZED, o, "The order is already placed.");
        apply(o, q.json(), q.member);
        return o;
    }

    private Object finalizeOrder(Router.Req q) {
        Store.Order o = order(q);
        if (o.finalizedAt != null) throw orderError(ALREADY_FINALIZED, o, "The order is already placed.");
        JsonObject b = q.json();
        String member = Json.str(b, "myWelveNexNumber", "digitalMembershipId");
        if (member != null && !member.equals(q.member.myWelveNexNumber)) throw new Router.HttpError(403, "Wrong member");
        JsonObject shop = shop(o.shopNumber);
        apply(o, new JsonObject(), q.member);
        if (o.configurations.isEmpty()) throw orderError(NOT_PLACED, o, "The order is empty.");
        LocalDateTime now = LocalDateTime.now();
        if (!Json.bool(shop, false, "preorderOnline") || !isOpen(shop, now)) throw orderError(SHOP_CLOSED, o, "The shop does not take orders now.");
        for (JsonObject line : Json.objects(o.configurations)) {
            if (hasOutOfStock(line)) throw orderError(OUT_OF_STOCK, o, Json.str(line, "articleName") + " is out of stock.");
        }
        LocalDateTime pickup = pickupTime(o);
        if (pickup.isBefore(now.minusMinutes(1)) || !isOpen(shop, pickup)) throw orderError(PICKUP_TIME, o, "The pickup time is not available.");
        JsonObject pm = Json.obj(b, "paymentMethod");
        Store.Payment payment;
        try {
            payment = s.charge(q.member, Json.str(pm, "paymentType"), Json.str(pm, "paymentIdentifier"), o.orderTotal, o.currencyCode);
        } catch (Store.Declined d) {
            throw orderError(d.orderCode, o, d.getMessage());
        }
        o.payments.add(payment);
        o.finalizedAt = now;
        o.orderFullyPaid = Store.ts(now);
        o.orderCreatedInShop = Store.ts(now);
        o.orderPinCode = s.digits(4);
        o.orderStatus = STATUSES[0];
        o.estimatedPickupTime = Store.ts(pickupTime(o));
        o.orderLastUpdated = Store.ts(now);
        List<Store.ReceiptItem> items = new ArrayList<>();
        int punches = 0;
        for (JsonObject line : Json.objects(o.configurations)) {
            items.add(new Store.ReceiptItem(linePrice(line), Json.str(line, "articleName"), 1, 1, "Article", Json.str(line, "articleNumber")));
            if (Json.bool(sellable(Json.str(line, "articleNumber")), false, "punch")) punches++;
        }
        if (o.orderTotal < o.orderGrossTotal) items.add(new Store.ReceiptItem(Store.round(o.orderTotal - o.orderGrossTotal), "Member discount", 1, 18, "Discount", "DISCOUNT"));
        items.add(new Store.ReceiptItem(o.orderTotal, payment.paymentMethod, 1, 8, "Payment", payment.code));
        Store.Receipt receipt = s.receipt(q.member, o.orderTotal, o.currencyCode, items, o.shopInformation);
        s.addPunches(q.member, punches, "R" + receipt.receipt);
        s.progressChallenges(q.member, o);
        return o;
    }

    private static boolean hasOutOfStock(JsonObject c) {
        if (Json.bool(c, false, "outOfStock")) return true;
        for (JsonObject lv : Json.objects(Json.array(c, "levels"))) {
            for (JsonObject row : Json.objects(Json.array(lv, "rows"))) {
                if (Json.bool(row, false, "selected") && (Json.bool(row, false, "outOfStock") || (Json.obj(row, "configuration") != null && hasOutOfStock(Json.obj(row, "configuration"))))) return true;
            }
        }
        for (JsonObject u : Json.objects(Json.array(c, "upsell"))) if (Json.bool(u, false, "selected") && Json.bool(u, false, "outOfStock")) return true;
        return false;
    }

    private Object previousPurchases(Router.Req q) {
        List<JsonObject> list = new ArrayList<>();
        memberOrders(q.member).stream().filter(o -> o.finalizedAt != null)
                .sorted(Comparator.comparing((Store.Order o) -> o.finalizedAt).reversed()).limit(10).forEach(o -> {
                    JsonObject p = Json.GSON.toJsonTree(o).getAsJsonObject();
                    p.remove("shopInformation");
                    List<String> names = new ArrayList<>();
                    for (JsonObject line : Json.objects(o.configurations)) names.add(Json.str(line, "articleName"));
                    JsonElement first = o.configurations.get(0);
                    p.addProperty("image", s.img(Json.str(sellable(Json.str(first.getAsJsonObject(), "articleNumber")), "image")));
                    p.addProperty("orderName", names.size() == 1 ? names.get(0) : names.get(0) + " +" + (names.size() - 1));
                    p.addProperty("orderDescription", String.join(", ", names));
                    list.add(p);
                });
        return Json.o("purchasedOrders", list);
    }

    // ---- timed status changes ----

    /** Moves a paid order one status on and tells its member; false when it is already delivered. */
    boolean advance(Store.Order o) {
        int i = java.util.Arrays.asList(STATUSES).indexOf(o.orderStatus);
        if (o.finalizedAt == null || i < 0 || i == STATUSES.length - 1) return false;
        o.orderStatus = STATUSES[i + 1];
        o.orderLastUpdated = Store.now();
        s.event(s.members.get(o.myWelveNexNumber), "OrderStatusChanged", Json.o("OrderStatus", o.orderStatus, "ShopNumber", o.shopNumber,
                "OrderNumber", String.valueOf(o.orderNumber), "DigitalOrderKey", o.digitalOrderKey, "EstimatedPickupTime", o.estimatedPickupTime));
        return true;
    }

    /** Called every second: each paid order moves on once per step (production starts a step before pickup). */
    void tick() {
        LocalDateTime now = LocalDateTime.now();
        for (Store.Order o : s.orders.values()) {
            if (o.finalizedAt == null || "Delivered".equals(o.orderStatus)) continue;
            int due = (int) (java.time.Duration.between(o.finalizedAt, now).getSeconds() / stepSeconds);
            int at = java.util.Arrays.asList(STATUSES).indexOf(o.orderStatus);
            if (at < due && at >= 0) advance(o);
        }
    }
}
