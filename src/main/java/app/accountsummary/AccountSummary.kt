package app.accountsummary

import app.account.CachedAccountIdProvider
import app.accountdefaults.AccountDefaults

/**
 * The account summary that AccountModule builds on each request: the cached account id provider
 * and the account defaults.
 */
internal class AccountSummary(
    private val accountIdProvider: CachedAccountIdProvider,
    private val defaults: AccountDefaults,
)
