// Stand-in for it.sephiroth.android.library.tooltip.Tooltip (the tooltip library, not served): keeps
// the tooltips shown per context under the short names its callers use; nothing is drawn.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Tooltip {

    private static final Map<Context, List<TooltipView>> SHOWN = new WeakHashMap<>();

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    /** The close policy (c_2.b = close on touch outside). */
    public static final class c_2 {
        public static final c_2 a = new c_2();
        public static final c_2 b = new c_2();
    }

    /** make(context, builder). */
    public static TooltipView a(Context context, a_2 builder) {
        return new TooltipView(context, builder);
    }

    /** removeAll(context): hides every tooltip shown in that context. */
    public static void b(Context context) {
        List<TooltipView> views = SHOWN.remove(context);
        if (views != null) {
            for (TooltipView view : views) {
                view.shown = false;
            }
        }
    }

    public static final class TooltipView {
        private final Context context;
        public final a_2 builder;
        boolean shown;

        TooltipView(Context context, a_2 builder) {
            this.context = context;
            this.builder = builder;
        }

        /** show(). */
        public void a() {
            shown = true;
            SHOWN.computeIfAbsent(context, c -> new ArrayList<>()).add(this);
        }
    }

    /** The Builder, keyed by the tooltip id. */
    public static final class a_2 {
        public final int id;
        public Point anchor;
        public Gravity gravity;
        public CharSequence text;
        public int maxWidth;
        public int style;
        public c_2 closePolicy;
        public long duration;

        public a_2(int id) {
            this.id = id;
        }

        /** anchor(point, gravity). */
        public a_2 a(Point point, Gravity gravity) {
            this.anchor = point;
            this.gravity = gravity;
            return this;
        }

        /** build(). */
        public a_2 b() {
            return this;
        }

        /** closePolicy(policy, duration). */
        public a_2 c(c_2 policy, long duration) {
            this.closePolicy = policy;
            this.duration = duration;
            return this;
        }

        /** maxWidth(px). */
        public a_2 d(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** text(text). */
        public a_2 e(CharSequence text) {
            this.text = text;
            return this;
        }

        /** withArrow / overlay / styleId. */
        public a_2 g(boolean arrow) {
            return this;
        }

        public a_2 h(boolean overlay) {
            return this;
        }

        public a_2 i(int style) {
            this.style = style;
            return this;
        }
    }
}
