/*
 * Gson model with four string fields, written and read under the keys OrgCode, UserName,
 * NewPassword and OldPassword.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestParams {
    @Expose
    @SerializedName("OrgCode")
    public String orgCode;
    @Expose
    @SerializedName("UserName")
    public String userName;
    @Expose
    @SerializedName("NewPassword")
    public String newPassword;
    @Expose
    @SerializedName("OldPassword")
    public String oldPassword;

    /**
     * newPassword comes before oldPassword. Swapping them at a call site still compiles but sends
     * each value under the other's key.
     */
    public RequestParams(String orgCode, String userName, String newPassword, String oldPassword) {
        this.orgCode = orgCode;
        this.userName = userName;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }
}
