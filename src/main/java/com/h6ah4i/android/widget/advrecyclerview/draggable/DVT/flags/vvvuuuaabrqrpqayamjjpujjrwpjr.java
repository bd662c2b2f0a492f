/*
 * Declares four public static final int constants and has no other members.
 */
package com.h6ah4i.android.widget.advrecyclerview.draggable.DVT.flags;

public final class vvvuuuaabrqrpqayamjjpujjrwpjr {
    public static final int ADFSETKFDE = 1360857984;
    public static final int OTDCCMYCLM = 761309849;
    public static final int RUQYPNHBFJ = -12789305;
    public static final int ZWBWGDPOOA = -1349550591;
}
