/*
 * Read-only Gson model for one product record: ids and numeric values as ints, and name, image and
 * description as strings, each bound to its JSON key and exposed only by getters.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Detail_eachProduct {


        @SerializedName("IdBastani")
        private  int IdBastani ;

        @SerializedName("TypeBastani")
        private  int TypeBastani ;

        @SerializedName("NameBastani")
        private  String NameBastani ;

        @SerializedName("ImageBastani")
        private  String ImageBastani ;

        @SerializedName("DesBastani")
        private  String DesBastani ;

        /**
         * PriceBastani is an int, so a JSON price with a fraction, or one beyond the int range,
         * makes Gson fail the parse rather than round the value.
         */
        @SerializedName("PriceBastani")
        private  int PriceBastani ;

        @SerializedName("TopBastani")
        private  int TopBastani ;

    public int getIdBastani() {
        return IdBastani;
    }

    public int getTypeBastani() {
        return TypeBastani;
    }

    public String getNameBastani() {
        return NameBastani;
    }

    public String getImageBastani() {
        return ImageBastani;
    }

    public String getDesBastani() {
        return DesBastani;
    }

    public int getPriceBastani() {
        return PriceBastani;
    }

    public int getTopBastani() {
        return TopBastani;
    }
}
