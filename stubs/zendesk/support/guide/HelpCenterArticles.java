// Stand-in for the Zendesk Support SDK (zendesk.support, not served by Maven Central): the help
// centre's topics and articles, read from help_center.json shipped beside this file.
package zendesk.support.guide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses the bundled help_center.json on the first call to topics() and caches it as unmodifiable
 * lists, where the SDK fetches articles from the account's help centre. A missing or malformed
 * file throws IllegalStateException instead of showing an error screen.
 */
final class HelpCenterArticles {

    static final class Article {
        final long id;
        final String title;
        final String body;

        Article(long id, String title, String body) {
            this.id = id;
            this.title = title;
            this.body = body;
        }
    }

    static final class Topic {
        final String title;
        final List<Article> articles;

        Topic(String title, List<Article> articles) {
            this.title = title;
            this.articles = articles;
        }
    }

    private static List<Topic> topics;

    private HelpCenterArticles() {
    }

    static synchronized List<Topic> topics() {
        if (topics == null) {
            topics = Collections.unmodifiableList(read());
        }
        return topics;
    }

    static Article article(long id) {
        for (Topic topic : topics()) {
            for (Article article : topic.articles) {
                if (article.id == id) {
                    return article;
                }
            }
        }
        return null;
    }

    private static List<Topic> read() {
        try (InputStream in = HelpCenterArticles.class.getResourceAsStream("help_center.json")) {
            if (in == null) {
                throw new IllegalStateException("help_center.json is missing");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONArray json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("topics");
            List<Topic> result = new ArrayList<>();
            for (int i = 0; i < json.length(); i++) {
                JSONObject topic = json.getJSONObject(i);
                JSONArray articlesJson = topic.getJSONArray("articles");
                List<Article> articles = new ArrayList<>();
                for (int j = 0; j < articlesJson.length(); j++) {
                    JSONObject article = articlesJson.getJSONObject(j);
                    articles.add(new Article(article.getLong("id"), article.getString("title"), article.getString("body")));
                }
                result.add(new Topic(topic.getString("title"), Collections.unmodifiableList(articles)));
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("help_center.json could not be read", e);
        }
    }
}
