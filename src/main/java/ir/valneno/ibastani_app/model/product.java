/*
 * Read-only Gson model of one type row with an int id and three Strings for name, image and
 * description; no setters exist, so only deserialization fills it.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class product {


    @SerializedName("IdType")
    private int IdType;
    @SerializedName("NameType")
    private String NameType;
    @SerializedName("ImageType")
    private String ImageType;
    @SerializedName("DesType")
    private String DesType;

    public int getIdType() {
        return IdType;
    }



    public String getNameType() {
        return NameType;
    }



    public String getImageType() {
        return ImageType;
    }



    public String getDesType() {
        return DesType;
    }


}
