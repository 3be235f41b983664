// Part of the backend stand-in: the member server's registration (both proofs of work, the SMS code
// it "texts" by printing it), application info, terms, the member profile and its image, student
// status, account deletion, devices, features, the event feed, receipts, coupons, redemption codes,
// the coupon (points) shop, challenges and in-app messages.
package se.welvenex.standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class Accounts {
    private final Store s;

    Accounts(Store s) { this.s = s; }

    void register(Router r) {
        r.open("POST", "api/Registration/v2", this::registration);
        r.open("POST", "api/Registration/v1/{id}/sendsms", this::sendSms);
        r.open("POST", "api/Registration/v1/{id}/verify", this::verify);
        r.open("GET", "api/Application/v1/{type}/leastallowedversion", q -> Json.o("clientApplicationDeviceType", q.p("type"),
                "clientApplicationBuildNumber", s.seed.get("leastAllowedBuildNumber").getAsInt()));
        r.open("GET", "api/Application/v1/{type}/text/{key}", this::text);
        r.open("GET", "api/TermsAndConditions/v1/latest", q -> Router.Res.html(s.seed.get("termsHtml").getAsString()
                .replace("{version}", s.seed.get("termsVersion").getAsString())));
        r.authed("GET", "api/Member/v1/{m}/NeedToAcceptLatestTermsAndConditions",
                q -> q.member.acceptedTermsVersion < s.seed.get("termsVersion").getAsInt());
        r.authed("POST", "api/Member/v1/{m}/AcceptTermsAndConditions", q -> {
            q.member.acceptedTermsVersion = s.seed.get("termsVersion").getAsInt();
            return null;
        });
        r.authed("GET", "api/Application/v1/configuration/{m}", q -> Json.o("configuration", s.seed.get("configuration")));

        r.authed("GET", "api/Member/v2/{m}", this::member);
        r.authed("PATCH", "api/Member/v1/{m}", this::patch);
        r.authed("DELETE", "api/Member/v1/{m}", this::deleteAccount);
        r.authed("POST", "api/Image/v1/member/{m}/profile", q -> {
            q.member.profileImage = Multipart.firstFile(q);
            return null;
        });
        r.authed("GET", "api/Image/v1/member/{m}/profile", q -> {
            if (q.member.profileImage == null) throw new Router.HttpError(404, "No profile image");
            return new Router.Res(200, "image/jpeg", q.member.profileImage, null);
        });
        r.authed("POST", "api/Member/v1/{m}/studentregistration", this::student);
        r.authed("DELETE", "api/Member/v1/{m}/studentregistration", q -> {
            q.member.student = false;
            q.member.studentUntil = null;
            q.member.coffeeCardDiscount = Json.as(s.seed.get("memberDiscount"), Store.Discount.class);
            return null;
        });
        r.authed("PUT", "api/Member/v1/{m}/device/{deviceId}", q -> {
            q.member.devices.put(q.p("deviceId"), q.q("deviceNotificationToken"));
            return null;
        });
        r.authed("POST", "api/Member/v1/{m}/applaunchedbyurl", q -> {
            q.member.launches.add(q.json());
            return null;
        });
        r.authed("GET", "api/Member/v1/{m}/feature", q -> Json.o("features", s.seed.get("features")));
        r.authed("GET", "api/Member/v1/{m}/event", q -> Json.o("events", s.drainEvents(q.member)));
        r.authed("GET", "api/Member/v1/{m}/receipt", this::receipts);

        r.authed("GET", "api/Member/v1/{m}/coupon/{couponKey}", q -> coupon(q));
        r.authed("PUT", "api/Member/v1/{m}/coupon/{couponKey}", q -> {
            Store.Coupon c = coupon(q);
            c.isActivatedByUser = Boolean.parseBoolean(q.q("isActivatedByUser"));
            c.activatedByUser = c.isActivatedByUser ? Store.now() : null;
            return null;
        });
        r.authed("POST", "api/Member/v1/{m}/redemptioncode/{code}", this::redeem);
        r.authed("GET", "api/FikaHouse/v1/{country}/{m}", q -> Json.o("fikaHouseExchangableCouponReadRowsResponse", couponShop(q.p("country"))));
        r.authed("POST", "api/FikaHouse/v1/{country}/{m}/exchange", this::exchange);
        r.authed("GET", "api/Member/v1/{m}/challenges", this::challenges);

        r.authed("GET", "api/Member/v1/{m}/message", q -> Json.o("inAppMessages", visibleMessages(q.member)));
        r.authed("GET", "api/Member/v1/{m}/message/{key}", q -> {
            Store.InAppMessage msg = message(q);
            msg.isRead = true;
            msg.lastModified = Store.now();
            return Json.o("inAppMessage", msg);
        });
        r.authed("DELETE", "api/Member/v1/{m}/message/{key}", q -> {
            q.member.messages.remove(message(q));
            return null;
        });
    }

    // ---- registration ----

    private Object registration(Router.Req q) {
        JsonObject b = q.json();
        String type = Json.str(b, "clientApplicationDeviceType");
        String msisdn = Json.str(b, "msisdn");
        String country = Json.str(b, "countryCode");
        if (msisdn == null || !msisdn.matches("\\+?[0-9]{7,15}")) throw new Router.HttpError(400, "Invalid phone number");
        if (country == null || !s.seed.getAsJsonObject("markets").has(country.toUpperCase())) throw new Router.HttpError(400, "Unsupported country");
        // The app hashes "<type>_<deviceId>_<msisdn>_<countryCode>_<buildNumber>_<registrationStartedTime>" + pow.
        String challenge = type + "_" + Json.str(b, "deviceId") + "_" + msisdn + "_" + country + "_"
                + Json.str(b, "clientApplicationBuildNumber") + "_" + Json.str(b, "registrationStartedTime");
        checkProof(challenge, Json.str(b, "pow"), 3);
        Store.Registration reg = new Store.Registration();
        reg.memberRegistrationId = Store.key();
        reg.msisdn = msisdn;
        reg.countryCode = country.toUpperCase();
        reg.deviceId = Json.str(b, "deviceId");
        reg.preferedLanguageCode = Json.str(b, "preferedLanguageCode");
        reg.sharedSecret = Store.sha256(Store.key()).substring(0, 32);
        reg.powDifficulty = s.seed.get("smsPowDifficulty").getAsInt();
        s.registrations.put(reg.memberRegistrationId, reg);
        return Json.o("sharedSecret", reg.sharedSecret, "powDifficulty", reg.powDifficulty,
                "memberRegistrationId", reg.memberRegistrationId, "countryCode", reg.countryCode,
                "preferedLanguageCode", reg.preferedLanguageCode != null ? reg.preferedLanguageCode : s.market(reg.countryCode).get("language").getAsString());
    }

    private static void checkProof(String challenge, String pow, int difficulty) {
        if (pow == null || !Store.sha256(challenge + pow).startsWith("0".repeat(difficulty))) {
            throw new Router.HttpError(400, "Proof of work does not hold");
        }
    }

    private Store.Registration registrationOf(Router.Req q) {
        Store.Registration reg = s.registrations.get(q.p("id"));
        if (reg == null) throw new Router.HttpError(404, "Unknown registration");
        return reg;
    }

    private Object sendSms(Router.Req q) {
        Store.Registration reg = registrationOf(q);
        if (reg.verified) throw new Router.HttpError(400, "Registration already verified");
        checkProof(reg.memberRegistrationId, Json.str(q.json(), "pow"), reg.powDifficulty);
        reg.smsCode = s.digits(4);
        s.lastSmsCode.put(Store.normalPhone(reg.msisdn), reg.smsCode);
        // Stands in for the text message.
        System.out.println("SMS to +" + Store.normalPhone(reg.msisdn) + ": Your verification code is " + reg.smsCode);
        return null;
    }

    private Object verify(Router.Req q) {
        Store.Registration reg = registrationOf(q);
        String code = Json.str(q.json(), "verificationCode");
        if (reg.verified || reg.smsCode == null || !reg.smsCode.equals(code == null ? null : code.trim())) {
            throw new Router.HttpError(400, "Wrong verification code");
        }
        reg.verified = true;
        Store.Member m = s.memberByPhone(reg.msisdn);
        if (m == null) m = s.createMember(reg.msisdn, reg.countryCode, reg.preferedLanguageCode);
        m.authHashes.add(Store.sha256(reg.sharedSecret + reg.smsCode));
        m.authHashes.add(Store.sha256(s.appSecret + reg.smsCode));
        return Json.o("myWelveNexNumber", m.myWelveNexNumber);
    }

    private Object text(Router.Req q) {
        String text = Json.str(s.seed.getAsJsonObject("texts"), q.p("key"));
        if (text == null) throw new Router.HttpError(404, "Unknown text");
        return Router.Res.html(text);
    }

    // ---- member ----

    private Object member(Router.Req q) {
        Store.Member m = q.member;
        LocalDateTime now = LocalDateTime.now();
        m.coupons.removeIf(c -> LocalDateTime.parse(c.validTo).isBefore(now));
        for (Store.Coupon c : m.coupons) c.expiresSoon = LocalDateTime.parse(c.validTo).isBefore(now.plusDays(3));
        if (m.student && m.studentUntil != null && LocalDateTime.parse(m.studentUntil).isBefore(now)) {
            m.student = false;
            m.coffeeCardDiscount = Json.as(s.seed.get("memberDiscount"), Store.Discount.class);
        }
        return m;
    }

    private Object patch(Router.Req q) {
        Store.Member m = q.member;
        for (JsonObject op : Json.objects(q.jsonAny().getAsJsonArray())) {
            String path = Json.str(op, "path");
            String value = Json.str(op, "value");
            path = path == null ? "" : path.replaceFirst("^/", "");
            String kind = Json.str(op, "op");
            if (kind != null && !kind.equalsIgnoreCase("add") && !kind.equalsIgnoreCase("replace")) throw new Router.HttpError(400, "Unsupported op " + kind);
            switch (path.toLowerCase()) {
                case "firstname" -> m.firstName = value;
                case "lastname" -> m.lastName = value;
                case "email" -> {
                    if (value != null && !value.isEmpty() && !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Router.HttpError(400, "Invalid email");
                    m.email = value;
                }
                case "dateofbirth" -> {
                    try {
                        m.dateOfBirth = value == null || value.isEmpty() ? null : Store.ts(LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value).atStartOfDay());
                    } catch (RuntimeException e) { throw new Router.HttpError(400, "Invalid date of birth"); }
                }
                case "allowmarketingsms" -> m.allowMarketingSms = Boolean.parseBoolean(value);
                case "allowmarketingpush" -> m.allowMarketingPush = Boolean.parseBoolean(value);
                case "allowmarketingemail" -> m.allowMarketingEmail = Boolean.parseBoolean(value);
                case "allowpositiontracking" -> m.allowPositionTracking = Boolean.parseBoolean(value);
                case "allowfacebooktracking" -> m.allowFacebookTracking = Boolean.parseBoolean(value);
                case "allowgoogleanalyticstracking" -> m.allowGoogleAnalyticsTracking = Boolean.parseBoolean(value);
                default -> throw new Router.HttpError(400, "Unknown member field " + path);
            }
        }
        return null;
    }

    private Object deleteAccount(Router.Req q) {
        Store.Member m = q.member;
        String phone = Json.str(q.jsonAny().isJsonObject() ? q.json() : null, "phoneNumber");
        if (phone != null && !phone.isEmpty() && !Store.normalPhone(phone).equals(m.phoneNumber)) throw new Router.HttpError(400, "Phone number does not match");
        m.isDeleted = true;
        m.memberStatusKey = "Deleted";
        m.paymentTokens.clear();
        m.events.clear();
        return null;
    }

    /** Student registration takes a personal identity number (10 or 12 digits with a valid check digit). */
    private Object student(Router.Req q) {
        String ssn = Json.str(q.json(), "socialsecurityNumber", "socialSecurityNumber");
        String digits = ssn == null ? "" : ssn.replaceAll("[-+ ]", "");
        if (digits.length() == 12) digits = digits.substring(2);
        if (!digits.matches("[0-9]{10}") || !luhn(digits)) {
            return Json.o("success", false, "errors", List.of(Json.o("message", "Invalid personal identity number", "code", 1)));
        }
        Store.Member m = q.member;
        m.student = true;
        m.studentUntil = Store.ts(LocalDate.now().plusYears(1).atStartOfDay());
        m.coffeeCardDiscount = Json.as(s.seed.get("studentDiscount"), Store.Discount.class);
        return Json.o("success", true, "errors", List.of());
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private Object receipts(Router.Req q) {
        List<Store.Receipt> all = q.member.receipts;
        int page = Math.max(1, parse(q.q("page"), 1));
        int count = Math.max(1, parse(q.q("count"), 20));
        int from = Math.min(all.size(), (page - 1) * count);
        return Json.o("receipts", all.subList(from, Math.min(all.size(), from + count)), "totalMatches", all.size());
    }

    static int parse(String v, int dflt) {
        try { return v == null ? dflt : Integer.parseInt(v); } catch (NumberFormatException e) { return dflt; }
    }

    // ---- coupons, codes, coupon shop, challenges ----

    private Store.Coupon coupon(Router.Req q) {
        for (Store.Coupon c : q.member.coupons) if (c.couponKey.equals(q.p("couponKey"))) return c;
        throw new Router.HttpError(404, "Unknown coupon");
    }

    private Object redeem(Router.Req q) {
        String code = q.p("code").trim().toUpperCase();
        JsonObject def = Json.obj(s.seed.getAsJsonObject("redemptionCodes"), code);
        if (def == null) throw new Router.HttpError(404, "Unknown code");
        if (!q.member.redeemedCodes.add(code)) throw new Router.HttpError(400, "This code has already been used");
        Store.Coupon c = s.issueCoupon(q.member, Json.str(def, "couponTemplateKey"), false);
        return Json.o("message", Json.str(def, "message") + " " + c.headingText, "code", 0);
    }

    private List<JsonObject> couponShop(String country) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : Json.objects(s.seed.getAsJsonArray("couponShop"))) {
            if (!Json.str(item, "country").equalsIgnoreCase(country)) continue;
            JsonObject t = s.couponTemplate(Json.str(item, "couponTemplateKey"));
            list.add(Json.o("couponTemplateKey", Json.str(t, "couponTemplateKey"), "couponTemplateName", Json.str(t, "couponTemplateName"),
                    "fikaHouseCountryCode", country.toUpperCase(), "exchangableFrom", Store.ts(LocalDate.now().atStartOfDay()),
                    "exchangableTo", Store.ts(LocalDate.now().plusMonths(1).atStartOfDay()),
                    "priceInPunches", item.get("priceInPunches").getAsInt(), "imageUrl", s.img(Json.str(t, "image")),
                    "imageListUrl", s.img(Json.str(t, "image")), "couponDaysOfValidity", Json.integer(t, 30, "couponDaysOfValidity"),
                    "headingText", Json.str(t, "headingText"), "subHeadingText", Json.str(t, "subHeadingText"),
                    "descriptionText", Json.str(t, "descriptionText"), "longDescriptionText", Json.str(t, "longDescriptionText")));
        }
        return list;
    }

    private Object exchange(Router.Req q) {
        String key = Json.str(q.json(), "couponTemplateKey");
        for (JsonObject item : couponShop(q.p("country"))) {
            if (!item.get("couponTemplateKey").getAsString().equals(key)) continue;
            int price = item.get("priceInPunches").getAsInt();
            if (q.member.fikaClub == null || q.member.fikaClub.fikaPoints < price) throw new Router.HttpError(400, "Not enough points");
            q.member.fikaClub.fikaPoints -= price;
            Store.Coupon c = s.issueCoupon(q.member, key, false);
            return Json.o("couponKey", c.couponKey, "punchesUsed", price);
        }
        throw new Router.HttpError(404, "Not in the coupon shop");
    }

    private Object challenges(Router.Req q) {
        LocalDateTime now = LocalDateTime.now();
        int completed = 0, stamps = 0;
        for (Store.MemberChallenge c : q.member.challenges) {
            if (c.isActive && LocalDateTime.parse(c.endDate).isBefore(now)) { c.isActive = false; c.isExpired = true; }
            if (c.isCompleted) { completed++; stamps += c.rewardPunchCount; }
        }
        return Json.o("memberChallenges", q.member.challenges, "totalChallengesCompleted", completed, "totalStampsEarnedFromChallenges", stamps);
    }

    // ---- in-app messages ----

    private List<Store.InAppMessage> visibleMessages(Store.Member m) {
        LocalDateTime now = LocalDateTime.now();
        List<Store.InAppMessage> list = new ArrayList<>();
        for (Store.InAppMessage msg : m.messages) {
            if (LocalDateTime.parse(msg.visibleFrom).isAfter(now) || LocalDateTime.parse(msg.visibleTo).isBefore(now)) continue;
            list.add(msg);
        }
        return list;
    }

    private Store.InAppMessage message(Router.Req q) {
        for (Store.InAppMessage msg : q.member.messages) if (msg.inAppMessageKey.equals(q.p("key"))) return msg;
        throw new Router.HttpError(404, "Unknown message");
    }

    /** Puts an in-app message in a member's inbox and tells the app through the event feed. */
    static Store.InAppMessage addMessage(Store s, Store.Member m, JsonObject d) {
        LocalDateTime now = LocalDateTime.now();
        Store.InAppMessage msg = new Store.InAppMessage();
        msg.inAppMessageKey = Store.key();
        msg.myWelveNexNumber = m.myWelveNexNumber;
        msg.title = Json.str(d, "title");
        msg.pushMessageText = Json.str(d, "pushMessageText", "text");
        msg.inAppContent = Json.str(d, "inAppContent", "content");
        if (msg.inAppContent == null) msg.inAppContent = "<p>" + (msg.pushMessageText == null ? "" : msg.pushMessageText) + "</p>";
        msg.inAppContentType = Json.str(d, "inAppContentType", "contentType");
        if (msg.inAppContentType == null) msg.inAppContentType = "html";
        msg.displayType = Json.str(d, "displayType");
        if (msg.displayType == null) msg.displayType = "banner";
        msg.showOnThisScreen = Json.str(d, "showOnThisScreen");
        msg.callToActionUrl = Json.str(d, "callToActionUrl");
        msg.callToActionButtonText = Json.str(d, "callToActionButtonText");
        msg.created = Store.ts(now);
        msg.lastModified = msg.created;
        msg.visibleFrom = msg.created;
        msg.visibleTo = Store.ts(now.plusDays(Json.integer(d, 30, "visibleDays")));
        m.messages.add(0, msg);
        s.event(m, "InAppMessageReceived", Json.o("MessageFromWelveNex", msg.title == null ? "" : msg.title,
                "CausingTriggeredEventId", msg.inAppMessageKey, "ReceiverPhoneNumber", m.phoneNumber, "MessageToReceiver",
                msg.pushMessageText == null ? "" : msg.pushMessageText, "SenderName", "", "SenderPhoneNumber", "", "CouponKey", "",
                "GiftedSubscriptionKey", "", "PurchasableSubscriptionGiftKey", "", "SubscriptionMenuKey", ""));
        return msg;
    }

    /** The first file part of a multipart/form-data body. */
    static final class Multipart {
        static byte[] firstFile(Router.Req q) {
            String type = q.header("Content-Type");
            int i = type == null ? -1 : type.indexOf("boundary=");
            if (i < 0) throw new Router.HttpError(400, "Multipart body expected");
            byte[] delimiter = ("--" + type.substring(i + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            byte[] body = q.body;
            int start = indexOf(body, delimiter, 0);
            int headersEnd = start < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headersEnd < 0 ? -1 : indexOf(body, ("\r\n" + new String(delimiter, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (end < 0) throw new Router.HttpError(400, "Malformed multipart body");
            byte[] out = new byte[end - headersEnd - 4];
            System.arraycopy(body, headersEnd + 4, out, 0, out.length);
            if (out.length == 0) throw new Router.HttpError(400, "Empty file");
            return out;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
