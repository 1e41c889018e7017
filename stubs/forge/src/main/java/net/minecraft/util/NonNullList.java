// Stand-in for Minecraft 1.16's NonNullList (host): the same fixed-size list as the later one, under its 1.16 names.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends net.minecraft.core.NonNullList<E> {
    private NonNullList(List<E> list) {
        super(list);
    }

    /** withSize: size elements, each the fill. */
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(fill))));
    }
}
