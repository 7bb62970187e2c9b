package app.collections;

import java.util.List;

/**
 * List helpers.
 */
public abstract class CollectionUtils {

    /**
     * The element at the given position counted from the end: 1 is the last element.
     */
    public static Object fromEnd(List<?> list, int position) {
        return list.get(list.size() - position);
    }
}
