/*
 * Subclass of h_2 bound to a TextView through a c_2 wrapper. d supplies g_2.H, and c passes the
 * style to a d.a_2 built on the same view. i runs one block for each g_2 id for which attr.k is
 * true, handing the value read from attr to a g() method, and ends with g().d(style).
 */
package ui.textview.styling;

import android.view.View;
import android.widget.TextView;

import app.res.ids.g_2;
import app.res.ids.h_2;

import r1.c_2;
import r1.d_2;

import ui.style.b_2;

public final class TextViewStyleApplier extends h_2<c_2, TextView> {

    /**
     * Wraps the TextView in a new c_2 for the parent h_2.
     */
    public TextViewStyleApplier(TextView view) {
        super(new c_2(view));
    }

    @Override
    protected int[] d() {
        return g_2.H;
    }

    @Override
    protected void c(b_2 style) {
        // the parent view attributes are applied by a view-level applier
        h_2<d_2, View> parentApplier = new d.a_2(h());
        // k receives f() before b receives the style, so the d.a_2 gets both in that order.
        parentApplier.k(f());
        parentApplier.b(style);
    }

    @Override
    protected void i(b_2 style, t1.b_2 attr) {
        h().getContext().getResources();

        if (attr.k(g_2.I)) {
            g().C(attr.i(g_2.I));
        }
        if (attr.k(g_2.Y)) {
            g().g(attr.d(g_2.Y));
        }
        if (attr.k(g_2.Z)) {
            g().h(attr.d(g_2.Z));
        }
        if (attr.k(g_2.a0)) {
            g().j(attr.d(g_2.a0));
        }
        if (attr.k(g_2.X)) {
            g().k(attr.d(g_2.X));
        }
        if (attr.k(g_2.b0)) {
            g().i(attr.c(g_2.b0));
        }
        if (attr.k(g_2.N)) {
            g().l(attr.g(g_2.N));
        }
        if (attr.k(g_2.g0)) {
            g().m(attr.f(g_2.g0));
        }
        if (attr.k(g_2.S)) {
            g().o(attr.j(g_2.S));
        }
        if (attr.k(g_2.e0)) {
            g().p(attr.g(g_2.e0));
        }
        if (attr.k(g_2.O)) {
            g().n(attr.g(g_2.O));
        }
        if (attr.k(g_2.h0)) {
            g().q(attr.e(g_2.h0));
        }
        if (attr.k(g_2.U)) {
            g().u(attr.g(g_2.U));
        }
        if (attr.k(g_2.c0)) {
            g().s(attr.c(g_2.c0));
        }
        if (attr.k(g_2.d0)) {
            g().t(attr.e(g_2.d0));
        }
        if (attr.k(g_2.T)) {
            g().v(attr.g(g_2.T));
        }
        if (attr.k(g_2.V)) {
            g().x(attr.g(g_2.V));
        }
        if (attr.k(g_2.P)) {
            g().w(attr.c(g_2.P));
        }
        if (attr.k(g_2.Q)) {
            g().y(attr.c(g_2.Q));
        }
        if (attr.k(g_2.W)) {
            g().z(attr.a(g_2.W));
        }
        if (attr.k(g_2.R)) {
            g().A(attr.j(g_2.R));
        }
        if (attr.k(g_2.f0)) {
            g().B(attr.a(g_2.f0));
        }
        if (attr.k(g_2.L)) {
            g().D(attr.b(g_2.L));
        }
        if (attr.k(g_2.M)) {
            g().E(attr.b(g_2.M));
        }
        if (attr.k(g_2.J)) {
            g().F(attr.c(g_2.J));
        }
        if (attr.k(g_2.K)) {
            g().G(attr.g(g_2.K));
        }
        if (attr.k(g_2.i0)) {
            g().r(attr.c(g_2.i0));
        }
        // Runs after every block, whether or not any id matched.
        g().d(style);
    }

    @Override
    protected void j(b_2 style, t1.b_2 attr) {
        h().getContext().getResources();
    }

}
