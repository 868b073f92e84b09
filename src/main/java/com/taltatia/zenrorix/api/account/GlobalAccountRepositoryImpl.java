/*
 * Keeps this installation's account id in memory once it has been fetched. initTaltatiaClientId
 * fetches the id in the background with retries and, on success, writes it to the field and to the
 * user settings. getTaltatiaAccountId returns the stored id directly or, while none is stored, a
 * Single that fetches and stores it. Both fetches first wait for the basic config, which supplies
 * the delivery channel.
 */
package com.taltatia.zenrorix.api.account;

import android.annotation.SuppressLint;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.network.BasicConfig;
import com.taltatia.common.network.BasicConfigWrapper;
import com.taltatia.zenrorix.api.account.response.TaltatiaAccountResponse;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Implementation for the [GlobalAccountRepository]
 */
public final class GlobalAccountRepositoryImpl implements GlobalAccountRepository {

    @NonNull
    private final GlobalAccountApi globalAccountApi;

    @NonNull
    private final InstallationManager installationManager;

    @NonNull
    private final AppSettings appSettings;

    @NonNull
    private final SchedulersProvider schedulersProvider;

    /**
     * Written from the success callbacks, possibly on another thread, and read in
     * getTaltatiaAccountId. volatile makes a stored id visible to later reads, and null means no
     * fetch has succeeded yet.
     */
    private volatile String _taltatiaAccountId;

    @NonNull
    private final BasicConfigWrapper basicConfigWrapper;

    public GlobalAccountRepositoryImpl(
            @NonNull final GlobalAccountApi globalAccountApi,
            @NonNull final InstallationManager installationManager,
            @NonNull final AppSettings appSettings,
            @NonNull final SchedulersProvider schedulersProvider,
            @NonNull final BasicConfigWrapper basicConfigWrapper) {
        this.globalAccountApi = globalAccountApi;
        this.installationManager = installationManager;
        this.appSettings = appSettings;
        this.schedulersProvider = schedulersProvider;
        this.basicConfigWrapper = basicConfigWrapper;
    }

    // GlobalAccountRepository implementation

    @NonNull
    @Override
    public Single<String> getTaltatiaAccountId() {
        final String accountId = this._taltatiaAccountId;
        if (accountId != null) {
            return Single.just(accountId);
        } else {
            final Single<String> taltatiaAccountId = basicConfigWrapper.getBasicConfigObservable()
                    .flatMap(new Function<BasicConfig, Single<TaltatiaAccountResponse>>() {
                        @Override
                        public Single<TaltatiaAccountResponse> apply(BasicConfig t) {
                            // Uses getInstallationId here, whereas initTaltatiaClientId uses
                            // getInstallationOrSessionId.
                            return globalAccountApi.getTaltatiaAccountId(t.getDeliveryChannel(), installationManager.getInstallationId());
                        }
                    })
                    .map(TaltatiaAccountIdMapper.INSTANCE)
                    .doAfterSuccess(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String accountId) {
                            _taltatiaAccountId = accountId;
                        }
                    });
            return taltatiaAccountId;
        }
    }

    /**
     * The Disposable is dropped, hence the CheckResult suppression, so this fetch cannot be
     * cancelled from here.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initTaltatiaClientId() {
        basicConfigWrapper.getBasicConfigObservable()
                .flatMap(new Function<BasicConfig, Single<TaltatiaAccountResponse>>() {
                    @Override
                    public Single<TaltatiaAccountResponse> apply(BasicConfig t) {
                        return globalAccountApi.getTaltatiaAccountId(t.getDeliveryChannel(), installationManager.getInstallationOrSessionId());
                    }
                })
                .subscribeOn(schedulersProvider.io())
                .retryWhen(ClientIdRetryHandler.INSTANCE)
                .subscribe(new Consumer<TaltatiaAccountResponse>() {
                    @Override
                    public void accept(@NonNull TaltatiaAccountResponse response) {
                        _taltatiaAccountId = response.getTaltatiaAccountId();
                        appSettings.getUser().setTaltatiaAccountId(response.getTaltatiaAccountId());
                    }
                }, ClientIdInitErrorLogger.INSTANCE);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }

    private static final int MAX_RETRIES = 3;

}
