package app.language

import com.onesignal.user.internal.properties.PropertiesModelStore
import com.ixlador.app.language.api.ILanguageSettings

class LanguageSettings(private val _propertiesModelStore: PropertiesModelStore) : ILanguageSettings {
    private var deviceLanguageProvider = DeviceLanguageProvider()

    /**
     * A stored language wins; with none stored, the device language is returned each time but
     * never saved.
     */
    override var language: String get() {
        val currentLanguage = _propertiesModelStore.model.language
        return currentLanguage ?: deviceLanguageProvider.getLanguage()
    }
        set(value) {
            _propertiesModelStore.model.language = value
        }
}
