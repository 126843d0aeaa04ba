/*
 * Implements two callback interfaces: one method casts its argument and calls J on it, and the
 * other rebuilds a g_2 from a saved Bundle. Restoring reads a nested bundle under key "0" for the
 * title and items, and an int array under key "1" for an index list. It then pairs the two in an
 * r_2.
 */
package app.state;

import android.os.Bundle;

import g4.r_2;

import j2.e2_2;
import j2.f1_2;
import j2.g_2;

import j4.p_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import l3.w0_2;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

public final class BundleStateRestorer implements p_2.a_2, g_2.a_2 {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    @Override
    public void b(Object resource) {
        ((e2_2.c_2) resource).J();
    }


    @Override
    public g_2 d(Bundle bundle) {
        // Integer.toString(0, 36) is simply "0", and the int array key below is likewise "1".
        Bundle playlistBundle =
                bundle.getBundle(Integer.toString(0, Character.MAX_RADIX));
        // getClass forces a NullPointerException here if the nested bundle is absent.
        playlistBundle.getClass();
        ArrayList<Bundle> arrayListOfBundles =
                playlistBundle.getParcelableArrayList(w0_2.b(0));

        // A missing item list restores as empty rather than failing.
        ImmutableList items = arrayListOfBundles == null ? ImmutableList.of()
                : j4.b_2.a(f1_2.a0, arrayListOfBundles);

        String title = playlistBundle.getString(w0_2.b(1), "");
        w0_2 playlist = new w0_2(title, (f1_2[]) items.toArray(new f1_2[0]));

        final int[] randOrder = bundle.getIntArray(Integer.toString(1, Character.MAX_RADIX));
        randOrder.getClass();

        // An empty array maps to the shared empty list. Otherwise Ints.asList gives a fixed-size
        // list view over the array.
        List<Integer> indices = randOrder.length == 0 
                ? Collections.emptyList() : Ints.asList(randOrder);
        r_2 result = new r_2(playlist, indices);
        return result;
    }
}
