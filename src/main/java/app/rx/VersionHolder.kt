package app.rx

// Supplies the value of Version.CURRENT
internal object VersionHolder {
    /**
     * JvmStatic lets Java callers call it as a static method.
     */
    @JvmStatic
    fun currentVersion() = Version(1, 8, 21)
}
