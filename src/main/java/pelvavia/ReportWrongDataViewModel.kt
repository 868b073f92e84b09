/*
 * Loads one store by id and turns it into the form state, using fallback texts where phone or
 * opening hours are blank. The request parameters and the loaded store are kept in fields so that
 * sendReport can use them later. sendReport only works after loadStore has been called and its
 * load has succeeded; otherwise it returns without doing anything. It builds an email body from
 * resource strings and the user's text, opens the email destination and then navigates back. A
 * failed load also navigates back.
 */
package pelvavia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure9.AdImage
import app.resources.ResourceProvider
import app.storeinfo.StoreInfoLoader
import app.storeinfo.model.StoreInfo
import app.strings.StringRes
import com.taltatia.navigation.NoTransition
import com.taltatia.navigation.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import params.ReportWrongDataParams
import params.SendEmailParams

class ReportWrongDataViewModel(
    private val resourceProvider: ResourceProvider,
    private val getStoreWithWrongDataUseCase: StoreInfoLoader,
    private val navController: Navigator,
) : ViewModel() {
    /**
     * Set at the start of loadStore, while storeData is set only after a successful load;
     * sendReport does nothing while either one is null.
     */
    private var formParams: ReportWrongDataParams? = null
    private var storeData: StoreInfo? = null

    /**
     * Placeholder state with empty strings and a 0x0 static image, shown until a load succeeds.
     */
    private val mutableState = MutableStateFlow(
        ReportWrongDataFormState(
            title = "",
            storeName = "",
            logo = AdImage.Static("", 0, 0),
            address = "",
            phone = "",
            openingHours = "",
        ),
    )
    val state: StateFlow<ReportWrongDataFormState> = mutableState

    fun loadStore(params: ReportWrongDataParams) {
        this.formParams = params

        viewModelScope.launch {
            getStoreWithWrongDataUseCase.loadStoreInfo(params.storeId.stringId)
                .onSuccess {
                    // Keeps the raw store, so the email uses the real name and address and none of
                    // the fallback texts.
                    storeData = it

                    // Blank or missing values are replaced by a fallback text
                    val phone = it.phone.takeIf { phone -> !phone.isNullOrBlank() }
                        ?: resourceProvider.getString(StringRes.phoneFallback)
                    val openingHours = it.openingHours.takeIf { openingHours -> !openingHours.isNullOrBlank() }
                        ?: resourceProvider.getString(StringRes.openingHoursFallback)

                    mutableState.emit(
                        ReportWrongDataFormState(
                            title = resourceProvider.getString(StringRes.reportWrongDataTitle),
                            storeName = it.storeName,
                            logo = it.logo,
                            address = it.address,
                            phone = phone,
                            openingHours = openingHours,
                        ),
                    )
                }.onFailure {
                    // A failed load closes the screen and shows no error state.
                    navController.navigateBack()
                }
        }
    }

    fun sendReport(
        wrongData: String,
        changeSuggestion: String,
    ) {
        // Returns silently if loadStore was never called or has not finished successfully.
        val params = formParams ?: return
        val store = storeData ?: return

        viewModelScope.launch {
            // The resource separator sits on its own lines, so the body holds it as well as the
            // literal line breaks that trimIndent keeps.
            val newline = resourceProvider.getString(StringRes.lineSeparator)
            // wrongData and changeSuggestion go into the body unchanged under bold headers;
            // storeId is written through its string form.
            val body =
                """
                <b>${resourceProvider.getString(StringRes.storeHeader)}</b>
                $newline
                $newline
                ${store.storeName}
                $newline
                ${store.address}
                $newline
                $newline
                <b>${resourceProvider.getString(StringRes.wrongDataHeader)}</b>
                $newline
                $wrongData
                $newline
                $newline
                <b>${resourceProvider.getString(StringRes.changeSuggestionHeader)}</b>
                $newline
                $changeSuggestion
                $newline
                $newline
                ${resourceProvider.getString(StringRes.storeIdLabel)}
                ${params.storeId}
                $newline
                $newline
                ${resourceProvider.getString(StringRes.emailFooter)}
                $newline
            """.trimIndent()

            // For example, store "Market" and wrongData "Phone" give the subject "Market - Phone".
            val subject = store.storeName + " - " + wrongData

            val email = SendEmailParams(
                shareTitle = resourceProvider.getString(StringRes.emailTitle),
                recipientEmail = resourceProvider.getString(StringRes.receiverEmail),
                subject = subject,
                body = body,
            )

            // The email destination is requested first, and only then is navigateBack called to
            // leave the report form.
            navController.navigateWithParams(email, SendEmailParams::class.java, null, null, NoTransition)
            navController.navigateBack()
        }
    }
}
