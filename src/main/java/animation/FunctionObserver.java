package animation;

import androidx.lifecycle.t_2;

import s6.l_2;

import t6.h_2;

// Wraps a function so it can be passed to LiveData as an observer.
final class FunctionObserver implements t_2, h_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final void b(Object p0) {
        this.function.g(p0);
    }

    @Override
    public final h6.c_2 a() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof t_2) && (other instanceof h_2)) {
            return t6.l_2.a(a(), ((h_2) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
