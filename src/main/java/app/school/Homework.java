/*
 * Gson model for one homework entry: subject, task text and date as strings, with an empty
 * constructor for Gson and a full one for building entries in code.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Homework {



    @Expose
    @SerializedName("Subject")
    public String subject;

    /**
     * The JSON key HomeWork, with a capital W, maps to the lower-case field homework.
     */
    @Expose
    @SerializedName("HomeWork")
    public String homework;

    @Expose
    @SerializedName("HomeworkDate")
    public String homeworkDate;

    public Homework() {
    }

    public Homework(String subject, String homework, String homeworkDate) {
        this.subject = subject;
        this.homework = homework;
        this.homeworkDate = homeworkDate;
    }

}
