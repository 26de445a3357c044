/*
 * Gson model for a login session reply: institution id, student name, a photo string, and the
 * access token under the JSON key access_token.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentSession {


    @Expose
    @SerializedName("institutionId")
    public String institutionId;

    @Expose
    @SerializedName("studentName")
    public String studentName;

    @Expose
    @SerializedName("studentPhoto")
    public String studentPhoto;

    /**
     * The JSON key uses an underscore while the field is camel case, and SerializedName bridges
     * the two.
     */
    @Expose
    @SerializedName("access_token")
    public String accessToken;

}
