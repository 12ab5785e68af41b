/*
 * Gson model of one question row: an int id, a title String and an int question type, each with a
 * plain getter and setter.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class questionOrders {
    /**
     * An int here, while SendAnswer and SendAnswer_response keep the same key as a String.
     */
    @SerializedName("IdQuestion")
    private int IdQuestion;
    @SerializedName("TitleQuestion")
    private String TitleQuestion;
    @SerializedName("TypQuestion")
    private int TypQuestion;

    public int getIdQuestion() {
        return IdQuestion;
    }

    public void setIdQuestion(int idQuestion) {
        IdQuestion = idQuestion;
    }

    public String getTitleQuestion() {
        return TitleQuestion;
    }

    public void setTitleQuestion(String titleQuestion) {
        TitleQuestion = titleQuestion;
    }

    public int getTypQuestion() {
        return TypQuestion;
    }

    public void setTypQuestion(int typQuestion) {
        TypQuestion = typQuestion;
    }
}
