// Stand-in for com.satsna.utils.utils.ListUtil (a utility library no registry serves).
package com.satsna.utils.utils;

import java.util.Collection;

public class ListUtil {

    /** True for null or no elements. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
