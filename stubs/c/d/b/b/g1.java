// Stand-in for ExoPlayer's Player (shrunk name g1), not the real library: only its EventListener a_2, whose
// methods are all empty defaults; q1 calls k (error) and t (playback state 1 idle, 2 buffering, 3 ready, 4 ended).
package c.d.b.b;

import c.d.b.b.e2.w0;
import c.d.b.b.g2.k;

public interface g1 {
    interface a_2 {
        default void L0(int i) {
        }

        default void x(boolean z) {
        }

        default void S(boolean z) {
        }

        default void k(m0 error) {
        }

        default void t(int state) {
        }

        default void p() {
        }

        default void C(s1 timeline, Object manifest, int reason) {
        }

        default void r(s1 timeline, int reason) {
        }

        default void E(u0 mediaItem, int reason) {
        }

        default void N(w0 groups, k selections) {
        }

        default void d(d1 params) {
        }

        default void f(boolean z) {
        }

        default void g(int i) {
        }

        default void W(boolean z) {
        }

        default void L(boolean z, int i) {
        }

        default void A(boolean z, int i) {
        }

        default void n(boolean z) {
        }

        default void e(int i) {
        }
    }
}
