/*
 * Gson model of one student's record, made only of String fields, each bound to a JSON key through
 * its serialized name. It declares no constructor or methods, so Gson fills a default-built object
 * and leaves any absent key's field null.
 */
package app.school;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentRecord {

    /**
     * Keys are matched exactly and case-sensitively, so the serialized names must follow the
     * server's spelling even where it differs from the field name.
     */
    @SerializedName("RollNo")
    @Expose
    public String rollNo;
    @SerializedName("Section")
    @Expose
    public String section;
    @SerializedName("StudentID")
    @Expose
    public String studentId;
    @SerializedName("StudentName")
    @Expose
    public String studentName;
    @SerializedName("FatherName")
    @Expose
    public String fatherName;
    @SerializedName("MotherName")
    @Expose
    public String motherName;
    /**
     * Dates are kept as the server's text; nothing here parses them.
     */
    @SerializedName("StudentDOB")
    @Expose
    public String dateOfBirth;
    @SerializedName("Gender")
    @Expose
    public String gender;
    @SerializedName("BloodGroup")
    @Expose
    public String bloodGroup;
    @SerializedName("IDMarks1")
    @Expose
    public String identityMark1;
    @SerializedName("IDMarks2")
    @Expose
    public String identityMark2;
    @SerializedName("Address")
    @Expose
    public String address;
    @SerializedName("SSNUID")
    @Expose
    public String ssnUid;
    /**
     * Phone numbers are held as text, so any leading zero or plus sign the server sends is kept.
     */
    @SerializedName("Mobile")
    @Expose
    public String mobile;
    @SerializedName("Email")
    @Expose
    public String email;
    @SerializedName("FatherOccupation")
    @Expose
    public String fatherOccupation;
    @SerializedName("FatherMobile")
    @Expose
    public String fatherMobile;
    @SerializedName("MotherOccupation")
    @Expose
    public String motherOccupation;
    @SerializedName("MotherMobile")
    @Expose
    public String motherMobile;
    @SerializedName("StudentBankAcName")
    @Expose
    public String bankAccountName;
    @SerializedName("StudentBankAccNo")
    @Expose
    public String bankAccountNumber;
    @SerializedName("StudentIFSCCode")
    @Expose
    public String ifscCode;
    @SerializedName("StudentJoiningAdmisionNo")
    @Expose
    public String joiningAdmissionNo;
    @SerializedName("StudentJoiningAdmisionDate")
    @Expose
    public String joiningAdmissionDate;
    @SerializedName("Course")
    @Expose
    public String course;
    @SerializedName("Medium")
    @Expose
    public String medium;
    @SerializedName("BankName")
    @Expose
    public String bankName;
    @SerializedName("BranchName")
    @Expose
    public String branchName;
    /**
     * The field and key names differ here; renaming the field is harmless, but changing the key
     * breaks the mapping.
     */
    @SerializedName("MotherToungeName")
    @Expose
    public String motherTongueName;
    @SerializedName("Religion")
    @Expose
    public String religion;
    @SerializedName("Caste")
    @Expose
    public String caste;
    @SerializedName("GuardianName")
    @Expose
    public String guardianName;
    @SerializedName("GuardianOccupation")
    @Expose
    public String guardianOccupation;
    @SerializedName("GuardianMobileNo")
    @Expose
    public String guardianMobileNo;
}
