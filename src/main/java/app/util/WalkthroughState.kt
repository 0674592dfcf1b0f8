/*
 * Names the walkthrough step codes and wraps FarmPreferences calls that store progress, the chosen
 * field id and which prompts were seen. Progress is one stored int, and the done code marks
 * completion. Because resetProgress writes that done code, isDone returns true after a reset.
 * needsPrompt joins three preference checks into one answer for a step and form.
 */
package app.util

class WalkthroughState(private val farmPrefs: app.prefs.FarmPreferences) {

    private val helper = Companion

    companion object {

        @JvmStatic
        fun getStep1() = 10001

        @JvmStatic
        fun getStep7() = 10007

        fun getStep9() = 10009

        fun getStep8() = 10008

        @JvmStatic
        fun getStep11() = 10011

        @JvmStatic
        fun getStep13() = 10013

        @JvmStatic
        fun getStep0() = 10000

        @JvmStatic
        fun getStep5() = 10005

        @JvmStatic
        fun getStep6() = 1006

        @JvmStatic
        fun getStep4() = 10004

        @JvmStatic
        fun getStep3() = 10003

        @JvmStatic
        fun getStep2() = 10002

        fun getStep10() = 10010

        @JvmStatic
        fun getStep12() = 10012

        @JvmStatic
        fun getDoneStep() = 99999

        @JvmStatic
        fun getWalkthroughKey() = "WLKTHRU"

        @JvmStatic
        fun resetProgress(farmPrefs: app.prefs.FarmPreferences) {
            // Writes the done code rather than step 0, so the walkthrough counts as finished after
            // this call.
            farmPrefs.setWalkthroughProgress(getDoneStep())
        }

        fun readFieldId(farmPrefs: app.prefs.FarmPreferences): String? {
            return farmPrefs.getWalkthroughFieldId()
        }

        @JvmStatic
        fun readProgress(farmPrefs: app.prefs.FarmPreferences): Int {
            return farmPrefs.walkthroughProgress
        }

        @JvmStatic
        fun isDone(farmPrefs: app.prefs.FarmPreferences): Boolean {
            // Uses exact equality, so any stored step code, or any other value, counts as not
            // done.
            return readProgress(farmPrefs) == getDoneStep()
        }

        @JvmStatic
        fun markSeen(farmPrefs: app.prefs.FarmPreferences, dbForm: Int, resId: Int) {
            farmPrefs.markPromptSeen(dbForm, resId)
        }

        @JvmStatic
        fun setFieldId(farmPrefs: app.prefs.FarmPreferences, id: String) {
            farmPrefs.setWalkthroughFieldId(id)
        }

        @JvmStatic
        fun setProgress(farmPrefs: app.prefs.FarmPreferences, step: Int) {
            farmPrefs.setWalkthroughProgress(step)
        }

        @JvmStatic
        fun needsPrompt(
            farmPrefs: app.prefs.FarmPreferences,
            step: Int,
            dbFormVal: Int
        ): Boolean {
            // True if the prompt was seen for this step and form, the user marked the step, or no
            // prompt is stored under the step's decimal text (step 10003 checks "10003"). Checks
            // run left to right and stop at the first true one.
            return farmPrefs.hasSeenPrompt(step, dbFormVal) ||
                    hasMarkedStep(farmPrefs, step) ||
                    !farmPrefs.hasPrompt(step.toString())
        }

        private fun hasMarkedStep(farmPrefs: app.prefs.FarmPreferences, step: Int): Boolean {
            return farmPrefs.isUserMarked(step)
        }

    }
}
