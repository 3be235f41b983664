// Part of the backend stand-in: the in-memory state the real member/wallet and order servers keep
// (registrations, members, wallet, coupons, punches, payments, orders, events), the seed catalogue,
// BPAuth checking and the rules shared by several endpoints (charging, punches, coupons, receipts).
package se.welvenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter TS_MICROS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");

    final JsonObject seed;
    final String base;
    final String appSecret;
    final SecureRandom random = new SecureRandom();

    final Map<String, Registration> registrations = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> lastSmsCode = new LinkedHashMap<>();
    final Map<String, Transaction> transactions = new LinkedHashMap<>();
    final Map<String, SwishRequest> swishRequests = new LinkedHashMap<>();
    final Map<String, CardSession> cardSessions = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> surveys = new LinkedHashMap<>();
    final Map<String, String> uploads = new LinkedHashMap<>();
    final List<JsonObject> tickets = new ArrayList<>();
    final List<GiftedSubscription> giftedSubscriptions = new ArrayList<>();
    /** Gifts bought for a phone number that has no member yet, handed over when it registers. */
    final List<JsonObject> pendingGifts = new ArrayList<>();
    final Map<String, Integer> surveySelections = new LinkedHashMap<>();

    private long memberSeq = 7_000_000_000L;
    int orderSeq = 100;
    int receiptSeq = 5000;
    private LocalDateTime lastEventTime = LocalDateTime.MIN;

    Store(JsonObject seed, String base, String appSecret) {
        this.seed = seed;
        this.base = base;
        this.appSecret = appSecret;
    }

    // ---- wire-shaped state (field names are the app's JSON keys) ----

    static final class Registration {
        String memberRegistrationId, msisdn, countryCode, deviceId, sharedSecret, preferedLanguageCode, smsCode;
        int powDifficulty;
        boolean verified;
    }

    static final class Member {
        String myWelveNexNumber, firstName, lastName, dateOfBirth, phoneNumber, email, homeCountryCode;
        String memberStatusKey = "Active", studentUntil, created;
        boolean allowMarketingSms, allowMarketingPush, allowMarketingEmail, allowPositionTracking;
        Boolean allowFacebookTracking, allowGoogleAnalyticsTracking;
        boolean staff, student, isDeleted;
        Discount coffeeCardDiscount;
        Balance balance;
        PunchCard punchCard;
        List<Coupon> coupons = new ArrayList<>();
        List<PaymentToken> paymentTokens = new ArrayList<>();
        int completedPunchCards;
        boolean vip;
        String pinCode;
        /** A points member's club; a stamp-card member has none (the app then shows the punch card). */
        FikaClub fikaClub = new FikaClub();

        transient Set<String> authHashes = new HashSet<>();
        transient int acceptedTermsVersion;
        transient List<JsonObject> events = new ArrayList<>();
        transient Map<String, String> devices = new LinkedHashMap<>();
        transient List<JsonObject> launches = new ArrayList<>();
        transient byte[] profileImage;
        transient List<Receipt> receipts = new ArrayList<>();
        transient List<MemberChallenge> challenges = new ArrayList<>();
        transient List<InAppMessage> messages = new ArrayList<>();
        transient List<SubscriptionRow> subscriptions = new ArrayList<>();
        transient Set<String> redeemedCodes = new HashSet<>();
        transient JsonObject favouriteOrder;
        transient String preferedLanguageCode;
    }

    static final class Discount { double eatIn, takeAway; String remarks = ""; }
    static final class Balance { double amount; String currency, countryCode; }
    static final class PunchCard { int punches, limit; }
    static final class FikaClub { int fikaPoints; }

    static final class CouponType { String couponTypeKey, name, description; }

    static final class Coupon {
        String couponKey;
        Integer responseArticleNumber, campaignNumber;
        String activatedByUser;
        Boolean isActivatedByUser = false, expiresSoon = false;
        String created;
        Boolean redeemed = false, unlocked = true;
        String validFrom, validTo;
        Integer couponDaysOfValidity;
        String descriptionText, headingText, longDescriptionText, subHeadingText, imageListUrl, imageUrl;
        Integer couponSortIndex, sortOrderPriority;
        CouponType couponType;
        transient String templateKey, templateName;
    }

    static final class PaymentToken {
        String tokenKey, registered, deRegistered, cardExpirationDate, cardNumberMasked, cardIssuer, name;
        Boolean preferred;
    }

    static final class ReceiptItem {
        double amount; String description; double quantity; int journalType; String journalTypeDescription;
        int subType; String code; String unit;
        ReceiptItem(double amount, String description, double quantity, int journalType, String typeDescription, String code) {
            this.amount = amount; this.description = description; this.quantity = quantity; this.journalType = journalType;
            this.journalTypeDescription = typeDescription; this.code = code; this.unit = "st";
        }
    }

    static final class Receipt {
        int journalType = 1; String journalTypeDescription = "Sale";
        String companyName, companySlogan, companyOrganizationNumber, companyUrl, companyImageUrl;
        long bookingDate; int receipt; boolean receiptVoid; double total; String currencyCode; String cashier = "App";
        String myWelveNexNumber; List<ReceiptItem> journalItems = new ArrayList<>(); int terminal = 1; int profitCenter = 1;
        String shopName, shopAddress, shopPostalCode, shopCity, shopPhoneNumber, country, countryCode;
    }

    static final class MemberChallenge {
        String accomplished; Integer challengeGroupByIndex; String challengeGroupByName, challengeKey, challengeTemplateKey,
                challengeTemplateName, created, description, endDate, heading, imageListUrl, imageUrl;
        Boolean isActive, isComingUp, isCompleted, isExpired;
        String longDescription, rewardCouponTemplateKey; Integer rewardPunchCount; String startDate;
        Integer stepsDone; String successMessage; Integer totalSteps; Boolean hasRewardCoupon;
        transient JsonObject rule;
    }

    static final class InAppMessage {
        String inAppMessageKey, myWelveNexNumber, title, pushMessageText, inAppContent, inAppContentType, callToActionUrl;
        Boolean isRead = false;
        String displayType, created, lastModified, visibleFrom, visibleTo, showOnThisScreen, callToActionButtonText;
    }

    static final class Transaction {
        String paymentTransactionKey, paymentTransactionState, payerMyWelveNexNumber;
        Double amount; String currency, orderReference, created, lastModified, paymentType, directPaymentMethod,
                transactionCountryCode, paymentOrderType;
        transient boolean used;
    }

    static final class SwishRequest {
        String token, payer, receiver, currency, state = "PENDING"; double amount;
    }

    static final class CardSession { String key, member; boolean done; }

    static final class SubscriptionRow {
        String memberSubscriptionKey, myWelveNexNumber, startDateTime, endDateTime; Boolean autoRenewal;
        String subscriptionMenuKey, subscriptionMenuHeadingText, paymentMethod, paymentIdentifier, giftedSubscriptionKey;
    }

    static final class GiftedSubscription {
        String giftedSubscriptionKey, purchasableSubscriptionGiftKey, purchasableSubscriptionGiftName, receiverPhoneNumber,
                senderMyWelveNexNumber, senderPhoneNumber, senderName, messageToReceiver;
        Integer purchasedSubscriptionPeriodLength; Double purchasedSubscriptionAmount;
        String purchasedSubscriptionCurrencyCode, purchasedDate, claimedDate, purchasableSubscriptionGiftImageUrl,
                purchasableSubscriptionGiftImageListUrl, purchasableSubscriptionGiftDescriptionText,
                purchasableSubscriptionGiftHeadingText, validFrom, validTo;
        transient String subscriptionMenuKey;
    }

    static final class Payment {
        Double amount; String currencyCode, code, paymentIdentifier, paymentMethod;
    }

    static final class Order {
        JsonObject shopInformation;
        String orderPinCode, digitalOrderKey; Integer orderNumber; String orderCreatedInShop;
        Double orderGrossTotal, orderTotal; String currencyCode, orderCreated, orderLastUpdated;
        List<Payment> payments = new ArrayList<>();
        String orderFullyPaid, estimatedPickupTime, orderStatus, shopNumber, myWelveNexNumber, orderType;
        Boolean includeMemberDiscount; String customerDisplayName, preorderPickupOption;
        JsonArray configurations = new JsonArray();
        transient String requestedPickupTimeStart, requestedPickupTimeEnd;
        transient LocalDateTime finalizedAt;
    }

    /** A payment the app asked for could not be granted; the caller maps it to its own status. */
    static final class Declined extends RuntimeException {
        final int orderCode;
        Declined(int orderCode, String message) { super(message); this.orderCode = orderCode; }
    }

    // ---- time, keys, hashing ----

    static String ts(LocalDateTime t) { return t.withNano(0).format(TS); }
    static String now() { return ts(LocalDateTime.now()); }
    static String key() { return UUID.randomUUID().toString(); }

    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** Seed images are named "img:NAME"; they are served by this server as plain coloured squares. */
    String img(String name) { return name == null ? null : base + "_img/" + name + ".png"; }

    // ---- markets and seed lookups ----

    JsonObject market(String country) {
        JsonObject markets = seed.getAsJsonObject("markets");
        JsonObject m = country == null ? null : Json.obj(markets, country.toUpperCase());
        return m != null ? m : markets.getAsJsonObject("SE");
    }

    String currency(String country) { return market(country).get("currency").getAsString(); }

    JsonObject couponTemplate(String key) {
        for (JsonObject t : Json.objects(seed.getAsJsonArray("couponTemplates"))) {
            if (t.get("couponTemplateKey").getAsString().equalsIgnoreCase(key)) return t;
        }
        return null;
    }

    // ---- authentication ----

    /** BPAuth is "member;deviceId;SHA256(sharedSecret + smsCode)"; the device id is not checked. */
    Member authenticate(String header, String pathMember, boolean deletedToo) {
        if (header == null) throw new Router.HttpError(401, "BPAuth header missing");
        String[] parts = header.split(";");
        Member m = parts.length == 3 ? members.get(parts[0]) : null;
        if (m == null || (m.isDeleted && !deletedToo) || !m.authHashes.contains(parts[2].toUpperCase())) {
            throw new Router.HttpError(401, "Not authenticated");
        }
        if (pathMember != null && !pathMember.equals(m.myWelveNexNumber)) throw new Router.HttpError(403, "Wrong member");
        return m;
    }

    Member memberByPhone(String msisdn) {
        String wanted = normalPhone(msisdn);
        for (Member m : members.values()) if (!m.isDeleted && normalPhone(m.phoneNumber).equals(wanted)) return m;
        return null;
    }

    static String normalPhone(String s) {
        String d = s == null ? "" : s.replaceAll("[^0-9]", "");
        return d.startsWith("00") ? d.substring(2) : d;
    }

    Member createMember(String msisdn, String country, String language) {
        Member m = new Member();
        m.myWelveNexNumber = String.valueOf(++memberSeq);
        m.phoneNumber = normalPhone(msisdn);
        m.homeCountryCode = country == null ? "SE" : country.toUpperCase();
        m.preferedLanguageCode = language;
        m.created = now();
        m.pinCode = digits(4);
        m.coffeeCardDiscount = Json.as(seed.get("memberDiscount"), Discount.class);
        m.balance = new Balance();
        m.balance.currency = currency(m.homeCountryCode);
        m.balance.countryCode = m.homeCountryCode;
        m.punchCard = new PunchCard();
        m.punchCard.limit = seed.get("punchCardLimit").getAsInt();
        members.put(m.myWelveNexNumber, m);
        String welcome = Json.str(seed, "welcomeCouponTemplate");
        if (welcome != null) issueCoupon(m, welcome, false);
        for (JsonObject t : Json.objects(seed.getAsJsonArray("challenges"))) addChallenge(m, t);
        for (JsonObject gift : new ArrayList<>(pendingGifts)) {
            if (normalPhone(Json.str(gift, "ReceiverPhoneNumber")).equals(m.phoneNumber)) {
                pendingGifts.remove(gift);
                deliverGift(m, gift);
            }
        }
        for (GiftedSubscription g : giftedSubscriptions) {
            if (g.claimedDate == null && normalPhone(g.receiverPhoneNumber).equals(m.phoneNumber)) Gifts.announce(this, m, g);
        }
        return m;
    }

    // ---- event feed: each event is handed out once ----

    void event(Member m, String name, JsonObject data) {
        LocalDateTime t = LocalDateTime.now();
        if (!t.isAfter(lastEventTime)) t = lastEventTime.plusNanos(1000);
        lastEventTime = t;
        m.events.add(Json.o("myWelveNexNumber", m.myWelveNexNumber, "created", t.format(TS_MICROS),
                "eventName", name, "eventData", data.toString()));
    }

    List<JsonObject> drainEvents(Member m) {
        List<JsonObject> out = new ArrayList<>(m.events);
        m.events.clear();
        return out;
    }

    // ---- coupons, punches, challenges ----

    Coupon issueCoupon(Member m, String templateKey, boolean announce) {
        JsonObject t = couponTemplate(templateKey);
        if (t == null) throw new Router.HttpError(404, "Unknown coupon template " + templateKey);
        LocalDateTime now = LocalDateTime.now();
        int days = Json.integer(t, 30, "couponDaysOfValidity");
        Coupon c = new Coupon();
        c.couponKey = key();
        c.templateKey = Json.str(t, "couponTemplateKey");
        c.templateName = Json.str(t, "couponTemplateName");
        c.responseArticleNumber = Json.integer(t, 0, "responseArticleNumber");
        c.campaignNumber = Json.integer(t, 0, "campaignNumber");
        c.created = ts(now);
        c.validFrom = ts(now);
        c.validTo = ts(now.plusDays(days).withHour(23).withMinute(59).withSecond(59));
        c.expiresSoon = days <= 3;
        c.couponDaysOfValidity = days;
        c.headingText = Json.str(t, "headingText");
        c.subHeadingText = Json.str(t, "subHeadingText");
        c.descriptionText = Json.str(t, "descriptionText");
        c.longDescriptionText = Json.str(t, "longDescriptionText");
        c.imageUrl = img(Json.str(t, "image"));
        c.imageListUrl = c.imageUrl;
        c.couponSortIndex = Json.integer(t, 0, "couponSortIndex");
        c.sortOrderPriority = Json.integer(t, 0, "sortOrderPriority");
        c.couponType = Json.as(t.get("couponType"), CouponType.class);
        m.coupons.add(c);
        if (announce) {
            event(m, "CouponReceived", Json.o("CouponKey", c.couponKey, "CouponCreated", c.created,
                    "CouponValidFrom", c.validFrom, "CouponValidTo", c.validTo,
                    "CouponTemplateKey", c.templateKey, "CouponTemplateName", c.templateName));
        }
        return c;
    }

    /** Punches fill the stamp card and count as a points member's points for the coupon shop; a full card gives a reward coupon. */
    void addPunches(Member m, int count, String journalId) {
        if (count <= 0) return;
        if (m.fikaClub != null) m.fikaClub.fikaPoints += count;
        event(m, "PunchReceived", Json.o("PunchEarned", String.valueOf(count), "PunchEarnedJournalId", journalId,
                "PunchValidTo", ts(LocalDateTime.now().plusYears(1))));
        m.punchCard.punches += count;
        while (m.punchCard.limit > 0 && m.punchCard.punches >= m.punchCard.limit) {
            m.punchCard.punches -= m.punchCard.limit;
            m.completedPunchCards++;
            Coupon c = issueCoupon(m, seed.get("punchCardRewardTemplate").getAsString(), true);
            event(m, "PunchCardCompleted", Json.o("Message", "Your stamp card is full: " + c.headingText + " is waiting in your wallet.",
                    "CausingTriggerConfigurationId", 1));
        }
    }

    void addChallenge(Member m, JsonObject t) {
        LocalDateTime now = LocalDateTime.now();
        MemberChallenge c = new MemberChallenge();
        c.challengeKey = key();
        c.challengeTemplateKey = Json.str(t, "challengeTemplateKey");
        c.challengeTemplateName = Json.str(t, "challengeTemplateName");
        c.challengeGroupByName = Json.str(t, "groupName");
        c.challengeGroupByIndex = Json.integer(t, 0, "groupIndex");
        c.heading = Json.str(t, "heading");
        c.description = Json.str(t, "description");
        c.longDescription = Json.str(t, "longDescription");
        c.successMessage = Json.str(t, "successMessage");
        c.imageUrl = img(Json.str(t, "image"));
        c.imageListUrl = c.imageUrl;
        c.created = ts(now);
        c.startDate = ts(now.toLocalDate().atStartOfDay());
        c.endDate = ts(now.toLocalDate().plusDays(Json.integer(t, 30, "days")).atTime(23, 59, 59));
        c.totalSteps = Json.integer(t, 1, "totalSteps");
        c.stepsDone = 0;
        c.rewardPunchCount = Json.integer(t, 0, "rewardPunchCount");
        c.rewardCouponTemplateKey = Json.str(t, "rewardCouponTemplateKey");
        c.hasRewardCoupon = c.rewardCouponTemplateKey != null;
        c.isActive = true; c.isComingUp = false; c.isCompleted = false; c.isExpired = false;
        c.rule = Json.obj(t, "rule");
        m.challenges.add(c);
        event(m, "ChallengeCreated", Json.o("ChallengeKey", c.challengeKey));
    }

    /** A paid order moves the member's active challenges whose rule it meets. */
    void progressChallenges(Member m, Order o) {
        for (MemberChallenge c : m.challenges) {
            if (!c.isActive || c.isCompleted) continue;
            if (LocalDateTime.parse(c.endDate).isBefore(LocalDateTime.now())) { c.isActive = false; c.isExpired = true; continue; }
            int steps = 0;
            String type = Json.str(c.rule, "type");
            if ("order".equals(type)) steps = 1;
            else if ("article".equals(type)) {
                JsonArray wanted = Json.array(c.rule, "articleNumbers");
                for (JsonObject line : Json.objects(o.configurations)) {
                    for (var w : wanted) if (w.getAsString().equals(Json.str(line, "articleNumber"))) steps++;
                }
            }
            if (steps == 0) continue;
            c.stepsDone = Math.min(c.totalSteps, c.stepsDone + steps);
            if (c.stepsDone < c.totalSteps) { event(m, "ChallengeUpdated", Json.o("ChallengeKey", c.challengeKey)); continue; }
            c.isCompleted = true; c.isActive = false; c.accomplished = now();
            if (c.hasRewardCoupon) issueCoupon(m, c.rewardCouponTemplateKey, false);
            event(m, "ChallengeCompleted", Json.o("SuccessMessage", c.successMessage, "RewardPunchCount", c.rewardPunchCount,
                    "RewardCouponTemplateKey", c.rewardCouponTemplateKey == null ? "" : c.rewardCouponTemplateKey,
                    "RewardCoupon", c.hasRewardCoupon, "ChallengeKey", c.challengeKey));
            addPunches(m, c.rewardPunchCount, c.challengeKey);
        }
    }

    /** A product gift: the receiver gets the coupon and a GiftReceived event. */
    void deliverGift(Member receiver, JsonObject gift) {
        Coupon c = issueCoupon(receiver, Json.str(gift, "CouponTemplateKey"), false);
        JsonObject data = gift.deepCopy();
        data.remove("CouponTemplateKey");
        data.addProperty("CouponKey", c.couponKey);
        event(receiver, "GiftReceived", data);
    }

    // ---- money ----

    /**
     * Takes a payment as the app names it: CoffeeCard (the member's balance), CreditCard (a registered
     * payment token) or DirectPayment (a PSP transaction the member paid on the terminal page, used once).
     */
    Payment charge(Member m, String paymentType, String identifier, double amount, String currency) {
        Payment p = new Payment();
        p.amount = round(amount);
        p.currencyCode = currency;
        p.paymentMethod = paymentType;
        p.paymentIdentifier = identifier;
        String type = paymentType == null ? "" : paymentType;
        switch (type.toLowerCase()) {
            case "coffeecard" -> {
                if (!m.balance.currency.equalsIgnoreCase(currency)) throw new Declined(705, "The coffee card holds " + m.balance.currency + ", not " + currency + ".");
                if (m.balance.amount + 1e-9 < amount) throw new Declined(704, "The coffee card balance is too low.");
                m.balance.amount = round(m.balance.amount - amount);
                p.code = "CC";
            }
            case "creditcard" -> {
                PaymentToken t = token(m, identifier);
                if (t == null) throw new Declined(705, "The payment card is not registered.");
                p.code = "CARD";
            }
            case "directpayment" -> {
                Transaction tx = transactions.get(identifier);
                if (tx == null || !m.myWelveNexNumber.equals(tx.payerMyWelveNexNumber)) throw new Declined(706, "No such payment.");
                if (!"PAID".equals(tx.paymentTransactionState) || tx.used) throw new Declined(706, "The payment is not completed.");
                if (Math.abs(tx.amount - amount) > 0.005) throw new Declined(706, "The payment does not cover the amount.");
                tx.used = true;
                p.code = tx.directPaymentMethod;
            }
            default -> throw new Declined(705, "Unknown payment method " + paymentType + ".");
        }
        return p;
    }

    PaymentToken token(Member m, String key) {
        for (PaymentToken t : m.paymentTokens) if (t.tokenKey.equals(key) && t.deRegistered == null) return t;
        return null;
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    Receipt receipt(Member m, double total, String currency, List<ReceiptItem> items, JsonObject shop) {
        Receipt r = new Receipt();
        JsonObject company = seed.getAsJsonObject("company");
        r.companyName = Json.str(company, "name");
        r.companySlogan = Json.str(company, "slogan");
        r.companyOrganizationNumber = Json.str(company, "organizationNumber");
        r.companyUrl = Json.str(company, "url");
        r.companyImageUrl = img(Json.str(company, "image"));
        r.bookingDate = Long.parseLong(LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE));
        r.receipt = ++receiptSeq;
        r.total = round(total);
        r.currencyCode = currency;
        r.myWelveNexNumber = m.myWelveNexNumber;
        r.journalItems.addAll(items);
        if (shop != null) {
            r.shopName = Json.str(shop, "shopName");
            r.shopAddress = Json.str(shop, "address1");
            r.shopPostalCode = Json.str(shop, "postalCode");
            r.shopCity = Json.str(shop, "city");
            r.shopPhoneNumber = Json.str(shop, "phoneNumber");
            r.country = Json.str(shop, "country");
            r.countryCode = Json.str(shop, "marketCountryCode");
        } else {
            r.countryCode = m.homeCountryCode;
        }
        m.receipts.add(0, r);
        return r;
    }

    /** Adds money to a member's coffee card, with a receipt and the punches the top-up value rewards. */
    void topUp(Member m, double amount, String currency, String via) {
        if (!m.balance.currency.equalsIgnoreCase(currency)) throw new Router.HttpError(400, "This card holds " + m.balance.currency + ".");
        m.balance.amount = round(m.balance.amount + amount);
        List<ReceiptItem> items = new ArrayList<>();
        items.add(new ReceiptItem(amount, "Top-up coffee card", 1, 1, "Article", "TOPUP"));
        items.add(new ReceiptItem(amount, via, 1, 8, "Payment", via));
        Receipt r = receipt(m, amount, currency, items, null);
        for (JsonObject v : Json.objects(Json.array(seed.getAsJsonObject("topUpValues"), currency.toUpperCase()))) {
            if (Math.abs(v.get("amount").getAsDouble() - amount) < 0.005) addPunches(m, Json.integer(v, 0, "rewardPunchCount"), "R" + r.receipt);
        }
    }
}
