/*
 * A Function over a List whose branch is picked by n: kind 0 returns a Boolean for whether the
 * list contains String.class, and any other kind returns one for whether it contains
 * Throwable.class.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Function;

import java.util.List;

public final class c implements Function {
    public final int n;

    public c(int kind) {
        this.n = kind;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.n;
        List list = (List) obj;
        switch (kind) {
            case 0:
                return Boolean.valueOf(list.contains(String.class));
            default:
                return Boolean.valueOf(list.contains(Throwable.class));
        }
    }
}
