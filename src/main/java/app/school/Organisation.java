package app.school;

/**
 * Holder for organisation details, with public mutable fields and no behaviour. Every field starts
 * null.
 */
public class Organisation {
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("CID")
    public Integer organisationId;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("OrganisationName")
    public String organisationName;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("OrgShortName")
    public String shortName;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("ContactPerson")
    public String contactPerson;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Address")
    public String address;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Area")
    public String area;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("City")
    public String city;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("District")
    public String district;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("State")
    public String state;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Country")
    public String country;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("PinCode")
    public String pinCode;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("EmailId")
    public String emailId;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("PhoneNo")
    public String phoneNo;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Fax")
    public String fax;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("WebsiteUrl")
    public String websiteUrl;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("Director")
    public String director;
    @c.e.b.b0.a_2
    @c.e.b.b0.c_2("DirectorPhoneNo")
    public String directorPhoneNo;
}
