// Stand-in for the Zendesk Support SDK (zendesk.support, not served by Maven Central): the support
// request form. A sent request is kept on the device with its subject, message, tags, custom
// fields and the identity it was sent as.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.CustomField;

/**
 * Keeps a sent request only in the app's private SharedPreferences, appended to a JSON array under
 * "requests", unlike the SDK, which submits it as a ticket to the account given to Zendesk.init;
 * nothing is sent off the device.
 */
public class RequestActivity extends Activity {
    static final String PREFERENCES = "zendesk_support_requests";
    static final String KEY_REQUESTS = "requests";
    private static final String EXTRA_SUBJECT = "zendesk_request_subject";
    private static final String EXTRA_TAGS = "zendesk_request_tags";
    private static final String EXTRA_CUSTOM_FIELDS = "zendesk_request_custom_fields";

    private EditText subjectView;
    private EditText descriptionView;

    public static RequestConfigBuilder builder() {
        return new RequestConfigBuilder();
    }

    public static final class RequestConfigBuilder {
        private String subject;
        private final ArrayList<String> tags = new ArrayList<>();
        private final ArrayList<CustomField> customFields = new ArrayList<>();

        public RequestConfigBuilder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public RequestConfigBuilder withTags(List<String> tags) {
            for (String tag : tags) {
                if (tag != null) {
                    this.tags.add(tag);
                }
            }
            return this;
        }

        public RequestConfigBuilder withCustomFields(List<CustomField> customFields) {
            this.customFields.addAll(customFields);
            return this;
        }

        public Intent intent(Context context) {
            return new Intent(context, RequestActivity.class)
                    .putExtra(EXTRA_SUBJECT, subject)
                    .putStringArrayListExtra(EXTRA_TAGS, tags)
                    .putExtra(EXTRA_CUSTOM_FIELDS, (Serializable) customFields);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        subjectView = new EditText(this);
        subjectView.setHint("Subject");
        subjectView.setText(getIntent().getStringExtra(EXTRA_SUBJECT));
        descriptionView = new EditText(this);
        descriptionView.setHint("How can we help you?");
        descriptionView.setMinLines(4);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> send());
        layout.addView(subjectView);
        layout.addView(descriptionView);
        layout.addView(send);
        setContentView(layout);
        setTitle("Contact us");
    }

    private void send() {
        String description = descriptionView.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            descriptionView.setError("Please describe your question");
            return;
        }
        try {
            SharedPreferences preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
            JSONArray requests = new JSONArray(preferences.getString(KEY_REQUESTS, "[]"));
            // The id is the number of stored requests plus one, so the first gets 1 and the next
            // 2; it is only local, not a ticket id from a server.
            requests.put(toJson(subjectView.getText().toString(), description, requests.length() + 1));
            preferences.edit().putString(KEY_REQUESTS, requests.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException("request could not be stored", e);
        }
        setResult(RESULT_OK);
        finish();
    }

    @SuppressWarnings("unchecked")
    private JSONObject toJson(String subject, String description, int id) throws JSONException {
        JSONObject request = new JSONObject();
        request.put("id", id);
        request.put("subject", subject);
        request.put("description", description);
        request.put("createdAt", System.currentTimeMillis());
        ArrayList<String> tags = getIntent().getStringArrayListExtra(EXTRA_TAGS);
        request.put("tags", new JSONArray(tags != null ? tags : new ArrayList<String>()));
        JSONObject fields = new JSONObject();
        Serializable customFields = getIntent().getSerializableExtra(EXTRA_CUSTOM_FIELDS);
        if (customFields instanceof List) {
            for (CustomField field : (List<CustomField>) customFields) {
                fields.put(String.valueOf(field.getId()), field.getValue() != null ? field.getValue() : JSONObject.NULL);
            }
        }
        request.put("customFields", fields);
        Identity identity = Zendesk.INSTANCE.getIdentity();
        if (identity != null) {
            request.put("name", identity.getName() != null ? identity.getName() : JSONObject.NULL);
            request.put("email", identity.getEmail() != null ? identity.getEmail() : JSONObject.NULL);
        }
        return request;
    }
}
