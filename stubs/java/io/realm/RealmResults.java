// Stand-in for Realm's RealmResults (Realm's desktop JVM build is not served): the rows a query
// found, as a snapshot list.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean deleteAllFromRealm() {
        for (E row : new ArrayList<>(rows)) {
            ((RealmObject) row).deleteFromRealm();
        }
        return !rows.isEmpty();
    }
}
