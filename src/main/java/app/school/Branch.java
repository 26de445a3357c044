/*
 * Gson model for a branch record, mapping the JSON keys CID and BranchName onto public fields.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branch {


    @Expose
    @SerializedName("CID")
    public Integer cid;

    @Expose
    @SerializedName("BranchName")
    public String branchName;


}
