/*
 * Gson model for a start and end date pair, both kept as the raw strings the JSON carries.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateRange {

    @Expose
    @SerializedName("StartingDate")
    public String startingDate;

    @Expose
    @SerializedName("EndingDate")
    public String endingDate;

}
