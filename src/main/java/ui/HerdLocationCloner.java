package ui;

import com.rits.cloning.Cloner;

/**
 * Deep copies of models, so that a copy can be changed without touching the original.
 */
public final class HerdLocationCloner {

    private static final Cloner CLONER = new Cloner();

    private HerdLocationCloner() {
    }

    public static <T> T copy(T source) {
        return CLONER.deepClone(source);
    }
}
