package com.a.b.d;

import com.a.b.b.a.g;
import com.a.b.b.u;

final class b
extends u {
    b() {
    }

    @Override
    public void a(a reader) {
        if (reader instanceof g) {
            ((g)reader).o();
            return;
        }
        // A cached value of 0 makes g() supply one; only 13, 12 and 14 pass, rewritten to 9, 8 and
        // 10, anything else throws.
        int n2 = reader.i;
        if (n2 == 0) {
            n2 = reader.g();
        }
        if (n2 == 13) {
            reader.i = 9;
            return;
        }
        if (n2 == 12) {
            reader.i = 8;
            return;
        }
        if (n2 == 14) {
            reader.i = 10;
            return;
        }
        throw new IllegalStateException("Expected a name but was " + reader.f() + "  at line " + reader.u() + " column " + reader.v());
    }
}
