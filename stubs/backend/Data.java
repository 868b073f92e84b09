/*
 * Part of the backend stand-in (see BackendServer.java): the data set it serves, read from /backend/data/dataset.json on the class path.
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The data set, read once from the class path. */
final class Data {
    final Obj defaults;
    final Map<Long, Obj> sectors = new LinkedHashMap<>();
    final Map<Long, Obj> publishers = new LinkedHashMap<>();
    final Map<Long, Obj> stores = new LinkedHashMap<>();
    final Map<Long, Obj> malls = new LinkedHashMap<>();
    final Map<Long, Obj> brochures = new LinkedHashMap<>();
    final Map<String, Obj> offers = new LinkedHashMap<>();
    final List<Obj> linkouts = new ArrayList<>();
    final Map<String, Obj> topics = new LinkedHashMap<>();
    final List<Obj> localities = new ArrayList<>();
    final List<Obj> inAppMessages = new ArrayList<>();
    final List<Obj> loyaltyPrograms = new ArrayList<>();
    final List<Obj> blogs = new ArrayList<>();
    final List<Obj> superbanners = new ArrayList<>();
    final List<Obj> stories = new ArrayList<>();
    final List<String> products = new ArrayList<>();
    final Obj appUpdate;
    final Obj seasonality;

    @SuppressWarnings("unchecked")
    Data(Map<String, Object> root) {
        defaults = new Obj((Map<String, Object>) root.get("defaults"));
        for (Obj o : list(root, "sectors")) sectors.put(o.id(), o);
        for (Obj o : list(root, "publishers")) publishers.put(o.id(), o);
        for (Obj o : list(root, "stores")) stores.put(o.id(), o);
        for (Obj o : list(root, "malls")) malls.put(o.id(), o);
        for (Obj o : list(root, "brochures")) brochures.put(o.id(), o);
        for (Obj o : list(root, "offers")) offers.put(o.str("id"), o);
        for (Obj o : list(root, "topics")) topics.put(o.str("id"), o);
        linkouts.addAll(list(root, "linkouts"));
        localities.addAll(list(root, "localities"));
        inAppMessages.addAll(list(root, "inAppMessages"));
        loyaltyPrograms.addAll(list(root, "loyaltyPrograms"));
        blogs.addAll(list(root, "blogs"));
        superbanners.addAll(list(root, "superbanners"));
        stories.addAll(list(root, "stories"));
        for (Object p : (List<Object>) root.get("products")) products.add((String) p);
        appUpdate = new Obj((Map<String, Object>) root.get("appUpdate"));
        seasonality = new Obj((Map<String, Object>) root.get("seasonality"));
    }

    @SuppressWarnings("unchecked")
    private static List<Obj> list(Map<String, Object> root, String key) {
        List<Obj> out = new ArrayList<>();
        Object v = root.get(key);
        if (v instanceof List) {
            for (Object o : (List<Object>) v) out.add(new Obj((Map<String, Object>) o));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Data load() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data/dataset.json")) {
            if (in == null) throw new IOException("/backend/data/dataset.json is not on the class path");
            return new Data((Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    /** One record of the data set. */
    static final class Obj {
        final Map<String, Object> m;

        Obj(Map<String, Object> m) {
            this.m = m == null ? new LinkedHashMap<>() : m;
        }

        long id() {
            return (long) num("id", 0);
        }

        String str(String k) {
            Object v = m.get(k);
            return v == null ? null : v instanceof Double ? Json.number((Double) v) : v.toString();
        }

        String str(String k, String fallback) {
            String v = str(k);
            return v == null ? fallback : v;
        }

        double num(String k, double fallback) {
            Object v = m.get(k);
            return v instanceof Number ? ((Number) v).doubleValue() : fallback;
        }

        long lng(String k) {
            return (long) num(k, 0);
        }

        boolean bool(String k) {
            return Boolean.TRUE.equals(m.get(k));
        }

        @SuppressWarnings("unchecked")
        List<Object> list(String k) {
            Object v = m.get(k);
            return v instanceof List ? (List<Object>) v : Collections.emptyList();
        }

        List<String> strings(String k) {
            List<String> out = new ArrayList<>();
            for (Object o : list(k)) out.add(o instanceof Double ? Json.number((Double) o) : String.valueOf(o));
            return out;
        }
    }
}
