/*
 * Stores, queries, totals and deletes Basket rows through one Realm instance opened when the DAO
 * is created. update builds the compound key inside a write transaction and then inserts or
 * overwrites, so saving the same product and unit again replaces its count and price rather than
 * adding a row. The lookups match on the idProduct and idunitBasket fields, and retrieve flattens
 * every row into a string table.
 */
package ir.valneno.ibastani_app.model.realmTables;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;

public class BasketDAO {

            /**
             * Realm instances are confined to their thread, so the DAO must be used on the thread
             * that created it.
             */
            private Realm realm = Realm.getDefaultInstance();

    public void update(final Basket basket){
            realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                    // The key is built before copying because the copy needs it. On an already
                    // managed basket the key is left as it was.
                    basket.compoundPrimaryKey();
                    realm.copyToRealmOrUpdate(basket);
                    Log.i("showafterupdate",basket.toString());
            }
        });
    }

    public RealmResults<Basket> findall(){
            RealmResults<Basket> basketarray=realm.where(Basket.class).findAll();
            try {
                    for (Basket basket: basketarray)
                    {
                         Log.i("realmFindall",basket.toString()+"  ******  " );
                    }
            }catch (Exception e){
                    e.printStackTrace();
            }
            return basketarray;
    }

    /**
     * With no matching row, findFirst yields null and the getter throws a NullPointerException, so
     * the row must exist.
     */
    public int findbyId_getprice(final int id ,final int idunit){
            Basket basket=realm.where(Basket.class)
                    .equalTo("idProduct",id)
                    .equalTo("idunitBasket",idunit)
                    .findFirst();
            return basket.getPriceProduct();
    }

    /**
     * Returns null when nothing matches, otherwise a live managed object.
     */
    public Basket findbyId_getbasket(final int id ,final int idunit){
            Basket basket=realm.where(Basket.class)
                    .equalTo("idProduct",id)
                    .equalTo("idunitBasket",idunit)
                    .findFirst();
            return basket;
            }

    public int findallfor_finalprice(){


        int finalprice=0;
            RealmResults<Basket> basketarray=realm.where(Basket.class).findAll();
            try {
                    for (Basket basket: basketarray)
                    {
                            // For example, rows with price 5000 and count 2 plus price 3000 and
                            // count 1 total 13000. A sum past the int range wraps around silently.
                            finalprice=finalprice+(basket.getPriceProduct()*basket.getCountProduct());
                            Log.i("realmFindprice",""+finalprice);
                    }
            }catch (Exception e){
                    e.printStackTrace();
            }
            return finalprice;
    }

    public void deletebyId(final int id ,final int idunit){
            realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                    try {
                            // The query runs on the same Realm inside the write. A missing row
                            // gives null, and the resulting exception is caught, so the delete
                            // does nothing.
                            Basket basket=findbyId_getbasket(id,idunit);
                            basket.deleteFromRealm();
                            Log.i("RealmdeletebyEmail","deleted"+id+"**"+idunit);


                    }catch (Exception e){
                            e.printStackTrace();
                    }
            }
        });
    }


    public void deleteAll(){
            realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                    // findall logs each row before all are removed.
                    RealmResults<Basket> basketArray=findall();
                    basketArray.deleteAllFromRealm();
            }
        });
    }
    public String[][] retrieve(){
            RealmResults<Basket> basketArray=realm.where(Basket.class).findAll();
            // Columns are product id, name, count, price, unit id and unit name in that order. An
            // empty basket gives a zero-row array.
            String[][] co=new String[basketArray.size()][6];
            int c=0;
            for (Basket basket : basketArray){
                    co[c][0] =String.valueOf(basket.getIdProduct());
                    Log.i("col","c1  "+co[c][0]);
                    co[c][1] =basket.getNameProduct();
                    Log.i("col","c2  "+co[c][1]);
                    co[c][2] =String.valueOf(basket.getCountProduct());
                    Log.i("col","c3  "+co[c][2]);
                    co[c][3] =String.valueOf(basket.getPriceProduct());
                    Log.i("col","c4  "+co[c][3]);
                    co[c][4] =String.valueOf(basket.getIdunitBasket());
                    co[c][5] =basket.getUnitname();

                    c++;
            }
            Log.i("ffff",co.toString());
            return co;
    }


}
