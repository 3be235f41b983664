// Part of the backend stand-in: small Gson helpers to build answers and to read the app's request
// bodies leniently (a value may come under more than one name, as the app's call sites and models differ).
package se.welvenex.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {}

    /** An object from key/value pairs; values go through Gson, nulls are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(GSON.toJsonTree(item));
        return a;
    }

    private static JsonElement get(JsonObject o, String... names) {
        if (o == null) return null;
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    static String str(JsonObject o, String... names) {
        JsonElement e = get(o, names);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, double dflt, String... names) {
        JsonElement e = get(o, names);
        try { return e == null ? dflt : e.getAsDouble(); } catch (RuntimeException ex) { return dflt; }
    }

    static int integer(JsonObject o, int dflt, String... names) { return (int) num(o, dflt, names); }

    static boolean bool(JsonObject o, boolean dflt, String... names) {
        JsonElement e = get(o, names);
        return e == null ? dflt : e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : Boolean.parseBoolean(e.getAsString());
    }

    static JsonObject obj(JsonObject o, String... names) {
        JsonElement e = get(o, names);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray array(JsonObject o, String... names) {
        JsonElement e = get(o, names);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The objects of an array, skipping anything else. */
    static Iterable<JsonObject> objects(JsonArray a) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        return list;
    }

    static <T> T as(JsonElement e, Class<T> type) { return GSON.fromJson(e, type); }
}
