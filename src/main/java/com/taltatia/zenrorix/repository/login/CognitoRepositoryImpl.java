/*
 * Wraps the Amazon Cognito credentials provider and sync manager behind Rx types, so identity
 * login and dataset reads and writes run only when subscribed. Writes and removals change the key
 * locally, then synchronize, and settle their emitter from the sync callback; getValuesAfterSync
 * does the same for a full read. All three sync paths go through refreshTokenIfNotAuthorized,
 * which asks the FederatedTokenRefresher for a new Google token, installs it with setLogin and
 * resubscribes at most once. Without a refresher set, the refresh step throws inside its try block
 * and the original error is passed on.
 */
package com.taltatia.zenrorix.repository.login;

import android.content.Context;
import android.text.TextUtils;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognito.CognitoSyncManager;
import com.amazonaws.mobileconnectors.cognito.Dataset;
import com.amazonaws.mobileconnectors.cognito.Record;
import com.amazonaws.mobileconnectors.cognito.SyncConflict;
import com.amazonaws.mobileconnectors.cognito.exceptions.DataAccessNotAuthorizedException;
import com.amazonaws.mobileconnectors.cognito.exceptions.DataStorageException;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException;
import com.taltatia.common.log.Hipster;

import fr.taltatia.android.R;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.reactivestreams.Publisher;

public class CognitoRepositoryImpl implements CognitoRepository {

    /**
     * Both are set in initCognito and never replaced; cognitoSyncManager was built with
     * cognitoCredentialsProvider, so login changes made on the provider apply to every later
     * dataset sync.
     */
    private CognitoCachingCredentialsProvider cognitoCredentialsProvider;
    private CognitoSyncManager cognitoSyncManager;
    private FederatedTokenRefresher federatedTokenRefresher;

    /**
     * Runs initCognito on the calling thread, reading two string resources; package-private, so it
     * is built through CognitoRepositoryImpl_Factory or other code in this package.
     */
    CognitoRepositoryImpl(Context context) {

        initCognito(context);
    }

    @Override
    public String getCachedCognitoId() {
        return cognitoCredentialsProvider.getCachedIdentityId();
    }

    @Override
    public Single<AccountTokens> getCognitoId(String googleToken) {
        // fromCallable defers the login until subscription, and each subscription clears the
        // provider and logs in again.
        return Single.fromCallable(() -> loginAndGetTokens(googleToken));
    }

    @Override
    public String getCognitoToken() throws NotAuthorizedException {

        // Returns null without calling getToken when no identity id is cached; otherwise getToken
        // may throw NotAuthorizedException to the caller.
        String cognitoId = getCachedCognitoId();
        if (cognitoId != null) {
            return cognitoCredentialsProvider.getToken();
        }

        return null;
    }

    @Override
    public Single<String> getValue(String datasetName, String key) {
        // Reads only the local copy of the dataset; no synchronize call is made, so values not yet
        // synced down are not seen.
        return Single.fromCallable(() -> getDatasetValue(datasetName, key));
    }

    @Override
    public Single<Map<String, String>> getValues(String datasetName) {

        return Single.fromCallable(() -> getAllFromDataset(datasetName));
    }

    @Override
    public Single<Map<String, String>> getValuesAfterSync(String datasetName,
                                                          IDatasetDeletedStrategy deletedStrategy,
                                                          IDatasetMergedStrategy mergedStrategy) {

        // Logged while building the Single, so these lines are written at call time even if the
        // result is never subscribed.
        Hipster.v("logins: %s", cognitoCredentialsProvider.getLogins());
        Hipster.v("sessionCredExpiration: %s", cognitoCredentialsProvider.getSessionCredentialsExpiration());

        // On an authorization failure, try to refresh the token before completely failing
        return doSyncAndGetAll(datasetName, deletedStrategy, mergedStrategy).retryWhen(this::refreshTokenIfNotAuthorized);
    }

    @Override
    public Completable googleLogOut() {
        // wipeData runs on subscription; the Completable completes once it returns and fails if it
        // throws.
        return Completable.fromCallable(this::clearSyncData);
    }

    @Override
    public Dataset openOrCreateDataset(String datasetName) {
        return cognitoSyncManager.openOrCreateDataset(datasetName);
    }

    @Override
    public Completable removeValue(String datasetName, String key) {
        // Same retry-once wrapper as setValue; a retry re-runs the create lambda of
        // doRemoveAndSync, so the key is removed and the dataset synchronized again.
        return doRemoveAndSync(datasetName, key).retryWhen(errors -> refreshTokenIfNotAuthorized(errors));
    }

    @Override
    public void setFederatedTokenRefresher(FederatedTokenRefresher federatedTokenRefresher) {
        this.federatedTokenRefresher = federatedTokenRefresher;
    }

    @Override
    public Completable setValue(String datasetName, String key, String value,
                                IConflictStrategy strategy) {

        // A retry resubscribes to the Completable.create source, which puts the value again before
        // the second sync. Example: the first sync fails with NotAuthorizedException, the
        // refresher returns a token, setLogin installs it, and put and sync run again; if that
        // sync also fails, its error reaches the subscriber.
        return doPutAndSync(datasetName, key, value, strategy).retryWhen(errors -> refreshTokenIfNotAuthorized(errors));
    }

    /**
     * Writes the key locally first, then synchronizes; the emitter is settled only from the sync
     * callbacks, so the Completable stays pending until the sync reports back.
     */
    private void putAndSync(IConflictStrategy conflictStrategy, String datasetName, String key,
                            String value, CompletableEmitter emitter) throws Exception {

        Dataset.SyncCallback callback = new Dataset.SyncCallback() {

            @Override
            public boolean onConflict(Dataset dataset, List<SyncConflict> conflicts) {

                // With a strategy, its answer is both returned to the sync and used to decide
                // failure: true lets the sync go on toward onSuccess, false fails the Completable
                // with a conflict error.
                if (null != conflictStrategy) {
                    boolean overwrite = conflictStrategy.onConflict(dataset, conflicts);

                    // The isDisposed checks keep an error from being sent to a subscription that
                    // has already been disposed.
                    if (!emitter.isDisposed()) {
                        if (!overwrite) {
                            emitter.onError(new RuntimeException("Dataset conflicted"));
                        }
                    }

                    return overwrite;
                }

                return false;
            }

            @Override
            public boolean onDatasetDeleted(Dataset dataset, String s) {

                // A deleted or merged dataset is never accepted on a write: the callback fails the
                // Completable and returns false.
                if (!emitter.isDisposed()) {
                    emitter.onError(new RuntimeException("Dataset deleted"));
                }

                return false;
            }

            @Override
            public boolean onDatasetsMerged(Dataset dataset, List<String> list) {

                if (!emitter.isDisposed()) {
                    emitter.onError(new RuntimeException("Dataset merged"));
                }

                return false;
            }

            @Override
            public void onFailure(DataStorageException e) {

                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }

            @Override
            public void onSuccess(Dataset dataset, List<Record> list) {

                emitter.onComplete();
            }
        };

        // The local put comes before synchronize so the new value is part of the change being
        // synced.
        Dataset dataset = cognitoSyncManager.openOrCreateDataset(datasetName);
        dataset.put(key, value);
        dataset.synchronize(callback);
    }

    /**
     * Mirrors putAndSync for removal, but with no conflict strategy: any conflict fails the
     * Completable.
     */
    private void removeAndSync(String datasetName, String key, CompletableEmitter emitter)
            throws Exception {

        Dataset.SyncCallback callback = new Dataset.SyncCallback() {

            @Override
            public boolean onConflict(Dataset dataset, List<SyncConflict> list) {

                if (!emitter.isDisposed()) {
                    emitter.onError(new RuntimeException("Dataset conflicted"));
                }

                return false;
            }

            @Override
            public boolean onDatasetDeleted(Dataset dataset, String s) {

                if (!emitter.isDisposed()) {
                    emitter.onError(new RuntimeException("Dataset deleted"));
                }

                return false;
            }

            @Override
            public boolean onDatasetsMerged(Dataset dataset, List<String> list) {

                if (!emitter.isDisposed()) {
                    emitter.onError(new RuntimeException("Dataset merged"));
                }

                return false;
            }

            @Override
            public void onFailure(DataStorageException e) {

                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }

            @Override
            public void onSuccess(Dataset dataset, List<Record> list) {

                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }
        };

        Dataset dataset = cognitoSyncManager.openOrCreateDataset(datasetName);
        dataset.remove(key);
        dataset.synchronize(callback);
    }

    private Object clearSyncData() throws Exception {

        cognitoSyncManager.wipeData();

        return Completable.complete();
    }

    /**
     * Handler for retryWhen: each error from the source becomes either one item, which triggers a
     * resubscription, or an error, which ends the stream with that error.
     */
    private Flowable<Object> refreshTokenIfNotAuthorized(Flowable<? extends Throwable> errors) {

        // Created once per call of the handler, so each subscription gets at most one refresh and
        // later errors on it go straight through.
        AtomicBoolean refreshAttempted = new AtomicBoolean(false);
        return errors
                .flatMap(error -> refreshOnNotAuthorized(refreshAttempted, error));
    }

    private Publisher refreshOnNotAuthorized(AtomicBoolean refreshAttempted, Throwable error) throws Exception {

        // Any of these marks the token as invalid. The last check does not inspect the error at
        // all: when the logins are null or empty, every error qualifies.
        boolean invalidTokenFound = false;
        invalidTokenFound |= error instanceof NotAuthorizedException;
        invalidTokenFound |= error instanceof DataAccessNotAuthorizedException;
        invalidTokenFound |= error.getCause() instanceof NotAuthorizedException;
        invalidTokenFound |= cognitoCredentialsProvider.getLogins() == null
                || cognitoCredentialsProvider.getLogins().size() == 0;

        // Only the first qualifying error triggers a refresh; the flag is set before the call, so
        // a refresher that throws is not tried again.
        if (invalidTokenFound && !refreshAttempted.get()) {
            try {
                refreshAttempted.set(true);
                // Blocks the thread that delivered the error until the refresher emits its first
                // token; a refresher that completes empty throws here and is caught below.
                String googleToken = federatedTokenRefresher.refreshToken().blockingFirst();
                // An empty or null token skips setLogin and falls through to failing with the
                // original error.
                if (!TextUtils.isEmpty(googleToken)) {
                    setLogin(googleToken);
                    return Flowable.just(Boolean.TRUE);// Signals to Flowable::retryWhen that it can retry now
                }
            } catch (Exception e) {
                // A failed refresh drops its own exception and reports the error that caused the
                // retry.
                return Flowable.error(error);
            }
        }

        return Flowable.error(error);
    }

    /**
     * Synchronizes the whole dataset and, on success, emits its full contents. Conflicts always
     * fail the Single; for a deleted or merged dataset, a given strategy decides the callback's
     * return value and the emitter is not signalled there, otherwise the Single fails.
     */
    private void getAllAfterSync(String datasetName,
                                 IDatasetDeletedStrategy datasetDeletedStrategy,
                                 IDatasetMergedStrategy datasetMergedStrategy,
                                 SingleEmitter emitter) throws Exception {

        Dataset.SyncCallback callback = new Dataset.SyncCallback() {

            @Override
            public boolean onConflict(Dataset dataset, List<SyncConflict> list) {

                if (!emitter.isDisposed()) {
                    emitter.onError(new RuntimeException("Dataset Conflict"));
                }

                Hipster.w("Dataset Conflict: %s", datasetName).send();

                return false;
            }

            @Override
            public boolean onDatasetDeleted(Dataset dataset, String s) {

                if (null != datasetDeletedStrategy) {
                    return datasetDeletedStrategy.onDatasetDeleted(dataset, s);
                }

                if (!emitter.isDisposed()) {
                    emitter.onError(new RuntimeException("Dataset Deleted"));
                }

                Hipster.w("Dataset Deleted: %s", s);

                return false;
            }

            @Override
            public boolean onDatasetsMerged(Dataset dataset, List<String> list) {

                if (null != datasetMergedStrategy) {
                    return datasetMergedStrategy.onDatasetMerged(dataset, list);
                }

                if (!emitter.isDisposed()) {
                    emitter.onError(new RuntimeException("Dataset Merged"));
                }

                Hipster.d("Dataset Merged: %s", datasetName);

                return false;
            }

            @Override
            public void onFailure(DataStorageException e) {

                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }

                Hipster.e(e, "Dataset sync failure").send();
            }

            @Override
            public void onSuccess(Dataset dataset, List<Record> list) {

                if (!emitter.isDisposed()) {
                    // Emits all records after the sync, so keys pulled down by the sync are
                    // included.
                    emitter.onSuccess(dataset.getAll());
                }
            }
        };

        cognitoSyncManager.openOrCreateDataset(datasetName).synchronize(callback);
    }

    private Map getAllFromDataset(String datasetName) throws Exception {

        Dataset dataset = cognitoSyncManager.openOrCreateDataset(datasetName);
        return dataset.getAll();
    }

    private String getDatasetValue(String datasetName, String key) throws Exception {

        return cognitoSyncManager.openOrCreateDataset(datasetName).get(key);
    }

    /**
     * setLogin must run before getIdentityId and getToken so that both are resolved for this
     * Google login rather than for a cached one.
     */
    private AccountTokens loginAndGetTokens(String googleToken) throws Exception {

        setLogin(googleToken);
        // identityId is only logged; the returned tokens are built from getToken and the input
        // Google token.
        String identityId = cognitoCredentialsProvider.getIdentityId();
        Hipster.d("identityId: %s", identityId);
        String cognitoToken = cognitoCredentialsProvider.getToken();

        return new AccountTokens(cognitoToken, googleToken);
    }

    private void setLogin(String googleToken) {

        cognitoCredentialsProvider.clear();
        // The map holds only the Google entry, and the provider is cleared before it is
        // passed in.
        Map<String, String> logins = new HashMap<>(1);
        logins.put(GOOGLE_LOGIN_MAP_KEY, googleToken);
        cognitoCredentialsProvider.setLogins(logins);
    }

    private Single<Map<String, String>> doSyncAndGetAll(String datasetName,
                                                        IDatasetDeletedStrategy deletedStrategy,
                                                        IDatasetMergedStrategy mergedStrategy) {

        // Single.create runs getAllAfterSync on each subscription, so every retry performs a fresh
        // sync.
        return Single.create(emitter -> getAllAfterSync(datasetName, deletedStrategy, mergedStrategy, emitter));
    }

    private Completable doPutAndSync(String datasetName, String key, String value,
                                     IConflictStrategy strategy) {
        return Completable.create(emitter -> putAndSync(strategy, datasetName, key, value, emitter));
    }

    private Completable doRemoveAndSync(String datasetName, String key) {
        return Completable.create(emitter -> removeAndSync(datasetName, key, emitter));
    }

    private void initCognito(Context context) {
        // The region name and the identity pool id come from string resources; Regions.fromName
        // throws if the region string is not a known region name.
        Regions region = Regions.fromName(context.getString(R.string.amazon_cognito_identity_pool_id_region));
        String identityPoolId = context.getString(R.string.amazon_cognito_identity_pool_id);

        cognitoCredentialsProvider = new CognitoCachingCredentialsProvider(
                context,
                identityPoolId,
                region);

        cognitoSyncManager = new CognitoSyncManager(context, region, cognitoCredentialsProvider);
    }
}
