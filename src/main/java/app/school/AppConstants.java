/*
 * Holds the app's shared mutable state as public static fields: the server base URL, preference
 * key names, the signed-in student's profile, and lists that one screen fills for another to read.
 * The values live as long as the process does and are read and written directly, with no accessors
 * or locking.
 */
package app.school;

import java.util.ArrayList;

/**
 * Values that the screens share: the server address, the preference keys, what login returns and
 * the signed-in student's profile, and the lists one screen fills for another.
 */
public class AppConstants {
    /**
     * The school server that every Retrofit builder in the app talks to.
     */
    public static String serverUrl = "https://api.school-portal.example/";

    /**
     * These strings are used as preference keys, so renaming one leaves values already saved under
     * the old name unread.
     */
    public static String userNamePrefKey = "userName";
    public static String passwordPrefKey = "passWord";
    public static String tokenPreferences = "tokenPreferences";

    /**
     * Profile fields start null and stay null until a screen assigns them. institutionId is read
     * each time an attendance request is built.
     */
    public static String institutionId;
    public static String studentName;
    public static String studentImgUrl;

    public static String fatherName;
    public static String fatherMobileNo;
    public static String fatherOccupation;
    public static String motherName;
    public static String motherMobileNo;
    public static String motherOccupation;
    public static String guardianName;
    public static String guardianOccupation;
    public static String guardianMobileNo;
    public static String studentDob;
    public static String gender;
    public static String course;
    public static String medium;
    public static String section;
    public static String studentId;
    public static String profileStudentId;
    public static String rollNo;
    public static String mobile;
    public static String email;
    public static String admissionNo;
    public static String admissionDate;
    public static String aadharNumber;
    public static String bloodGroup;
    public static String studentAddress;
    public static String religion;
    public static String caste;
    public static String motherTongue;
    public static String identityMark1;
    public static String identityMark2;
    public static String accountName;
    public static String accountNumber;
    public static String bankName;
    public static String branchName;
    public static String ifscCode;

    /**
     * MonthAttendanceCallback clears and refills this list on every month reply, so it holds only
     * the month loaded last.
     */
    public static ArrayList<AttendanceRecord> monthlyAttendenceData = new ArrayList<>();
    public static ArrayList<Homework> homeworkdataList = new ArrayList<>();
    public static String monthCompleteDate = "";
    public static ArrayList<ModuleInfo> moduleList = new ArrayList<>();
}
