/*
 * Gson model describing a module by id, price, premium flag and status, with getters for all but
 * status.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleInfo {


    @Expose
    @SerializedName("moduleId")
    public Integer moduleId;

    @Expose
    @SerializedName("price")
    public Double price;

    /**
     * A boxed Boolean, so a missing key leaves null, and unboxing that into a boolean would throw.
     */
    @Expose
    @SerializedName("IsPremium")
    public Boolean isPremium;

    @Expose
    @SerializedName("status")
    public Boolean status;


    /**
     * With only this full constructor, Gson creates instances without running any constructor and
     * sets the fields directly.
     */
    public ModuleInfo(Integer moduleId, Double price, Boolean isPremium, Boolean status) {
        this.moduleId = moduleId;
        this.price = price;
        this.isPremium = isPremium;
        this.status = status;
    }

    public Boolean getIsPremium() {
        return isPremium;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public Double getPrice() {
        return price;
    }

}
