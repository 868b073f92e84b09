// Stand-in for the Zendesk Support SDK (zendesk.support, not served by Maven Central): the help
// centre screen, listing the topics of help_center.json with their articles.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Lists topic and article titles read from the bundled help_center.json, unlike the SDK, which
 * loads the help centre of the account given to Zendesk.init over the network; tapping an article
 * opens it with the contact button shown.
 */
public class HelpCenterActivity extends Activity {

    public static HelpCenterUiConfigBuilder builder() {
        return new HelpCenterUiConfigBuilder();
    }

    public static final class HelpCenterUiConfigBuilder {
        public Intent intent(Context context) {
            return new Intent(context, HelpCenterActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        for (HelpCenterArticles.Topic topic : HelpCenterArticles.topics()) {
            TextView topicView = new TextView(this);
            topicView.setText(topic.title);
            topicView.setTypeface(Typeface.DEFAULT_BOLD);
            topicView.setTextSize(18);
            topicView.setPadding(0, padding, 0, padding / 2);
            list.addView(topicView);
            for (HelpCenterArticles.Article article : topic.articles) {
                TextView articleView = new TextView(this);
                articleView.setText(article.title);
                articleView.setPadding(0, padding / 2, 0, padding / 2);
                articleView.setOnClickListener(v -> startActivity(
                        ViewArticleActivity.builder(article.id).withContactUsButtonVisible(true).intent(this)));
                list.addView(articleView);
            }
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
        setTitle("Help center");
    }
}
