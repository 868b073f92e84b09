package app.accountdefaults

/**
 * Defaults of the account summary; AccountModule reads the current ones with get().
 */
class AccountDefaults private constructor() {

    companion object {
        private val defaults = AccountDefaults()

        fun get(): AccountDefaults = defaults
    }
}
