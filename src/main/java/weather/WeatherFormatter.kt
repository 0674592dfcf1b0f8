package weather

import com.welrozo.ui.home.renderers.associations.notefield.`FieldOperationAssociationAdapter$ViewHolderField`

/**
 * Weather names as stored on a field job ("Sunny", "Rain", ...) and as shown.
 */
object WeatherFormatter {
    /** The symbol and the name, e.g. "☀Sunny" (unknown names unchanged). */
    fun toDisplayLabel(weather: String): String = `FieldOperationAssociationAdapter$ViewHolderField`.weatherLabel(weather)

    /** The symbol alone, or the name where it has none. */
    fun toShortLabel(weather: String): String = toDisplayLabel(weather).removeSuffix(weather).ifEmpty { weather }

    /** The stored name of a shown label: the symbol dropped. */
    fun fromLabel(label: String): String = label.filter { it.isLetter() || it == ' ' }.trim()
}
