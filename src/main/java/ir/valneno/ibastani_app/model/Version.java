/*
 * Gson model with a version string and its description, each with a plain getter and setter;
 * NumVersion stays text and is never parsed as a number here.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Version {
    @SerializedName("NumVersion")
    private String NumVersion;
    @SerializedName("DesVersion")
    private String DesVersion;

    public String getDesVersion() {
        return DesVersion;
    }

    public void setDesVersion(String desVersion) {
        DesVersion = desVersion;
    }

    public String getNumVersion() {
        return NumVersion;
    }

    public void setNumVersion(String numVersion) {
        NumVersion = numVersion;
    }
}
