/*
 * Sets up a SessionModel store from a SessionModel factory, the name "session" and the supplied
 * preference provider.
 */
package app.session

import com.onesignal.common.modeling.j_2
import com.onesignal.common.modeling.k_2
import preferences.IPreferenceProvider

open class SessionModelStore(
    prefs: IPreferenceProvider,
) : k_2<SessionModel>(
        j_2(
            { SessionModel() },
            "session",
            prefs,
        ),
    )
