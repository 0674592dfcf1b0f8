/*
 * Orders versions by packing major, minor and patch into one integer code that drives comparison,
 * equality and hashing. CURRENT is read from VersionHolder when the companion object is
 * initialized.
 */
package app.rx

/**
 * A version made of major, minor and patch components.
 */
public class Version(
    private val major: Int,
    private val minor: Int,
    private val patch: Int
) : Comparable<Version> {
    private val code: Int = encode(major, minor, patch)

    private fun encode(major: Int, minor: Int, patch: Int): Int {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Each part takes eight bits, so 1.2.3 becomes 65536 + 512 + 3 = 66051. A component above
        // 255 or below 0 makes require throw IllegalArgumentException during construction.
        return major.shl(16) + minor.shl(8) + patch
    }

    override fun compareTo(other: Version): Int {
        // Codes stay below 2^24, so this subtraction cannot overflow.
        return this.code - other.code
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is Version && this.code == other.code
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    public companion object {
        /**
         * The current version.
         */
        @JvmField
        public val CURRENT: Version

        init {
            CURRENT = VersionHolder.currentVersion()
        }
    }
}
