/*
 * Persistent basket line item for Realm, holding a product id and name, a unit id and name, a
 * count and a per-unit price. The string primary key is filled by compoundPrimaryKey from the
 * product id and unit id, so each product and unit pair maps to one stored row.
 */
package ir.valneno.ibastani_app.model.realmTables;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Basket extends RealmObject {

    /**
     * The key must be set before saving, because copyToRealmOrUpdate matches rows on this key and
     * replaces the stored row when the key matches.
     */
    @PrimaryKey
     private String primaryKey;

    private int idunitBasket;
    private String unitname;
    private int idProduct;
    private String nameProduct;
    private int countProduct;
    private int priceProduct;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public Basket(){

    }




    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    // Builds the key from the product id and the unit id, only for unmanaged objects
    public void compoundPrimaryKey(){
        if(!isManaged()){
            // For example, idProduct 12 and idunitBasket 3 give the key "[I:12][T:3]".
            this.primaryKey=String.format("[I:%d][T:%d]",this.idProduct,this.idunitBasket);
        }
    }

    public int getIdunitBasket() {
        return idunitBasket;
    }

    public void setIdunitBasket(int idunitBasket) {
        this.idunitBasket = idunitBasket;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public int getIdProduct() {
        return idProduct;
    }

    public void setIdProduct(int idProduct) {
        this.idProduct = idProduct;
    }

    public String getNameProduct() {
        return nameProduct;
    }

    public void setNameProduct(String nameProduct) {
        this.nameProduct = nameProduct;
    }

    public int getCountProduct() {
        return countProduct;
    }

    public void setCountProduct(int countProduct) {
        this.countProduct = countProduct;
    }

    public int getPriceProduct() {
        return priceProduct;
    }

    public void setPriceProduct(int priceProduct) {
        this.priceProduct = priceProduct;
    }
}
