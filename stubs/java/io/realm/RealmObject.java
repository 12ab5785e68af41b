// Stand-in for Realm's RealmObject (Realm's desktop JVM build is not served): a row is managed
// once Realm holds it, and deleteFromRealm removes it from its table.
package io.realm;

public abstract class RealmObject {
    transient boolean managed;

    public boolean isManaged() {
        return managed;
    }

    public void deleteFromRealm() {
        Realm.getDefaultInstance().remove(this);
    }
}
