/*
 * Defines asynchronous access to a Cognito identity and its synced key-value datasets, with
 * strategy callbacks that decide how sync conflicts, deleted datasets and merged datasets are
 * handled.
 */
package com.taltatia.zenrorix.repository.login;

import com.amazonaws.mobileconnectors.cognito.Dataset;
import com.amazonaws.mobileconnectors.cognito.SyncConflict;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface CognitoRepository {

    /**
     * Keys of the logins map given to the credentials provider; CognitoRepositoryImpl uses only
     * GOOGLE_LOGIN_MAP_KEY.
     */
    String FB_LOGIN_MAP_KEY = "graph.facebook.com";
    String GOOGLE_LOGIN_MAP_KEY = "accounts.google.com";

    String getCachedCognitoId();

    /**
     * Logs in with a Google token and emits the resulting Cognito token paired with that Google
     * token.
     */
    Single<AccountTokens> getCognitoId(String googleToken);

    String getCognitoToken();

    Completable removeValue(String datasetName, String key);

    Completable setValue(String datasetName, String key, String value, IConflictStrategy strategy);

    Single<String> getValue(String datasetName, String key);

    Single<Map<String, String>> getValues(String datasetName);

    Single<Map<String, String>> getValuesAfterSync(String datasetName,
                                                   IDatasetDeletedStrategy deletedStrategy,
                                                   IDatasetMergedStrategy mergedStrategy);

    Completable googleLogOut();

    Dataset openOrCreateDataset(String datasetName);

    void setFederatedTokenRefresher(FederatedTokenRefresher federatedTokenRefresher);

    /**
     * Each strategy returns the boolean handed back to the sync callback; in CognitoRepositoryImpl
     * a true from IConflictStrategy lets the put go on instead of failing.
     */
    interface IConflictStrategy {
        boolean onConflict(Dataset dataset, List<SyncConflict> conflicts);
    }

    interface IDatasetDeletedStrategy {
        boolean onDatasetDeleted(Dataset datasetDeleted, String datasetName);
    }

    interface IDatasetMergedStrategy {
        boolean onDatasetMerged(Dataset dataset, List<String> datasetNames);
    }
}
