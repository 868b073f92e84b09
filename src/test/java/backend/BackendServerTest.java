package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules of the backend stand-in that the app's screens rest on. */
public class BackendServerTest {

    private static int port;
    private static final HttpClient client = HttpClient.newHttpClient();

    @BeforeClass
    public static void startServer() {
        port = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        BackendServer.stop(port);
    }

    private static HttpResponse<String> send(String method, String path, String authorization, byte[] body,
                                             String... headers) throws IOException, InterruptedException {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofByteArray(body));
        if (authorization != null) b.header("Authorization", authorization);
        for (int i = 0; i + 1 < headers.length; i += 2) b.header(headers[i], headers[i + 1]);
        return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String token() throws Exception {
        String basic = "Basic " + Base64.getEncoder().encodeToString("app-client:secret".getBytes(StandardCharsets.UTF_8));
        HttpResponse<String> r = send("POST", "/oauth/token?grant_type=client_credentials", basic, null);
        assertEquals(200, r.statusCode());
        return "Bearer " + json(r).get("access_token");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> json(HttpResponse<String> r) {
        return (Map<String, Object>) Json.parse(r.body());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> embedded(Map<String, Object> page, String key) {
        return (List<Map<String, Object>>) ((Map<String, Object>) page.get("_embedded")).get(key);
    }

    @SuppressWarnings("unchecked")
    private static Object at(Map<String, Object> m, String... path) {
        Object v = m;
        for (String p : path) v = ((Map<String, Object>) v).get(p);
        return v;
    }

    @Test
    public void tokenIsIssuedForClientCredentialsAndCheckedOnProtectedCalls() throws Exception {
        String path = "/v2/brochures/5001";
        HttpResponse<String> none = send("GET", path, null, null);
        assertEquals(401, none.statusCode());
        assertTrue(none.headers().firstValue("WWW-Authenticate").isPresent());
        assertEquals(401, send("GET", path, "Bearer made-up", null).statusCode());
        assertEquals(401, send("POST", "/oauth/token?grant_type=client_credentials", null, null).statusCode());
        assertEquals(400, send("POST", "/oauth/token?grant_type=password", "Basic YTpi", null).statusCode());
        assertEquals(200, send("GET", path, token(), null).statusCode());
        // the portal group needs no token
        assertEquals(200, send("GET", "/iphone/api/v1/basicConfiguration?device=android", null, null).statusCode());

        BackendServer.running(port).setTokenTtlSeconds(0);
        try {
            assertEquals(401, send("GET", path, token(), null).statusCode());
        } finally {
            BackendServer.running(port).setTokenTtlSeconds(3600);
        }
    }

    @Test
    public void storesByLocationAreFilteredToTheBoxAndPublishersAndSortedByDistance() throws Exception {
        String auth = token();
        // near VoltShop Alexa (204): that store first, then the FreshMart and CityGrocer stores by distance
        Map<String, Object> page = json(send("GET", "/v3/stores/search/byLocation?lat=52.5190&lng=13.4160"
                + "&minLat=52.45&maxLat=52.60&minLng=13.30&maxLng=13.50&size=10", auth, null));
        List<Object> ids = new ArrayList<>();
        double last = -1;
        for (Map<String, Object> store : embedded(page, "content:stores")) {
            ids.add(((Number) store.get("id")).longValue());
            double d = (Double) store.get("distance");
            assertTrue("sorted by distance", d >= last);
            last = d;
        }
        assertEquals(List.of(204L, 201L, 203L, 202L), ids);

        Map<String, Object> freshMart = json(send("GET", "/v3/stores/search/byLocation?lat=52.40&lng=13.06&publisherIds=101&size=10", auth, null));
        List<Object> freshIds = new ArrayList<>();
        for (Map<String, Object> store : embedded(freshMart, "content:stores")) freshIds.add(((Number) store.get("id")).longValue());
        assertEquals(List.of(206L, 202L, 201L), freshIds);
    }

    @Test
    public void offerSearchFiltersByQueryAndPublisherAndPagesWithNextLinks() throws Exception {
        String auth = token();
        String base = "/v5/offers/search?q=coffee&lat=52.52&lng=13.405&types=offer&sort=price";
        Map<String, Object> all = json(send("GET", base + "&size=10&page=0", auth, null));
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> w : embedded(all, "contents")) ids.add(at(w, "content", "id"));
        assertEquals(List.of("7002", "7007"), ids);

        Map<String, Object> cityGrocer = json(send("GET", base + "&fq=publisherId:102&size=10&page=0", auth, null));
        assertEquals(1, embedded(cityGrocer, "contents").size());
        assertEquals("7007", at(embedded(cityGrocer, "contents").get(0), "content", "id"));

        Map<String, Object> first = json(send("GET", base + "&size=1&page=0", auth, null));
        assertEquals(2.0, at(first, "page", "totalElements"));
        assertEquals(2.0, at(first, "page", "totalPages"));
        String next = (String) at(first, "_links", "next", "href");
        assertTrue(next, next.contains("page=1"));
        Map<String, Object> second = json(send("GET", next.substring(next.indexOf("/v5/")), auth, null));
        assertEquals("7007", at(embedded(second, "contents").get(0), "content", "id"));
        assertNull(at(second, "_links", "next"));
    }

    @Test
    public void shelfAndBrochureSearchKeepToActiveBrochuresWithinTheDistance() throws Exception {
        String auth = token();
        byte[] request = "{\"lat\":52.52,\"lng\":13.405,\"sort\":\"distance\",\"userState\":{\"topicShelfFlag\":false}}"
                .getBytes(StandardCharsets.UTF_8);
        Map<String, Object> shelf = json(send("POST", "/v5/shelf?size=20&page=0", auth, request));
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> w : embedded(shelf, "contents")) ids.add(at(w, "content", "contentId"));
        // nearest store first (FreshMart 0.6 km, VoltShop 0.7, CityGrocer 1.2, HomeBuild 13.7); 5006 has run out
        assertEquals(List.of("5001", "5002", "5004", "5003", "5005"), ids);

        // from Hamburg only CityGrocer's store is near, and its only active brochure is 5003
        Map<String, Object> search = json(send("GET", "/v5/brochures/search?query=citygrocer&lat=53.55&lng=9.99&maxDistance=10&includeOthers=false", auth, null));
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> groups = (List<Map<String, Object>>) search.get("groups");
        assertEquals(1, groups.size());
        assertEquals("PUBLISHER", groups.get(0).get("type"));
        List<Map<String, Object>> refs = embedded(groups.get(0), "brochureSearchReferences");
        assertEquals(1, refs.size());
        assertEquals("5003", at(refs.get(0), "content", "contentId"));
        assertFalse(json(send("GET", "/v5/brochures/search?query=citygrocer&lat=52.52&lng=13.405&maxDistance=0.1&includeOthers=false", auth, null))
                .get("groups").toString().contains("5003"));
    }

    @Test
    public void trackingCollectorRecordsGzippedBatches() throws Exception {
        BackendServer server = BackendServer.running(port);
        server.clearTracking();
        String batch = "[{\"name\":\"brochure_open\",\"brochureId\":\"5001\"},{\"name\":\"page_view\",\"page\":2}]";
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
            gz.write(batch.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(401, send("POST", "/v3s/batch-compound-event?event_names=brochure_open,page_view", null, zipped.toByteArray(),
                "Content-Encoding", "gzip").statusCode());
        HttpResponse<String> r = send("POST", "/v3s/batch-compound-event?event_names=brochure_open,page_view", token(),
                zipped.toByteArray(), "Content-Encoding", "gzip", "Content-Type", "application/json");
        assertEquals(200, r.statusCode());
        List<BackendServer.TrackedBatch> tracked = server.trackedBatches();
        assertEquals(1, tracked.size());
        BackendServer.TrackedBatch b = tracked.get(0);
        assertEquals(List.of("brochure_open", "page_view"), b.eventNames);
        assertEquals(2, b.eventCount);
        assertEquals(batch, b.body);
        assertNotNull(b.contentType);
    }
}
