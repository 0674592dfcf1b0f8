/*
 * Sets the Accept-Language header on each outgoing OkHttp request, replacing any existing value.
 * intercept calls getAcceptLanguage, which builds a weighted list from getPreferredLocales in
 * preference order.
 */
package app.auth

import androidx.core.os.LocaleListCompat
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AcceptLanguageInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        request = request.newBuilder()
            .header("Accept-Language", getAcceptLanguage())
            .build()

        return chain.proceed(request)
    }

    fun getAcceptLanguage(): String {
        // Each further locale gets a q-value 0.1 lower than the one before it, down to 0.1.
        // The weight is counted in tenths.
        var weight = 10
        // The first tag gets no q-value, so en-US, de-DE, fr-FR gives
        // "en-US,de-DE;q=0.9,fr-FR;q=0.8". reduce throws on an empty list.
        val languageList = getPreferredLocales()
            .map { it.toLanguageTag() }
            .reduce { accumulator, languageTag ->
                weight = maxOf(weight - 1, 1)
                "$accumulator,$languageTag;q=0.$weight"
            }
        return languageList
    }

    /**
     * Copies the adjusted default locale list in its order and skips null entries.
     */
    fun getPreferredLocales(): List<Locale> {
        val localeList = LocaleListCompat.getAdjustedDefault()
        val locales: MutableList<Locale> = ArrayList()
        for (i in 0 until localeList.size()) {
            val locale = localeList.get(i)
            if (locale != null) {
                locales.add(locale)
            }
        }
        return locales
    }
}
