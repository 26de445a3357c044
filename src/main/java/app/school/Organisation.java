/*
 * Gson model of an organisation's contact record: names, postal address, email, phone, fax,
 * website and director details.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the default one, and any key absent from the JSON
 * leaves its field null.
 */
public class Organisation {
    /**
     * The JSON key CID fills organisationId.
     */
    @Expose
    @SerializedName("CID")
    public Integer organisationId;
    @Expose
    @SerializedName("OrganisationName")
    public String organisationName;
    /**
     * OrgShortName fills shortName; field names here need not match the JSON keys.
     */
    @Expose
    @SerializedName("OrgShortName")
    public String shortName;
    @Expose
    @SerializedName("ContactPerson")
    public String contactPerson;
    @Expose
    @SerializedName("Address")
    public String address;
    @Expose
    @SerializedName("Area")
    public String area;
    @Expose
    @SerializedName("City")
    public String city;
    @Expose
    @SerializedName("District")
    public String district;
    @Expose
    @SerializedName("State")
    public String state;
    @Expose
    @SerializedName("Country")
    public String country;
    @Expose
    @SerializedName("PinCode")
    public String pinCode;
    @Expose
    @SerializedName("EmailId")
    public String emailId;
    /**
     * Phone numbers and pin code are Strings, so their values are kept as text.
     */
    @Expose
    @SerializedName("PhoneNo")
    public String phoneNo;
    @Expose
    @SerializedName("Fax")
    public String fax;
    @Expose
    @SerializedName("WebsiteUrl")
    public String websiteUrl;
    @Expose
    @SerializedName("Director")
    public String director;
    @Expose
    @SerializedName("DirectorPhoneNo")
    public String directorPhoneNo;
}
