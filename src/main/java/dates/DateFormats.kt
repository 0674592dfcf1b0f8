package dates

import java.text.SimpleDateFormat

/**
 * The date forms the field-job completion screens write and read back ("dd/MM/yyyy HH:mm", the
 * form units.parseDate reads). A new formatter each call: SimpleDateFormat is not thread-safe.
 */
object DateFormats {
    fun dateFormat() = SimpleDateFormat("dd/MM/yyyy")

    fun timeFormat() = SimpleDateFormat("HH:mm")

    fun dateTimeFormat() = SimpleDateFormat("dd/MM/yyyy HH:mm")
}
