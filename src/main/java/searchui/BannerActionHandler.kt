package searchui

import com.ralvolia.feature.search3.data.model.AlertBanner
import com.ralvolia.feature.search3.ui.screen.AlertActionClick
import com.ralvolia.feature.search3.ui.screen.AlertDismissClick
import com.ralvolia.feature.search3.ui.screen.SearchScreenState

// Kind 0 reports a dismiss of the banner, any other kind a click on its action.
class AlertActionHandler(val screen: SearchScreenState, val element: AlertBanner, val kind: Int): (Any?) -> Unit {
    /**
     * The id argument is ignored; only kind decides which event is sent.
     */
    override fun invoke(id: Any?) {
        // Every kind other than 0 falls through to the action-click event, including negative
        // values.
        if (kind == 0) {
            screen.sendEvent(AlertDismissClick(element))
        } else {
            screen.sendEvent(AlertActionClick(element))
        }
    }
}
