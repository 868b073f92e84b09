// Stand-in for the Zendesk Support SDK (zendesk.support, not served by Maven Central): one article
// of the help centre, with a button to contact support when asked for.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import zendesk.support.request.RequestActivity;

/**
 * Shows the title and body of a bundled article as plain text, unlike the SDK, which fetches the
 * article from the help centre; an unknown id, or no id in the intent (read as -1), shows "Article
 * not found".
 */
public class ViewArticleActivity extends Activity {
    private static final String EXTRA_ARTICLE_ID = "zendesk_article_id";
    private static final String EXTRA_CONTACT_US_VISIBLE = "zendesk_contact_us_visible";

    public static ArticleConfigBuilder builder(long articleId) {
        return new ArticleConfigBuilder(articleId);
    }

    public static final class ArticleConfigBuilder {
        private final long articleId;
        private boolean contactUsButtonVisible;

        ArticleConfigBuilder(long articleId) {
            this.articleId = articleId;
        }

        public ArticleConfigBuilder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Intent intent(Context context) {
            return new Intent(context, ViewArticleActivity.class)
                    .putExtra(EXTRA_ARTICLE_ID, articleId)
                    .putExtra(EXTRA_CONTACT_US_VISIBLE, contactUsButtonVisible);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpCenterArticles.Article article = HelpCenterArticles.article(getIntent().getLongExtra(EXTRA_ARTICLE_ID, -1));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setTextSize(20);
        TextView body = new TextView(this);
        if (article != null) {
            title.setText(article.title);
            body.setText(article.body);
        } else {
            title.setText("Article not found");
        }
        layout.addView(title);
        layout.addView(body);
        if (getIntent().getBooleanExtra(EXTRA_CONTACT_US_VISIBLE, false)) {
            Button contact = new Button(this);
            contact.setText("Contact us");
            String subject = article != null ? article.title : null;
            contact.setOnClickListener(v -> startActivity(
                    RequestActivity.builder().withRequestSubject(subject).intent(this)));
            layout.addView(contact);
        }
        setContentView(layout);
    }
}
