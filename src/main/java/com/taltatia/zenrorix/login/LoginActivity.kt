package com.taltatia.zenrorix.login

import android.os.Bundle
import android.view.MenuItem
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import fr.taltatia.android.R

/**
 * Hosts the sign-in screen. A successful sign-in closes it with RESULT_OK; after an error it stays
 * open, so the user can try again.
 */
class LoginActivity : BaseFragmentActivity(), LoginListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initToolBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (supportFragmentManager.findFragmentById(R.id.loginContentFrame) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.loginContentFrame, LoginFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onLoginSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onLoginError() {
        setResult(RESULT_CANCELED)
    }
}
