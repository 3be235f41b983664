// Part of the backend stand-in: the member server's content side: flash message, HTML content
// blocks, FAQ, contact form (template, attachments, tickets), surveys, campaign banners and the
// profile jumbotron, plus the images the seed names (plain coloured squares drawn here).
package se.welvenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class Content {
    private final Store s;
    private int ticketSeq = 1000;
    private int surveySeq = 1;

    Content(Store s) { this.s = s; }

    void register(Router r) {
        r.authed("GET", "api/Application/v2/FlashMessage", q -> {
            String country = q.q("countryCode") == null || q.q("countryCode").isEmpty() ? q.member.homeCountryCode : q.q("countryCode");
            return Json.o("message", Json.str(s.seed.getAsJsonObject("flashMessages"), country.toUpperCase()), "countryCode", country);
        });
        r.open("GET", "api/Content/v1/html/{key}/{country}/{lang}", q -> {
            String html = Json.str(s.seed.getAsJsonObject("content"), q.p("key"));
            if (html == null) throw new Router.HttpError(404, "Unknown content " + q.p("key"));
            return Json.o("contentKey", q.p("key"), "countryCode", q.p("country"), "languageCode", q.p("lang"), "content", html);
        });
        r.authed("GET", "api/Faq/menu/v1", q -> faq(q.q("languageCode")));
        r.authed("GET", "api/Faq/v1/menu/section/{section}/articles", q -> {
            JsonArray articles = Json.array(s.seed.getAsJsonObject("faqArticles"), q.p("section"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : Json.objects(articles)) {
                list.add(Json.o("questionText", Json.str(a, "q"), "answerText", Json.str(a, "a"), "language", q.q("languageCode")));
            }
            return list;
        });
        r.authed("GET", "api/ContactForm/v1/template/{id}/{lang}", q -> {
            JsonObject t = s.seed.getAsJsonObject("contactForm");
            if (!t.get("templateId").getAsString().equals(q.p("id"))) throw new Router.HttpError(404, "Unknown template");
            JsonObject out = t.deepCopy();
            out.remove("templateId");
            return Json.o("contactFormTemplate", out);
        });
        r.authed("POST", "api/ContactForm/v1/upload", q -> {
            byte[] file = Accounts.Multipart.firstFile(q);
            String token = Store.key();
            s.uploads.put(token, q.member.myWelveNexNumber);
            System.out.println("Contact form attachment " + token + ": " + file.length + " bytes");
            return Json.o("token", token, "expiresAt", Store.ts(LocalDateTime.now().plusHours(1)));
        });
        r.authed("DELETE", "api/ContactForm/v1/upload/{token}", q -> {
            if (!q.member.myWelveNexNumber.equals(s.uploads.get(q.p("token")))) throw new Router.HttpError(404, "Unknown upload");
            s.uploads.remove(q.p("token"));
            return null;
        });
        r.authed("POST", "api/ContactForm/v1/ticket", this::ticket);
        r.authedAfterDelete("POST", "api/SurveyResponseSelector/v1", this::selectForSurvey);
        r.authedAfterDelete("GET", "api/SurveyResponse/v1/{key}", q -> survey(q));
        r.authedAfterDelete("PUT", "api/SurveyResponse/v1/{key}", this::answerSurvey);
        r.authed("GET", "api/FriendsAndFun/v1/{country}/banner/{type}", q -> Json.o("banners", banners(q.p("country"), q.p("type"))));
        r.authed("GET", "api/FriendsAndFun/v1/{country}/jumbotron", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject j : Json.objects(s.seed.getAsJsonArray("jumbotron"))) {
                JsonObject o = j.deepCopy();
                o.remove("image");
                o.addProperty("imageUrl", s.img(Json.str(j, "image")));
                list.add(o);
            }
            return Json.o("pageContent", list);
        });
        r.open("GET", "_img/{file}", q -> new Router.Res(200, "image/png", image(q.p("file")), null));
    }

    private JsonArray faq(String language) {
        JsonObject byLanguage = s.seed.getAsJsonObject("faq");
        String lang = language == null ? "EN" : language.toUpperCase();
        return Json.array(byLanguage, lang, "EN").deepCopy();
    }

    private Object ticket(Router.Req q) {
        JsonObject t = Json.obj(q.json(), "ticket");
        JsonObject requester = Json.obj(t, "requester");
        JsonObject comment = Json.obj(t, "comment");
        String email = Json.str(requester, "email");
        if (email == null || !email.contains("@")) throw new Router.HttpError(400, "An email address is needed");
        if (Json.str(comment, "body") == null || Json.str(comment, "body").isBlank()) throw new Router.HttpError(400, "The message is empty");
        for (var token : Json.array(comment, "uploads")) {
            if (!q.member.myWelveNexNumber.equals(s.uploads.get(token.getAsString()))) throw new Router.HttpError(400, "Unknown attachment");
        }
        int id = ++ticketSeq;
        t.addProperty("ticketId", id);
        t.addProperty("myWelveNexNumber", q.member.myWelveNexNumber);
        s.tickets.add(t);
        System.out.println("Support ticket " + id + " from " + email + ": " + Json.str(t, "subject"));
        return Json.o("ticketId", id);
    }

    // ---- surveys ----

    /** Creates an unanswered survey of a seed type for a member. */
    JsonObject createSurvey(Store.Member m, String type, JsonObject request) {
        JsonObject def = Json.obj(s.seed.getAsJsonObject("surveys"), type);
        if (def == null) throw new Router.HttpError(404, "Unknown survey type " + type);
        List<JsonObject> answers = new ArrayList<>();
        int answerId = 0;
        for (JsonObject qn : Json.objects(def.getAsJsonArray("questions"))) {
            List<JsonObject> alternatives = new ArrayList<>();
            int nr = 0;
            for (var text : qn.getAsJsonArray("alternatives")) alternatives.add(Json.o("nr", ++nr, "text", text.getAsString()));
            answers.add(Json.o("answerAlternatives", alternatives, "surveyAnswerId", surveySeq * 100 + ++answerId,
                    "questionNumber", Json.integer(qn, answerId, "questionNumber"), "questionText", Json.str(qn, "questionText"),
                    "showFollowUpQuestionWhenAnswerLowerThan", Json.integer(qn, 0, "showFollowUpQuestionWhenAnswerLowerThan"),
                    "followUpQuestionText", Json.str(qn, "followUpQuestionText")));
        }
        String now = Store.now();
        JsonObject survey = Json.o("answers", answers, "surveyResponseId", surveySeq++, "surveyKey", Json.str(def, "surveyKey"),
                "surveyResponseKey", Store.key(), "created", now, "lastModified", now, "myWelveNexNumber", m.myWelveNexNumber,
                "success", true, "errors", List.of());
        for (String k : new String[]{"shopCountryCode", "shopNumber", "posNumber", "cashierNumber", "receiptNumber", "purchasePerformed", "purchaseKey"}) {
            if (Json.str(request, k) != null) survey.addProperty(k, Json.str(request, k));
        }
        s.surveys.put(survey.get("surveyResponseKey").getAsString(), survey);
        return survey;
    }

    /** Tells a member about a new survey to answer (the app opens it from the event). */
    void announceSurvey(Store.Member m, JsonObject survey) {
        s.event(m, "MemberSurveyCreated", Json.o("SurveyResponseKey", survey.get("surveyResponseKey").getAsString(),
                "LastCompletionDatetime", Store.ts(LocalDateTime.now().plusDays(7))));
    }

    private Object selectForSurvey(Router.Req q) {
        JsonObject b = q.json();
        String type = Json.str(b, "surveyTypeKey");
        JsonObject def = Json.obj(s.seed.getAsJsonObject("surveys"), type == null ? "" : type);
        if (def == null) return Json.o("isSelectedForSurvey", false, "myWelveNexNumber", q.member.myWelveNexNumber, "success", true);
        // Every n-th request of a survey type is selected.
        int n = s.surveySelections.merge(type, 1, Integer::sum);
        boolean selected = n % Math.max(1, Json.integer(def, 1, "selectEvery")) == 0;
        String key = selected ? createSurvey(q.member, type, b).get("surveyResponseKey").getAsString() : null;
        return Json.o("isSelectedForSurvey", selected, "myWelveNexNumber", q.member.myWelveNexNumber, "success", true, "surveyResponseKey", key);
    }

    private JsonObject survey(Router.Req q) {
        JsonObject survey = s.surveys.get(q.p("key"));
        if (survey == null || !q.member.myWelveNexNumber.equals(Json.str(survey, "myWelveNexNumber"))) throw new Router.HttpError(404, "Unknown survey");
        return survey;
    }

    private Object answerSurvey(Router.Req q) {
        JsonObject survey = survey(q);
        for (JsonObject given : Json.objects(Json.array(q.json(), "answers"))) {
            for (JsonObject stored : Json.objects(survey.getAsJsonArray("answers"))) {
                if (Json.integer(stored, -1, "questionNumber") != Json.integer(given, -2, "questionNumber")) continue;
                int selected = Json.integer(given, 0, "answerNumberSelected");
                if (selected < 1 || selected > stored.getAsJsonArray("answerAlternatives").size()) {
                    throw new Router.HttpError(400, "Answer " + selected + " is not an alternative of question " + Json.str(stored, "questionNumber"));
                }
                stored.addProperty("answerNumberSelected", selected);
                String followUp = Json.str(given, "followUpQuestionAnswer");
                if (followUp != null) stored.addProperty("followUpQuestionAnswer", followUp);
            }
        }
        survey.addProperty("lastModified", Store.now());
        return survey;
    }

    // ---- campaigns, images ----

    private List<JsonObject> banners(String country, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : Json.objects(Json.array(s.seed.getAsJsonObject("banners"), type))) {
            boolean forCountry = false;
            for (var c : Json.array(b, "countries")) forCountry |= c.getAsString().equalsIgnoreCase(country);
            if (!forCountry) continue;
            String validTo = Json.str(b, "validTo");
            if (validTo != null && LocalDate.parse(validTo).isBefore(LocalDate.now())) continue;
            JsonObject o = b.deepCopy();
            o.remove("countries");
            o.remove("validTo");
            o.remove("image");
            o.add("image", Json.o("small", s.img(Json.str(b, "image")), "large", s.img(Json.str(b, "image"))));
            list.add(o);
        }
        return list;
    }

    /** A 96x96 square in a colour taken from the image's name. */
    static byte[] image(String file) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((file.hashCode() & 0xffff) / 65536f, 0.45f, 0.8f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
