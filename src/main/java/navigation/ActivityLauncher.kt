package navigation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

/**
 * Starts activities for a result on behalf of a fragment: onLaunch runs right before each launch,
 * onResult gets the result code once the started activity returns. Created with the fragment
 * (registration must happen before it is created).
 */
class ActivityLauncher(
    fragment: Fragment,
    private val onLaunch: () -> Unit,
    private val onResult: (resultCode: Int) -> Unit,
) : ActivityResultLauncher<Intent>() {

    private val launcher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onResult(result.resultCode)
        }

    override val contract: ActivityResultContract<Intent, *>
        get() = launcher.contract

    override fun launch(input: Intent, options: ActivityOptionsCompat?) {
        onLaunch()
        launcher.launch(input, options)
    }

    override fun unregister() {
        launcher.unregister()
    }
}
