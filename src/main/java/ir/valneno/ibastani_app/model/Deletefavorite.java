/*
 * Gson model naming a profile and a product by id, both set by the constructor and changeable by
 * setters. It also holds a Message string that Gson fills from the JSON reply or that setMessage
 * overwrites.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Deletefavorite {
    @SerializedName("IdProfile")
    private int IdProfile;

    @SerializedName("IdProduct")
    private int IdProduct;

    @SerializedName("Message")
    private String Message;

    public int getIdProfile() {
        return IdProfile;
    }

    public void setIdProfile(int idProfile) {
        IdProfile = idProfile;
    }

    public int getIdProduct() {
        return IdProduct;
    }

    public void setIdProduct(int idProduct) {
        IdProduct = idProduct;
    }




    /**
     * The constructor does not touch Message, so it stays null until deserialization or a call to
     * setMessage.
     */
    public Deletefavorite( int idProfile, int idProduct) {

        IdProfile = idProfile;
        IdProduct = idProduct;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
