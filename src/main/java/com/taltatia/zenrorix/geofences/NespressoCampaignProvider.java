/*
 * Holds a fixed list of numeric ids and reads two notification strings from Android resources for
 * a campaign. Every method is static, so callers can use the class directly and never need the
 * INSTANCE field. The message and title each take a Context, which resolves the strings from the
 * app's R.string table.
 */
package com.taltatia.zenrorix.geofences;

import android.content.Context;

import fr.taltatia.android.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Provides the list of ids and the notification strings for the Nespresso campaign.
 *
 */
public final class NespressoCampaignProvider {

    /**
     * Singleton handle. The private constructor keeps this the only instance, but no method
     * depends on it.
     */
    public static final NespressoCampaignProvider INSTANCE = new NespressoCampaignProvider();

    /**
     * Built once when the class loads and shared by every caller of getIds. The values are fixed
     * data and are not derived from anything in this code.
     */
    private final static List<Long> ids =
            CollectionsKt.listOf(29337L, 30476L, 29149L, 90530792L, 166413982L, 166413981L, 90530790L,
                    177839L, 295681725L, 30479L, 1137248875L, 43738789L, 295681729L,
                    29297L, 103158805L, 30515L, 29126L, 90530806L, 4868064L, 30507L,
                    196347808L, 90530834L, 281485903L, 29271L, 418899194L, 1189105043L,
                    166413992L, 4868071L, 29304L, 166413993L, 3055L, 3055L, 29339L,
                    114196140L, 30488L, 29168L, 43738797L, 30496L, 166413996L, 408004297L,
                    30581L, 1189113358L, 295693069L, 43738800L, 1189105142L, 29319L,
                    295681751L, 90530812L, 30533L, 29227L, 30534L, 29228L, 29303L,
                    340812794L, 29275L, 29232L, 29263L, 295681761L, 29307L, 29308L, 30578L,
                    29305L, 30576L, 30579L, 405161447L, 30577L, 3058L, 30529L, 1194225273L,
                    3051L, 295681768L, 295681769L, 29193L, 30588L, 90530832L, 29272L,
                    252127571L, 1194225277L, 449270334L, 295681777L, 29251L, 29323L,
                    411249836L, 29246L, 166414054L, 29248L, 30511L, 1194225280L);

    private NespressoCampaignProvider() {
        // Hide default constructor
    }

    /**
     * Returns the same list instance on every call; no copy is made.
     */
    public static final List<Long> getIds() {
        return ids;
    }

    /**
     * Resolved at call time through the Context, so the text follows the resource configuration
     * active at that moment.
     */
    public static final String getMessage(Context context) {
        return context.getString(R.string.notification_geofences_nespresso);
    }

    /**
     * The resource name carries an ios suffix, but it is read here like any other string resource.
     */
    public static final String getTitle(Context context) {
        return context.getString(R.string.notification_geofences_nespresso_title_ios);
    }

}
