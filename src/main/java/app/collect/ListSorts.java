/*
 * Sorts lists in place, either by the elements' natural order or by a given Comparator.
 */
package app.collect;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
* 该类用来对列表进行排序
* */
public abstract class ListSorts extends ListSortBase {
    public static void sortNatural(List list) {
        /*
        * 请注意列表的元素必须要实现Comparable接口
        * */
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }
    
    /*
    * 使用Comparator排序
    * */
    public static void sortWith(List list, Comparator comparator) {
        // Lists with zero or one element are already sorted and are left untouched; a null list
        // fails at size().
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
