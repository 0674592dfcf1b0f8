/*
 * Chooses a Drawable transition per load. Loads from the memory cache get c_2.b(), and all others
 * share one b_2 built from the stored duration and cross-fade flag. The nested builder creates
 * instances with a duration of 300 unless another is given.
 */
package u2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class a_2 implements e_2<Drawable> {

    private final int a;
    private final boolean b;

    private b_2 c;

    protected a_2(int duration, boolean crossFadeEnabled) {
        this.a = duration;
        this.b = crossFadeEnabled;
    }

    private d_2<Drawable> b() {
        // Created on first use and then reused, so every load not served from the memory cache
        // gets the same instance.
        if (c == null) {
            c = new b_2(a, b);
        }
        return c;
    }

    @Override
    public d_2<Drawable> a(
            DataSource dataSource, boolean isFirstResource) {
        return dataSource == DataSource.MEMORY_CACHE
                ? c_2.<Drawable>b()
                : b();
    }

    /**
     * A builder class for creating new factories.
     */
    public static class a_3 {
        private final int a;
        private boolean b;

        public a_3() {
            this(300);
        }

        public a_3(int durationMillis) {
            this.a = durationMillis;
        }

        public a_2 a() {
            return new a_2(a, b);
        }
    }
}
